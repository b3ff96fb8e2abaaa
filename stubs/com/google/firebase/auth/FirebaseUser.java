/*
 * Stand-in for Firebase's FirebaseUser (firebase-auth is not served). Not the real SDK; the app only
 * checks whether there is one, so it just records the credential it signed in with.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final AuthCredential credential;

    FirebaseUser(AuthCredential credential) {
        this.credential = credential;
    }
}
