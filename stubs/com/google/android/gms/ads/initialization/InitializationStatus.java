/*
 * Stand-in for AdMob's initialization status (play-services-ads is not served). Not the real SDK;
 * the app never reads it, so it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
