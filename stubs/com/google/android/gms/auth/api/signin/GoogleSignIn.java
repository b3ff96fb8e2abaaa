/*
 * Stand-in for Google Sign-In's GoogleSignIn (play-services-auth, whose sign-in needs Google Play
 * services). Not the real SDK: signing in picks an account of the device through the system account
 * chooser, and the signed-in account is kept in this app's preferences until signOut.
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public final class GoogleSignIn {

    static final String ACCOUNT_TYPE = "com.google";
    private static final String PREFS = "com.google.android.gms.signin";

    // The client whose sign-in Intent was handed out last; its result is read against it.
    static GoogleSignInClient pending;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity.getApplicationContext(), options);
    }

    /**
     * Reads the chooser's answer: the picked account must be one of the device's Google accounts.
     * It is then the signed-in account, with the scopes the client asked for. Anything else fails
     * as a cancelled sign-in.
     */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (pending != null && name != null) {
            for (Account account : AccountManager.get(pending.context).getAccountsByType(ACCOUNT_TYPE)) {
                if (account.name.equals(name)) {
                    GoogleSignInAccount signedIn = pending.signIn(account);
                    Set<String> scopes = new HashSet<>();
                    for (Scope scope : signedIn.grantedScopes) {
                        scopes.add(scope.getScopeUri());
                    }
                    prefs(pending.context).edit().putString("name", name)
                            .putString("id_token", signedIn.getIdToken())
                            .putStringSet("scopes", scopes).apply();
                    return Tasks.forResult(signedIn);
                }
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED)));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String name = prefs.getString("name", null);
        if (name == null) {
            return null;
        }
        Set<Scope> scopes = new HashSet<>();
        for (String uri : prefs.getStringSet("scopes", new HashSet<>())) {
            scopes.add(new Scope(uri));
        }
        return new GoogleSignInAccount(new Account(name, ACCOUNT_TYPE), prefs.getString("id_token", null), scopes);
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) {
            return false;
        }
        for (Scope scope : scopes) {
            if (!account.grantedScopes.contains(scope)) {
                return false;
            }
        }
        return true;
    }

    static void forget(Context context) {
        prefs(context).edit().clear().apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
