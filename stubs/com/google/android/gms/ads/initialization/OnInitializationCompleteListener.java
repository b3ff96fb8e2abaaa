/*
 * Stand-in for AdMob's initialization listener (play-services-ads is not served). Not the real SDK;
 * only what the app calls.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
