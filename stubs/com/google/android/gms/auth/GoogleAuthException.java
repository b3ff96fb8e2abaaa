/*
 * Stand-in for GoogleAuthException (play-services-auth-base is left out, see GoogleAuthUtil).
 * GoogleAccountCredential catches and wraps it.
 */
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException(String message) {
        super(message);
    }
}
