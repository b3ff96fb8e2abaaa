/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth is left out, see
 * GoogleSignIn). Not the real SDK: a device account with the scopes granted at sign-in; its
 * display name is the account name, as a device account has no profile.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class GoogleSignInAccount {

    private final Account account;
    private final String idToken;
    final Set<Scope> grantedScopes;

    GoogleSignInAccount(Account account, String idToken, Set<Scope> grantedScopes) {
        this.account = account;
        this.idToken = idToken;
        this.grantedScopes = grantedScopes;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return account.name;
    }

    public Account getAccount() {
        return account;
    }
}
