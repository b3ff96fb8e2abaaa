/*
 * Submits the contact form to a local feedback server and checks the toast for each outcome:
 * success, rejection by input checks, a server error, and an unreachable server. Each test reaches
 * the form the way a user does, through Home, more, Settings and Contact us, with the server's
 * base URL placed in the feedback.base.url property. send fills the three fields, clicks submit
 * and polls the main looper until a toast appears. The server's recorded entries show whether a
 * request arrived.
 */
package com.talnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talnodex.activities.FeedBackActivity;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import feedback.FeedBackServer;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private FeedBackServer server;
    private FeedBackActivity feedBack;

    @Before
    public void openContactUs() throws Exception {
        server = new FeedBackServer(0);
        // Whatever reads feedback.base.url now reaches this server.
        System.setProperty("feedback.base.url", server.baseUrl());
        // Home -> more -> Settings -> Contact us
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The more button sits in Home's toolbar binding, reached through the static field.
        HomeActivity.binding.mToolbar.mCLMore.performClick();
        Intent toSettings = shadowOf(home).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, toSettings).setup().get();
        settings.findViewById(R.id.mLLContactUS).performClick();
        Intent toFeedBack = shadowOf(settings).getNextStartedActivity();
        // Confirms Contact us opens the feedback screen before the form is built from that Intent.
        assertEquals(FeedBackActivity.class.getName(), toFeedBack.getComponent().getClassName());
        feedBack = Robolectric.buildActivity(FeedBackActivity.class, toFeedBack).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so later tests never reach a stopped server through a leftover property.
        System.clearProperty("feedback.base.url");
    }

    private String send(String name, String email, String message) throws InterruptedException {
        ((EditText) feedBack.findViewById(R.id.mEdtName)).setText(name);
        ((EditText) feedBack.findViewById(R.id.mEdtEmail)).setText(email);
        ((EditText) feedBack.findViewById(R.id.mEdtMessage)).setText(message);
        // Without the reset, a toast from an earlier send in the same test would end the wait at
        // once.
        ShadowToast.reset();
        feedBack.findViewById(R.id.mBtnSubmit).performClick();
        // Retrofit answers on the main thread: wait for the call, then run it
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Up to 3000 rounds of 10 ms, about thirty seconds, for the response to arrive and be run.
        for (int i = 0; i < 3000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            main.idle();
        }
        // Null if no toast appeared, which fails the caller's assertEquals.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackReachesTheServerAndGoesHome() throws Exception {
        // a domain with a subdomain, a digit, a hyphen and capitals
        assertEquals("Sent successfully", send("Asha", "asha@Mail-2.example.co.uk", "Add a dark theme"));

        // The server stores each submission as a map keyed by name, email and message.
        Map<String, Object> entry = server.getFeedbacks().get(0);
        assertEquals("Asha", entry.get("name"));
        assertEquals("asha@Mail-2.example.co.uk", entry.get("email"));
        assertEquals("Add a dark theme", entry.get("message"));
        Intent toHome = shadowOf(feedBack).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // On success the form both opens Home and finishes itself.
        assertTrue(feedBack.isFinishing());
    }

    @Test
    public void refusesEmptyNameBadEmailAndEmptyMessage() throws Exception {
        // A name of one space counts as empty, so input is trimmed before the check.
        assertEquals("Name cannot be empty", send(" ", "asha@mail.com", "Hi"));
        // asha@mail has no dot after the at sign and is refused as an email.
        assertEquals("Please enter a valid email", send("Asha", "asha@mail", "Hi"));
        assertEquals("Message cannot be empty", send("Asha", "asha@mail.com", " "));
        // None of the three refused forms may reach the server.
        assertTrue(server.getFeedbacks().isEmpty());
    }

    @Test
    public void serverErrorSaysSomethingWentWrong() throws Exception {
        // a path the server does not serve answers 404
        System.setProperty("feedback.base.url", server.baseUrl().replace(FeedBackServer.API_PATH, "/"));
        // The URL is changed after the form is open, yet the request still uses it and gets a 404.
        assertEquals("Something went wrong", send("Asha", "asha@mail.com", "Hi"));
        assertTrue(server.getFeedbacks().isEmpty());
    }

    @Test
    public void unreachableServerSaysCheckYourNetwork() throws Exception {
        // Stopping the server first makes the connection fail; tearDown stops it a second time.
        server.stop();
        assertEquals("Check your network connection and try again", send("Asha", "asha@mail.com", "Hi"));
    }
}
