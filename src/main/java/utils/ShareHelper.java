/*
 * Offers an image to any app the user picks from a system chooser and grants that app read access
 * to the Uri.
 */
package utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class ShareHelper {

    /** A file Uri goes out through the app's FileProvider: a device won't hand on file:// Uris. */
    public static void share(Activity activity, String title, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // Needs a FileProvider with authority <package>.provider whose paths cover the file;
            // otherwise getUriForFile throws.
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(uri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
