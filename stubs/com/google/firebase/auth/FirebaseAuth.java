/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the package
 * registry does not serve. It is not the real SDK: it keeps the signed-in user in memory for this
 * process only and checks nothing with a server. Signing in with a credential that carries a token
 * succeeds for that credential's account.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /**
     * Fails when the credential has neither an ID token nor an access token, as there is no
     * account to sign in.
     */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null && credential.accessToken == null) {
            return Tasks.forException(new IllegalArgumentException("The credential holds no token."));
        }
        currentUser = new FirebaseUser(credential);
        return Tasks.forResult(currentUser);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
