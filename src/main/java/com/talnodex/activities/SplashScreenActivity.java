/*
 * Shows the launch screen for 1.5 seconds and then opens HomeActivity or IntroActivity, depending
 * on the login flag. Users without a subscription first get an app-open ad. Navigation then
 * continues when that ad is dismissed, fails to show or fails to load. Before that, the screen
 * records the package name, resets both ad counters and preloads an interstitial.
 * MyApplication.isOpen is false during the splash and is set to true just before leaving.
 */
package com.talnodex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.talnodex.R;
import com.talnodex.base.MyApplication;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.ConstantManager;
import com.talnodex.util.PreferenceHelper;

public class SplashScreenActivity extends AppCompatActivity {
    AppOpenAd.AppOpenAdLoadCallback loadCallback;
    PreferenceHelper preferenceHelper;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        ConstantManager.PACKAGE_NAME = getPackageName();
        this.preferenceHelper = new PreferenceHelper(this);

        MyApplication.isOpen = false;
        // Both counters are reset to fixed starting values each time this screen is created.
        preferenceHelper.putShowAdsCount(7);
        preferenceHelper.putInterstitialCount(1);

        AdsUtils.loadInterstitialAds(this);
        // Runs on the main thread 1500 ms later, unless onDestroy removes it first.
        handler.postDelayed(this::startMainActivity, 1500);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending navigation so it cannot start another screen after this one is gone,
        // for example if the user backs out within 1.5 seconds.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // Subscribers skip the app-open ad
    private void startMainActivity() {
        if (!preferenceHelper.isSubscription()) {
            initAppOpenAds();
        } else {
            initialize();
        }
    }

    private void initialize() {
        MyApplication.isOpen = true;
        if (preferenceHelper.getIsLogin()) {
            startActivity(new Intent(SplashScreenActivity.this, HomeActivity.class));
        } else {
            startActivity(new Intent(SplashScreenActivity.this, IntroActivity.class));
        }
        // Finishing here means back from the next screen does not return to the splash.
        finish();
    }

    private void initAppOpenAds() {
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                showAdIfAvailable(appOpenAd);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                initialize();
            }
        };

        // Either outcome of the load leads to initialize, directly on failure or through
        // showAdIfAvailable on success.
        AppOpenAd.load(this, getResources().getString(R.string.admob_open_app_id), new AdRequest.Builder().build(), AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public void showAdIfAvailable(@NonNull AppOpenAd appOpenAd) {
        // The callback is set before show so that dismissal or a show failure continues
        // navigation.
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                initialize();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                initialize();
            }

            // Navigation waits for the ad to be dismissed.
            @Override
            public void onAdShowedFullScreenContent() {
            }
        });
        appOpenAd.show(SplashScreenActivity.this);
    }
}
