/*
 * Handles Google sign-in for one Activity and builds a Drive client limited to the drive.file
 * scope, reporting outcomes through GoogleLoginListener. The constructor creates the sign-in
 * client and tries to rebuild Drive from the last signed-in account. signIn launches the sign-in
 * screen with RC_SIGN_IN. The host must forward onActivityResult to handleActivityResult, which
 * either builds Drive and reports success or launches a second sign-in asking for the scope. The
 * drive field is the shared state: setupDriveService sets it, setup failure or sign-out clears it,
 * and getDriveService rebuilds it on demand.
 */
package com.talnodex.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;

import java.util.Arrays;

public class GoogleLoginHelper {

    private static final String TAG = "GoogleLoginHelper";
    /**
     * Request code for both sign-in launches; handleActivityResult ignores results with any other
     * code.
     */
    public static final int RC_SIGN_IN = 1001;

    private Activity activity;
    private GoogleSignInClient googleSignInClient;
    private GoogleAccountCredential googleAccountCredential;
    /**
     * Null until an account holding the drive.file scope has been set up, and again after sign-out
     * or a setup error.
     */
    private Drive drive;
    private GoogleLoginListener listener;

    public interface GoogleLoginListener {
        void onLoginSuccess(GoogleSignInAccount account, Drive driveService);
        void onLoginFailure(Exception exception);
        void onLogoutSuccess();
        void onLogoutFailure(Exception exception);
        void onDrivePermissionMissing();
    }

    /**
     * Order matters: the sign-in client must exist before signIn or signOut is called, while Drive
     * is built only when a cached account already holds the scope.
     */
    public GoogleLoginHelper(Activity activity, GoogleLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
        initializeGoogleSignIn();
        initializeDriveServiceFromLastAccount();
    }

    /**
     * Initialize Google Sign-In options and client
     */
    private void initializeGoogleSignIn() {
        // Default sign-in plus email and the drive.file scope, so one consent screen can grant
        // Drive access.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .build();
        
        googleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    /**
     * Initialize Drive service from last signed in account
     */
    private void initializeDriveServiceFromLastAccount() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        if (account != null && hasDrivePermission(account)) {
            setupDriveService(account);
            Log.d(TAG, "Drive service initialized from last account");
        }
    }

    /**
     * Start Google Sign-In process
     */
    public void signIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The result arrives in the activity's onActivityResult, not here.
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Handle sign-in result from onActivityResult
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; the status
                // code is logged and passed on through onLoginFailure.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                handleSignInResult(account);
            } catch (ApiException e) {
                Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
                if (listener != null) {
                    listener.onLoginFailure(e);
                }
            }
        }
    }

    /**
     * Handle the signed-in account, requesting Drive permission if it is missing
     */
    private void handleSignInResult(GoogleSignInAccount account) {
        // A null account reports nothing to the listener.
        if (account != null) {
            if (hasDrivePermission(account)) {
                setupDriveService(account);
                if (listener != null) {
                    listener.onLoginSuccess(account, drive);
                }
            } else {
                requestDrivePermission();
            }
        }
    }

    /**
     * Check if user has Drive permission
     */
    private boolean hasDrivePermission(GoogleSignInAccount account) {
        return GoogleSignIn.hasPermissions(account, new Scope("https://www.googleapis.com/auth/drive.file"));
    }

    /**
     * Request Drive permission from user
     */
    private void requestDrivePermission() {
        // This client omits requestEmail but uses the same request code, so its result comes back
        // through handleActivityResult and is checked for the scope again.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestScopes(new Scope("https://www.googleapis.com/auth/drive.file"))
                .build();
        
        GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
        Intent signInIntent = client.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        
        // Fires right after the launch, before the user answers the consent screen.
        if (listener != null) {
            listener.onDrivePermissionMissing();
        }
    }

    /**
     * Setup Google Drive service with signed-in account
     */
    private void setupDriveService(GoogleSignInAccount account) {
        try {
            // The credential carries only drive.file, matching the scope checked in
            // hasDrivePermission.
            googleAccountCredential = GoogleAccountCredential.usingOAuth2(
                activity, Arrays.asList("https://www.googleapis.com/auth/drive.file")
            );
            
            googleAccountCredential.setSelectedAccount(account.getAccount());
            
            // Built with the Android HTTP transport and the Gson JSON factory.
            drive = new Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory.getDefaultInstance(),
                googleAccountCredential
            ).setRootUrl(DriveServiceHelper.rootUrl()).build();
            
            Log.d(TAG, "Drive service setup successfully");
            
        } catch (Exception e) {
            Log.e(TAG, "Error setting up Drive service: " + e.getMessage());
            // Any setup failure leaves drive null, so isUserLoggedIn reports false.
            drive = null;
        }
    }

    /**
     * Sign out from Google account
     */
    public void signOut() {
        // Tying the listener to the activity drops the callback if the activity stops before
        // sign-out completes.
        googleSignInClient.signOut().addOnCompleteListener(activity, task -> {
            if (task.isSuccessful()) {
                // Clear credential and drive service
                if (googleAccountCredential != null) {
                    // Detaching the account keeps an old credential reference from authorising
                    // further Drive calls.
                    googleAccountCredential.setSelectedAccount(null);
                }
                drive = null;
                if (listener != null) {
                    listener.onLogoutSuccess();
                }
            } else {
                if (listener != null) {
                    listener.onLogoutFailure(task.getException());
                }
            }
        });
    }

    /**
     * Check if user is currently signed in
     */
    public boolean isUserLoggedIn() {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // All three must hold, so a signed-in account whose Drive setup failed counts as logged
        // out.
        return account != null && hasDrivePermission(account) && drive != null;
    }

    /**
     * Get the last signed-in account
     */
    public GoogleSignInAccount getLastSignedInAccount() {
        return GoogleSignIn.getLastSignedInAccount(activity);
    }

    /**
     * Get the Drive service instance
     */
    public Drive getDriveService() {
        // Try to initialize if null
        if (drive == null) {
            GoogleSignInAccount account = getLastSignedInAccount();
            if (account != null && hasDrivePermission(account)) {
                setupDriveService(account);
            }
        }
        return drive;
    }

    /**
     * Get the Google Account Credential
     */
    public GoogleAccountCredential getGoogleAccountCredential() {
        return googleAccountCredential;
    }

    /**
     * Initialize Drive service manually
     */
    public void initializeDriveService() {
        // Same rebuild the constructor runs, for callers that need it again, such as after
        // permission was granted elsewhere.
        GoogleSignInAccount account = getLastSignedInAccount();
        if (account != null && hasDrivePermission(account)) {
            setupDriveService(account);
        }
    }
}
