/*
 * Stand-in for AdMob's AdRequest (play-services-ads is not served). Not the real SDK; the app only
 * builds an empty request.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
