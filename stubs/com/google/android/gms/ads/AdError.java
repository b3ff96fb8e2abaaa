/*
 * Stand-in for AdMob's AdError (play-services-ads is not served). Not the real SDK; the app only
 * receives these and never reads them.
 */
package com.google.android.gms.ads;

public class AdError {

    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }
}
