/*
 * Base for the app's screens. onCreate builds a PreferenceHelper and an SQLiteDBHelper for
 * subclasses to use, tints the status bar with the theme colour and, if a language was saved,
 * switches this activity's resources to that locale. Subclasses supply initializeWidgets and
 * onClickListener.
 */
package com.talnodex.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.talnodex.R;
import com.talnodex.util.AndUtils;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import java.util.Locale;

public abstract class BaseActivity  extends AppCompatActivity{

    public abstract void initializeWidgets();
    public abstract void onClickListener();

    /**
     * Both helpers stay null until onCreate has run, so subclasses should read them only after
     * calling super.onCreate.
     */
    public PreferenceHelper preferenceHelper;
    public SQLiteDBHelper sqLiteDBHelper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preferenceHelper = new PreferenceHelper(this);
        sqLiteDBHelper = new SQLiteDBHelper(this);
        AndUtils.setStatusBarColor(this, getResources().getColor(R.color.theme));

        // If no language is stored, this step is skipped and the device locale stays in force.
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getSelectedLanguage())) {
            setAppLocale(preferenceHelper.getSelectedLanguage(), this, new Runnable() {
                @Override
                public void run() {

                }
            });
        }


    }

    public void setAppLocale(String languageCode, Activity activity, Runnable onLocaleChange) {
        try {
            Resources res = activity.getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            Configuration conf = res.getConfiguration();
            // The code is lower-cased first, so a saved "EN" and "en" give the same locale. Only
            // strings loaded after this call use it; text already on screen keeps the old
            // language.
            conf.setLocale(new Locale(languageCode.toLowerCase()));
            res.updateConfiguration(conf, dm);
            if (onLocaleChange != null) {
                onLocaleChange.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the flag from the helper passed in, not from this activity's field; a null argument
     * throws.
     */
    public boolean getSubscriptionPlan(PreferenceHelper preferenceHelper) {
        if (preferenceHelper.isSubscription()){
            return true;
        }
        return false;
    }
}
