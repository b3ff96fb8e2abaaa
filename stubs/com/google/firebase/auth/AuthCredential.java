/*
 * Stand-in for Firebase's AuthCredential (firebase-auth is not served). Not the real SDK; it only
 * carries the tokens it was made from.
 */
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;
    final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
