/*
 * Stand-in for AdMob's interstitial ad (com.google.android.gms.ads.interstitial, play-services-ads
 * is not served). Not the real SDK: a load never finds an ad, so the callback always gets
 * onAdFailedToLoad, posted to the main thread after load() has returned.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private FullScreenContentCallback fullScreenContentCallback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() ->
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No ad to show (AdMob stand-in).", "com.google.android.gms.ads")));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * No instance is ever handed out, so this never runs; if it did, it would report that the ad
     * could not be shown.
     */
    public void show(Activity activity) {
        if (fullScreenContentCallback != null) {
            new Handler(Looper.getMainLooper()).post(() ->
                    fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                            new AdError(0, "Ad not available (AdMob stand-in).", "com.google.android.gms.ads")));
        }
    }
}
