/*
 * Stand-in for GoogleAuthUtil (play-services-auth-base, which comes with play-services-auth and asks
 * Google Play services for tokens). Not the real SDK: it hands out a token for a Google account of
 * the device and scope, kept in memory until cleared; the Drive client's GoogleAccountCredential
 * asks it for the Bearer token of each request.
 */
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class GoogleAuthUtil {

    // "account scope" -> token
    private static final Map<String, String> tokens = new HashMap<>();

    private GoogleAuthUtil() {
    }

    public static synchronized String getToken(Context context, String accountName, String scope)
            throws IOException, GoogleAuthException {
        for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                String key = accountName + " " + scope;
                if (!tokens.containsKey(key)) {
                    tokens.put(key, UUID.randomUUID().toString());
                }
                return tokens.get(key);
            }
        }
        throw new GoogleAuthException("BadUsername");
    }

    public static synchronized void clearToken(Context context, String token)
            throws GoogleAuthException, IOException {
        tokens.values().remove(token);
    }
}
