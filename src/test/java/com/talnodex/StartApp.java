/*
 * Walks the app's own screen chain from the launch intent, building each started screen, paging
 * any ViewPager with Continue, leaving by Continue or the back icon, and advancing the clock so
 * timed starts fire. The chain ends when nothing is started or the next screen lies outside the
 * app's package; each run then prints the stored subscription flag.
 */
package com.talnodex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talnodex.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command (not a test): runs the app twice from the launcher activity the
 * manifest declares, follows every screen it opens and prints each one with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Preferences written in run 1 persist within this test, so run 2 shows the start path for
        // a returning user.
        for (int run = 1; run <= 2; run++) {
            System.out.println("== start " + run);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // the app's own screens (Home's permission request opens a library one)
            while (intent != null && intent.getComponent().getClassName().startsWith(app.getPackageName())) {
                // The screen is loaded from the class name in the intent, so any screen the app
                // starts can be built without listing them.
                Activity activity = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                print(activity);
                ViewPager pager = activity.findViewById(R.id.mViewPager);
                // Intro: Continue through the pages; Purchase: its back button
                for (int page = 1; pager != null && page < pager.getAdapter().getCount(); page++) {
                    activity.findViewById(R.id.mBtnContinue).performClick();
                    idle(Duration.ofSeconds(1));
                    print(activity);
                }
                // On a pager screen one more Continue leaves the last page; elsewhere the back
                // icon is used if the screen has one.
                View next = activity.findViewById(pager != null ? R.id.mBtnContinue : R.id.mIvBack);
                if (next != null) {
                    next.performClick();
                }
                // the splash delay
                idle(Duration.ofMillis(1500));
                // Null when nothing was started, which ends the loop.
                intent = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("paid: " + new PreferenceHelper(app).isSubscription());
        }
    }

    private static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof ViewPager) {
            // only the page in front (the pager scrolls only when drawn)
            ViewPager pager = (ViewPager) view;
            // Assumes a FragmentPagerAdapter; the front page's fragment view is walked in place of
            // the pager.
            view = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        }
        // Hidden views are skipped with all their children, so only texts a user could see are
        // printed.
        if (view == null || !view.isShown()) {
            return;
        }
        // Empty texts are left out so icons and blank fields add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append("]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
