/*
 * Each pass builds the screen with the intent that started it and runs 8 seconds of main-looper
 * time so posted work finishes. It then prints that screen's ad logs and follows the next started
 * activity until none starts.
 */
package com.TorbeRen.BeautyPhotoEditor.effect;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.TorbeRen.BeautyPhotoEditor.effect.activity.SplashConsent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

/** Starts the app as a launcher tap would, follows the screens it opens, saves the last one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Set -DrefuseConsent=true to store a refused choice first; the consent form step keeps a
        // stored choice, so the refusal stands.
        if (Boolean.getBoolean("refuseConsent")) {
            RuntimeEnvironment.getApplication().getSharedPreferences("ump", 0).edit().putBoolean("canRequestAds", false).commit();
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Class<? extends Activity> screen = SplashConsent.class;
        Activity activity;
        do {
            System.out.println(screen.getSimpleName());
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Simulated time: a screen that waits longer than 8 seconds before starting the next
            // is taken as the last.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            ShadowLog.getLogsForTag("Ads").forEach(log -> System.out.println("  ad: " + log.msg));
            ShadowLog.clear();
            intent = shadowOf(activity).getNextStartedActivity();
            // A started class that is not an Activity makes asSubclass throw ClassCastException.
            screen = intent == null ? null : Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } while (screen != null);
        View view = activity.getWindow().getDecorView();
        // The window must be laid out, since a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
