/*
 * Holds the app-private SharedPreferences file named "intro", opened once at construction.
 */
package base;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {
    SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("intro", Context.MODE_PRIVATE);
    }
}
