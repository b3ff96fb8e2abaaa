/*
 * Stand-in for UserRecoverableAuthException (play-services-auth-base is left out, see
 * GoogleAuthUtil). GoogleAccountCredential links against it; this stand-in never throws it.
 */
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
