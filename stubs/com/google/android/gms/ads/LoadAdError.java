/*
 * Stand-in for AdMob's LoadAdError (play-services-ads is not served). Not the real SDK. Every load
 * through the stand-ins ends with one of these, since no ad is ever served.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
