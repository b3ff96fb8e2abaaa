/*
 * Process-wide startup. onCreate stores the instance and the application context in static fields,
 * then sets up app-open ads, the Mobile Ads SDK and OneSignal push, in that order.
 */
package com.talnodex.base;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.talnodex.util.AppOpenManager;

public class MyApplication extends Application {
    private static MyApplication smContext;
    public static boolean isOpen = true;
    static Context context;

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();
        initAppOnAd();
    }

    private void initAppOnAd() {

        smContext = this;
        context = getApplicationContext();
        // Built only for what its constructor sets up; this class keeps no reference to it.
        new AppOpenManager(this);
        MobileAds.initialize(this, initializationStatus -> {
        });

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        // Runs after initWithContext, so the SDK already has a context when it receives the app
        // id.
        OneSignal.setAppId(ONESIGNAL_APP_ID);


    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static synchronized MyApplication getInstance() {
        return smContext;
    }

}
