/*
 * Application class whose showAd loads a fresh interstitial for the given activity, shows it the
 * moment it loads, and then resumes the caller's flow through AdCallback.
 */
package com.TorbeRen.BeautyPhotoEditor.effect;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MyApplication extends Application {

    /**
     * Single hook for every outcome of showAd, so the caller can't tell whether an ad was seen.
     */
    public interface AdCallback {
        void onAdClosed();
    }

    /** The callback runs when the ad is dismissed, or at once when none could be loaded or shown. */
    public void showAd(Activity activity, AdCallback callback) {
        // Nothing is cached: each call starts a new load, so the callback runs only after that
        // load ends, plus any time the ad stays on screen.
        InterstitialAd.load(activity, getString(R.string.interstitial_ad_unit_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Set before show so that a dismissal reported during show still reaches
                        // the callback.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                callback.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                callback.onAdClosed();
                            }
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        callback.onAdClosed();
                    }
                });
    }
}
