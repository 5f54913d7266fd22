package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for Google's User Messaging Platform: its consent form, when required, records consent as given. */
public class UserMessagingPlatform {
    public static ConsentInformation getConsentInformation(Context context) {
        return new ConsentInformation(context.getSharedPreferences("ump", Context.MODE_PRIVATE));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        SharedPreferences preferences = getConsentInformation(activity).preferences;
        if (!preferences.contains("canRequestAds")) {
            preferences.edit().putBoolean("canRequestAds", true).apply();
        }
        // Calls back at once; a required form in UMP waits for the user.
        listener.onConsentFormDismissed(null);
    }
}
