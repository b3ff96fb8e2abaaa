package com.talnodex.util;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.talnodex.R;
import com.talnodex.base.MyApplication;

/**
 * Interstitial pacing. Every user action that may carry an ad goes through
 * showAndAddCountInterstitialAds, which counts it in the "intercount" preference and shows the
 * preloaded interstitial only on every "shoe_ads_count"-th action. SplashScreenActivity resets both
 * values at each launch (count 1, every 7th action). Subscribers never see an ad, and the action
 * behind the callback always runs, ad or not.
 */
public class AdsUtils {

    // The one preloaded ad; it is used once and then a new one is loaded.
    private static InterstitialAd interstitialAd;
    private static boolean isLoading = false;

    /**
     * Preloads an interstitial unless one is ready, one is loading, or the user is a subscriber.
     */
    public static void loadInterstitialAds(Activity activity) {
        if (new PreferenceHelper(activity).isSubscription() || interstitialAd != null || isLoading) {
            return;
        }
        isLoading = true;
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        isLoading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Nothing to show; the next counted action tries to load again.
                        isLoading = false;
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Counts one action and runs callback. When it is the action's turn and an ad is ready, the
     * callback waits until the ad is closed (or fails to show); otherwise it runs at once.
     */
    public static void showAndAddCountInterstitialAds(Activity activity, Runnable callback) {
        PreferenceHelper preferenceHelper = new PreferenceHelper(activity);
        if (preferenceHelper.isSubscription()) {
            callback.run();
            return;
        }

        int count = preferenceHelper.getInterstitialCount();
        preferenceHelper.putInterstitialCount(count + 1);

        if (count % preferenceHelper.getShowAdsCount() != 0 || interstitialAd == null) {
            loadInterstitialAds(activity);
            callback.run();
            return;
        }

        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                MyApplication.isOpen = true;
                callback.run();
                loadInterstitialAds(activity);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                MyApplication.isOpen = true;
                callback.run();
                loadInterstitialAds(activity);
            }
        });
        // No app-open ad may come up over the interstitial while it is on screen.
        MyApplication.isOpen = false;
        ad.show(activity);
    }
}
