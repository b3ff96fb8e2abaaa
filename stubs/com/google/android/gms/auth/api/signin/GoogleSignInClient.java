/*
 * Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth is left out, see
 * GoogleSignIn). Not the real SDK: its sign-in Intent is the system account chooser for Google
 * accounts, and signing out forgets the signed-in account.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        GoogleSignIn.pending = this;
        return AccountManager.newChooseAccountIntent(null, null,
                new String[]{GoogleSignIn.ACCOUNT_TYPE}, null, null, null, null);
    }

    public Task<Void> signOut() {
        GoogleSignIn.forget(context);
        return Tasks.forResult(null);
    }

    /**
     * The account as these options sign it in: an ID token for the server client id only when one
     * was requested, taken the way GoogleAuthUtil hands out tokens.
     */
    GoogleSignInAccount signIn(Account account) {
        String idToken = null;
        if (options.serverClientId != null) {
            try {
                idToken = GoogleAuthUtil.getToken(context, account.name,
                        "audience:server:client_id:" + options.serverClientId);
            } catch (Exception ignored) {
            }
        }
        return new GoogleSignInAccount(account, idToken, options.scopes);
    }
}
