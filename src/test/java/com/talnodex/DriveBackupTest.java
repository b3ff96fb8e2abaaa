/*
 * Runs Google Drive backup, clear-all, restore and sign-out through the real activities under
 * Robolectric, against a local Drive server. Before each test the server's root URL is published
 * in the drive.root.url system property and a com.google device account is registered. Each test
 * reaches Settings the way the app does, from Home's more button, and signs in by answering the
 * account chooser with that account. Drive results arrive off the main thread, so await polls a
 * condition while idling the main looper. Tests that use Drive set the lifetime subscription flag
 * first; the free-user test expects each Drive entry to open the purchase screen.
 */
package com.talnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import drive.DriveServer;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.http.ByteArrayContent;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.firebase.auth.FirebaseAuth;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.activities.SettingsActivity;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    /**
     * Used three ways: as the registered device account, as the chooser's answer in signIn, and as
     * the text the sign-in label must show afterwards.
     */
    private static final String ACCOUNT = "owner@example.com";
    /**
     * The application context, so preferences and database files written here are the same ones
     * the activities read.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private DriveServer drive;

    @Before
    public void setUp() throws Exception {
        // A new server is started for each test and stopped in tearDown.
        drive = new DriveServer(0);
        // Whatever reads drive.root.url now reaches this server instead of the public Drive
        // endpoint.
        System.setProperty("drive.root.url", drive.getRootUrl());
        // Without a com.google account on the shadow AccountManager, the sign-in chooser would
        // have nothing to return.
        shadowOf(AccountManager.get(context)).addAccount(new Account(ACCOUNT, "com.google"));
    }

    @After
    public void tearDown() {
        // The Firebase stand-in keeps its user for the whole process.
        FirebaseAuth.getInstance().signOut();
        // Cleared so a later test class never points at a server that has already stopped.
        System.clearProperty("drive.root.url");
        drive.stop();
    }

    @Test
    public void backupClearRestoreBringsTheProductsBack() throws Exception {
        // With the lifetime flag set, backup and restore run; without it they open the purchase
        // screen, as freeUserIsSentToPurchase shows.
        new PreferenceHelper(context).putSubscriptionLifeTime(true);
        // One product in General, which is the row restore must bring back later.
        new SQLiteDBHelper(context).insertData("General", "Green tea", "1 kg", "3", "10", "12", "", "", "", null);
        SettingsActivity settings = openSettings(Robolectric.buildActivity(HomeActivity.class).setup().get());
        signIn(settings);
        assertEquals(ACCOUNT, text(settings, R.id.mTvSignIn));

        settings.findViewById(R.id.mLLBackUp).performClick();
        // Confirms the backup dialog; the upload starts only after this click.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the label holds a date shaped as a four-digit year and two-digit month and
        // day, followed by a time.
        await(() -> text(settings, R.id.mTvLastBackUp).matches("Last backup: \\d{4}/\\d\\d/\\d\\d .*"));
        assertEquals("Uploaded successfully", ShadowToast.getTextOfLatestToast());
        // The server exposes stored content by file name, and the backup must match the on-device
        // database byte for byte.
        byte[] backup = drive.getContent("price_list_sqlite.db");
        assertArrayEquals(Files.readAllBytes(context.getDatabasePath("DB_Make_Price_List.db").toPath()), backup);
        // a second file under the backup's name, as a duplicate backup leaves
        new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), request -> request.getHeaders().setAuthorization("Bearer owner"))
                .setRootUrl(drive.getRootUrl()).build().files()
                .create(new File().setName("price_list_sqlite.db").setMimeType("application/x-sqlite-3"),
                        new ByteArrayContent("application/x-sqlite-3", backup)).execute();

        // The clear-all dialog is an androidx AlertDialog, which
        // ShadowAlertDialog.getLatestAlertDialog does not track, so it is fetched through
        // ShadowDialog and cast.
        settings.findViewById(R.id.mLLClearAllData).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the confirmation posted, including the relaunch of Home read on the next line.
        shadowOf(Looper.getMainLooper()).idle();
        HomeActivity cleared = Robolectric.buildActivity(HomeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // binding is read through the class, right after the new Home is built; an empty list
        // proves the clear reached the database.
        assertEquals(0, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());

        SettingsActivity again = openSettings(cleared);
        again.findViewById(R.id.mLLRestore).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Data restored successfully".equals(ShadowToast.getTextOfLatestToast()));
        // Two files now share the backup's name, but both hold the same bytes, so whichever one
        // restore picks, the database must equal the backup.
        assertArrayEquals(backup, Files.readAllBytes(context.getDatabasePath("DB_Make_Price_List.db").toPath()));
        HomeActivity restored = Robolectric.buildActivity(HomeActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals(1, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
        // The restored row is read straight from the database, not only counted on screen.
        assertEquals("Green tea", new SQLiteDBHelper(context).getDataProducts().get(0).getProduct_Name());

        SettingsActivity last = openSettings(restored);
        // A fresh Settings still shows the account, so sign-in survived the clear and restore.
        assertEquals(ACCOUNT, text(last, R.id.mTvSignIn));
        last.findViewById(R.id.mIvGoogleLogout).performClick();
        // The negative button is the one that signs out here, as the reset label and hidden logout
        // icon below confirm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sign in with Google", text(last, R.id.mTvSignIn));
        assertEquals(View.INVISIBLE, last.findViewById(R.id.mIvGoogleLogout).getVisibility());
    }

    @Test
    public void restoreWithNoBackupSaysSo() throws Exception {
        new PreferenceHelper(context).putSubscriptionLifeTime(true);
        SettingsActivity settings = openSettings(Robolectric.buildActivity(HomeActivity.class).setup().get());
        signIn(settings);
        // signIn waits for the stored last-backup value to be non-empty, yet with no backup on the
        // server the label reads never.
        assertEquals("Last backup: never", text(settings, R.id.mTvLastBackUp));

        settings.findViewById(R.id.mLLRestore).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "No backup found".equals(ShadowToast.getTextOfLatestToast()));
        // A failed restore must not relaunch Home.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void freeUserIsSentToPurchase() {
        SettingsActivity settings = openSettings(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // getNextStartedActivity removes the intent it returns, so each round sees only the intent
        // from its own click.
        for (int id : new int[]{R.id.mLLGoogleSign, R.id.mLLBackUp, R.id.mLLRestore}) {
            settings.findViewById(id).performClick();
            assertEquals(PurchaseActivity.class.getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Settings as the app opens it: Home's "more" button. */
    private static SettingsActivity openSettings(HomeActivity home) {
        home.findViewById(R.id.mCLMore).performClick();
        // Builds Settings from the exact Intent Home started, so its extras match a real launch.
        return Robolectric.buildActivity(SettingsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Picks the device account in the chooser the sign-in Intent opens. */
    private void signIn(SettingsActivity settings) throws InterruptedException {
        settings.findViewById(R.id.mLLGoogleSign).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // Delivers the chooser's answer to the activity's result handler as if the user had picked
        // the account.
        shadowOf(settings).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, ACCOUNT).putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.google"));
        // The stored last-backup value turning non-empty marks the end of sign-in, even when no
        // backup exists.
        await(() -> !new PreferenceHelper(context).getLastBackUpDate().isEmpty());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drive calls run on the helper's worker thread and post their results to the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about ten seconds of sleeping, before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Worker results are posted to the main looper; without idling they would never run in
            // the test.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Re-checks after the loop so a timeout fails with an assertion instead of passing
        // silently.
        assertTrue(done.getAsBoolean());
    }
}
