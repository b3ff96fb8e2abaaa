/*
 * Stand-in for Firebase's GoogleAuthProvider (firebase-auth is not served). Not the real SDK; it
 * only wraps a Google sign-in token into a credential.
 */
package com.google.firebase.auth;

public class GoogleAuthProvider {

    private GoogleAuthProvider() {
    }

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken, accessToken);
    }
}
