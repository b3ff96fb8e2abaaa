/*
 * Stand-in for AdMob's FullScreenContentCallback (play-services-ads is not served). Not the real
 * SDK; the same three callbacks the app overrides, empty by default.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
