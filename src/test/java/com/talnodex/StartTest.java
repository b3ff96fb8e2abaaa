/*
 * Follows the start paths: a first run from Splash through Intro and Purchase to Home, a return
 * start from Splash straight to Home, and a Purchase screen whose billing actions leave the app
 * unpaid. Each screen is built from the intent the previous one recorded, after next has advanced
 * the clock past the splash delay.
 */
package com.talnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.IntroActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.activities.SplashScreenActivity;
import com.talnodex.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent next(Activity activity, Class<?> expected) {
        // 1500 ms covers the splash delay; for the other screens it only runs posted work before
        // the recorded start is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunGoesThroughIntroAndPurchaseToHome() {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        Intent intent = next(splash, IntroActivity.class);

        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        ViewPager pager = intro.findViewById(R.id.mViewPager);
        // Four pages: the first three Continue clicks advance to pages 1 to 3, and a fourth on the
        // last page sets the login flag and starts Purchase.
        assertEquals(4, pager.getAdapter().getCount());
        for (int page = 1; page <= 3; page++) {
            intro.findViewById(R.id.mBtnContinue).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        intro.findViewById(R.id.mBtnContinue).performClick();
        PreferenceHelper prefs = new PreferenceHelper(intro);
        assertTrue(prefs.getIsLogin());
        intent = next(intro, PurchaseActivity.class);

        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class, intent).setup().get();
        // The terms and privacy links open ACTION_VIEW intents with the web pages as data rather
        // than an in-app screen.
        purchase.findViewById(R.id.mTvTermsOfUse).performClick();
        Intent terms = shadowOf(purchase).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://app.example/termsofuse.php", terms.getDataString());
        purchase.findViewById(R.id.mTvPrivacyPolicy).performClick();
        assertEquals("https://app.example/privacypolicy.php", shadowOf(purchase).getNextStartedActivity().getDataString());
        // Leaving by the back icon goes on to Home without buying, so the subscription flag stays
        // false.
        purchase.findViewById(R.id.mIvBack).performClick();
        intent = next(purchase, HomeActivity.class);
        assertFalse(prefs.isSubscription());

        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // A fresh Home shows the All Products category, an empty list and the no-data image.
        assertEquals("All Products", HomeActivity.binding.mEdtCategoryHome.getText().toString());
        assertEquals(View.VISIBLE, HomeActivity.binding.mIvNoDataFound.getVisibility());
        assertEquals(0, HomeActivity.binding.mRvProduct.getAdapter().getItemCount());
    }

    @Test
    public void returnStartGoesStraightHome() {
        // With the login flag already set, Splash skips Intro and goes to Home.
        new PreferenceHelper(RuntimeEnvironment.getApplication()).putIsLogin(true);
        next(Robolectric.buildActivity(SplashScreenActivity.class).setup().get(), HomeActivity.class);
    }

    @Test
    public void unavailableBillingLeavesTheAppUnpaid() {
        PreferenceHelper prefs = new PreferenceHelper(RuntimeEnvironment.getApplication());
        prefs.putLifeTimePrice("₹99.00");
        PurchaseActivity purchase = Robolectric.buildActivity(PurchaseActivity.class).setup().get();
        purchase.findViewById(R.id.mTvRestore).performClick();
        purchase.findViewById(R.id.mBtnContinue).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("₹99.00", ((TextView) purchase.findViewById(R.id.mTvPriceLifeTime)).getText().toString());
        assertFalse(prefs.isSubscription());
        assertNull(shadowOf(purchase).getNextStartedActivity());
    }
}
