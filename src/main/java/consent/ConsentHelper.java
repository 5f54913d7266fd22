/*
 * Keeps one shared view of the User Messaging Platform consent state. requestConsent refreshes it
 * and shows the form only if required, and the two queries read what is stored.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentHelper {
    /**
     * Set by the first getInstance and kept for the process; tests reset it by reflection under
     * this name.
     */
    private static ConsentHelper instance;
    private final ConsentInformation consentInformation;

    private ConsentHelper(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Not synchronized, so call it from one thread; contexts passed after the first are ignored.
     */
    public static ConsentHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    /** The listener is called once at the end, with the error of either step or null. */
    public void requestConsent(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        // On failure the error goes straight to the listener and no form is loaded.
        consentInformation.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, listener),
                listener::onConsentFormDismissed);
    }

    public boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }
}
