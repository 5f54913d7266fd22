/*
 * Requests ad consent, then either starts the Mobile Ads SDK and, after a seven-second delay, has
 * the application show an ad before opening IntroActivity, or goes straight to IntroActivity.
 * initAds can be reached twice: once in onCreate when ads are already allowed, and again from the
 * consent callback. The adsInitialized flag lets only the first call start the SDK. Every
 * navigation path ends by finishing this activity.
 */
package com.TorbeRen.BeautyPhotoEditor.effect.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import consent.ConsentHelper;

import com.TorbeRen.BeautyPhotoEditor.effect.MyApplication;
import com.TorbeRen.BeautyPhotoEditor.effect.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class SplashConsent extends AppCompatActivity {

    private ConsentHelper consentHelper;
    ProgressBar progressBar;

    /**
     * getAndSet returns the old value, so only the first caller sees false and continues. Every
     * later caller returns at once.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);

    private void initAds() {
        if (this.adsInitialized.getAndSet(true)) {
            return;
        }
        //initiating Admob Mobile Ads SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                showAdThenNavigate();
            }
        });
    }

    private void showAdThenNavigate() {
        // Runs after 7000 ms. An ad is shown only when the application is a MyApplication;
        // otherwise the intro opens directly.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Application app = getApplication();
                if (app instanceof MyApplication) {
                    ((MyApplication) app).showAd(
                            SplashConsent.this,
                            new MyApplication.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    goToIntro();
                                }
                            });
                    // The progress bar is hidden once the ad is requested, but the intro opens
                    // only when onAdClosed fires.
                    SplashConsent.this.progressBar.setVisibility(View.GONE);
                } else {
                    goToIntro();
                }
            }
        }, 7000);

    }

    private void goToIntro() {
        startActivity(new Intent(this, IntroActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_consent);
        progressBar = findViewById(R.id.progressBar);

        consentHelper = ConsentHelper.getInstance(getApplicationContext());
        consentHelper.requestConsent(this, formError -> {
            if (formError != null) {
                // A form error is only logged; the flow continues with whatever canRequestAds now
                // reports.
                Log.w(
                        "MyActivity",
                        String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
            }

// Initialize the Google Mobile Ads SDK once ads may be requested
            if (consentHelper.canRequestAds()) {
                initAds();
                // Shows progress while the SDK starts and the delay runs.
                progressBar.setVisibility(View.VISIBLE);
            } else {
                // Without permission to request ads, the SDK is not started and the intro opens
                // immediately.
                goToIntro();
            }

// Refresh the options menu when privacy options are required
            if (consentHelper.isPrivacyOptionsRequired()) {
                invalidateOptionsMenu();
            }
        });

        // If ads are already allowed before the consent callback runs, the SDK starts here at
        // once; the flag in initAds stops the callback's later call from starting it again.
        if (consentHelper.canRequestAds()) {
            initAds();
        }
    }
}
