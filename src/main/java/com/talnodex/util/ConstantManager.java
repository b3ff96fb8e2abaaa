package com.talnodex.util;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

/**
 * Process-wide values shared between screens. They live only as long as the process, so nothing
 * here survives a restart.
 */
public class ConstantManager {

    // Set by SplashScreenActivity; the Drive helpers build the database path from it.
    public static String PACKAGE_NAME = "";

    // True while PurchaseActivity was opened from the last intro page, so its back button goes to
    // Home instead of back to the intro.
    public static boolean isIntroScreen = false;

    // Picks the page PrivacyPolicyActivity loads: true for the privacy policy, false for the terms.
    public static boolean isPrivacyPolicy = true;

    public static Activity last_activity;

    // The category the product list is filtered by; "All Products" means no filter.
    public static String filteredCategory = "All Products";

    /**
     * Category colour swatches. Entry 0 is the colour-wheel slot, whose own value is never used as
     * a colour; the rest are the same fifteen colours the category popup offers.
     */
    public static final List<String> COLORS = Arrays.asList(
            "#FFFFFF",
            "#04052E", "#7189B4", "#09D5EC", "#FF37A6", "#EC09DD",
            "#214435", "#8FB996", "#FDC43F", "#ECDD09", "#FF0000",
            "#A4133C", "#FF4D6D", "#5A189A", "#7700FF", "#C77DFF");
}
