/*
 * Checks that choices made in Settings reach the rest of the app: currency, language, list-field
 * toggles, clearing data and the policy pages. openSettings builds Home once per test with one
 * seeded product and opens Settings from Home's more icon on every call; backToHomeRow leaves
 * Settings and cycles Home so its list rebinds with the new preferences. The screens write to the
 * store PreferenceHelper reads, so tests assert through a fresh PreferenceHelper as well as
 * through the views. A RecyclerView in a dialog or a test-built screen has no children until
 * measured and laid out, which the layout helper forces.
 */
package com.talnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.PrivacyPolicyActivity;
import com.talnodex.activities.SelectCurrencyActivity;
import com.talnodex.activities.SettingsActivity;
import com.talnodex.activities.TemplateActivity;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Null until the first openSettings call in a test; later calls reuse it, so the product is
     * seeded only once.
     */
    private ActivityController<HomeActivity> homeCtl;
    private HomeActivity home;

    // Home -> more icon -> Settings, with one product in the list
    private SettingsActivity openSettings() {
        if (home == null) {
            homeCtl = Robolectric.buildActivity(HomeActivity.class).setup();
            home = homeCtl.get();
            // Sale 12, cost 10 and this time string are the values the currency and toggle tests
            // later read off the row.
            new SQLiteDBHelper(home).insertData("General", "Pen", "1 pc", "5", "10", "12", "", "",
                    "Created: 01-01-2026", null);
        }
        HomeActivity.binding.mToolbar.mCLMore.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    // Settings -> back -> Home resumes and rebinds its list; returns the first row
    private View backToHomeRow(SettingsActivity settings) {
        settings.findViewById(R.id.mIvBack).performClick();
        // The back click only finishes Settings; Home's own controller must be paused and resumed
        // for it to rebind.
        homeCtl.pause().resume();
        return layout(HomeActivity.binding.mRvProduct).getChildAt(0);
    }

    private static RecyclerView layout(RecyclerView list) {
        // Measure specs of 0 are UNSPECIFIED, and the fixed 1000 by 2000 layout gives the list
        // bounds so it creates child views; without this getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching "british" leaves one currency; picking it closes the dialog, shows £ in Settings,
     * stores GBP, and Home's rows then show sale and cost with £.
     */
    @Test
    public void chosenCurrencyReachesTheProductList() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.mLLCurrency).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SearchView) dialog.findViewById(R.id.SearchView_Currency)).setQuery("british", false);
        // The search filter may post its update, so the looper is idled before the list is laid
        // out and counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = layout(dialog.findViewById(R.id.recyclerview_currency));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.linearLayout_currency).performClick();

        assertTrue(!dialog.isShowing());
        assertEquals("£", text(settings.getWindow().getDecorView(), R.id.mTvCurrencySign));
        assertEquals("GBP", new PreferenceHelper(home).getCurrencyData().getCode());
        View row = backToHomeRow(settings);
        assertTrue(text(row, R.id.textView_product_sell).endsWith("£ 12"));
        assertEquals("Cost Price: £ 10", text(row, R.id.textView_product_cost_price));
    }

    // Settings' language dialog: picks the item, then Home restarts with a cleared stack
    private HomeActivity pickLanguage(SettingsActivity settings, int item) {
        settings.findViewById(R.id.mLLSelectLanguage).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Home must be restarted with the task cleared so every screen is rebuilt in the new
        // language.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Replaces the test's Home so later openSettings calls start from the restarted Home.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        return home;
    }

    /**
     * Picking a language stores its code, restarts Home in that locale and replaces the stored
     * template name, here "Sharp", with the simple template's name in the new language: "Sencilla"
     * in Spanish, "Simple" in English.
     */
    @Test
    public void languageIsStoredAndHomeSettingsAndTemplatesRestartInIt() {
        SettingsActivity settings = openSettings();
        PreferenceHelper prefs = new PreferenceHelper(home);
        prefs.putTemplateName("Sharp");
        HomeActivity restarted = pickLanguage(settings, 1); // Spanish

        assertEquals("es", prefs.getSelectedLanguage());
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("Exportar", text(restarted.getWindow().getDecorView(), R.id.mTvExport));
        assertEquals("Sencilla", prefs.getTemplateName());
        // Opened from the restarted Home, so Settings also shows Spanish texts.
        settings = openSettings();
        assertEquals("Spanish", text(settings.getWindow().getDecorView(), R.id.mTvSelectLanguage));
        assertEquals("Toca para eliminar todos los datos", text(settings.getWindow().getDecorView(), R.id.mTvClearAllData));

        // Export sheet -> PDF: the template screen finds the stored template and builds its preview
        HomeActivity.binding.mIvExport.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.mIvPDF).performClick();
        sheet.findViewById(R.id.mBtnSave).performClick();
        TemplateActivity template = Robolectric.buildActivity(TemplateActivity.class,
                shadowOf(restarted).getNextStartedActivity()).setup().get();
        // The template screen keeps its output path in a private field, read by reflection; a PDF
        // choice gives a path ending in .pdf.
        assertTrue(ReflectionHelpers.<String>getField(template, "path").endsWith(".pdf"));

        restarted = pickLanguage(settings, 4); // English
        assertEquals("Export", text(restarted.getWindow().getDecorView(), R.id.mTvExport));
        assertEquals("Simple", prefs.getTemplateName());
    }

    @Test
    public void listTogglesShowAndHideTheProductRowFields() {
        View row = backToHomeRow(openSettings());
        int[] fields = {R.id.textView_product_size_weight, R.id.textView_product_quantity,
                R.id.textView_product_sell, R.id.textView_product_cost_price, R.id.textView_product_time,
                R.id.imageView_product_color};
        for (int id : fields)
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
        assertEquals("Created: 01-01-2026", text(row, R.id.textView_product_time));

        SettingsActivity settings = openSettings();
        int[] toggles = {R.id.mChkSizeWeight, R.id.mChkQuantity, R.id.mChkSalePrice, R.id.mChkCostPrice,
                R.id.mChkDateTime, R.id.mChkCategory};
        for (int id : toggles)
            settings.findViewById(id).performClick();
        PreferenceHelper prefs = new PreferenceHelper(home);
        assertTrue(!prefs.getSizeWeight() && !prefs.getQuantity() && !prefs.getSale() && !prefs.getCost()
                && !prefs.getTime() && !prefs.getCategory());
        row = backToHomeRow(settings);
        for (int id : fields)
            assertEquals(View.GONE, row.findViewById(id).getVisibility());

        settings = openSettings();
        for (int id : toggles)
            settings.findViewById(id).performClick();
        row = backToHomeRow(settings);
        for (int id : fields)
            assertEquals(View.VISIBLE, row.findViewById(id).getVisibility());
    }

    @Test
    public void clearAllDataEmptiesProductsAndCategoriesButKeepsGeneral() {
        SettingsActivity settings = openSettings();
        SQLiteDBHelper db = new SQLiteDBHelper(home);
        db.insertDataCategory("Tools");
        settings.findViewById(R.id.mLLClearAllData).performClick();
        // Fetched through ShadowDialog and cast because the confirm is an androidx AlertDialog,
        // not the platform one ShadowAlertDialog returns.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling must leave the seeded product in place.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getDataProducts().size());

        settings.findViewById(R.id.mLLClearAllData).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, db.getDataProducts().size());
        // Clearing removes every product and every category except General, then starts Home.
        assertEquals(1, db.getDataCategory().size());
        assertEquals("General", db.getDataCategory().get(0).getCategory_name());
        assertEquals(HomeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAndTermsRowsLoadTheirPages() {
        SettingsActivity settings = openSettings();
        int[] rows = {R.id.mLLPrivacyPolicy, R.id.mLLTermsOfUse};
        String[] urls = {"https://app.example/privacypolicy.php", "https://app.example/termsofuse.php"};
        String[] titles = {settings.getString(R.string.privacy_policy), settings.getString(R.string.terms)};
        for (int i = 0; i < 2; i++) {
            settings.findViewById(rows[i]).performClick();
            PrivacyPolicyActivity page = Robolectric.buildActivity(PrivacyPolicyActivity.class,
                    shadowOf(settings).getNextStartedActivity()).setup().get();
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
            assertEquals(titles[i], text(page.getWindow().getDecorView(), R.id.mTvTitle));
        }
    }

    @Test
    public void selectCurrencyPickIsStoredAndKeptByHome() {
        // Built without an intent, as when it is started on its own; a search for "yen" must leave
        // exactly one currency.
        SelectCurrencyActivity select = Robolectric.buildActivity(SelectCurrencyActivity.class).setup().get();
        ((SearchView) select.findViewById(R.id.mSearchView)).setQuery("yen", false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = layout(select.findViewById(R.id.recyclerview_currency));
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.linearLayout_currency).performClick();

        // Read from the application's queue, where this pick's Home start is recorded rather than
        // on the activity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(HomeActivity.class, intent).setup();
        PreferenceHelper prefs = new PreferenceHelper(select);
        // The stored code, name and symbol all come from the one picked entry.
        assertEquals("JPY", prefs.getCurrencyData().getCode());
        assertEquals("Japanese Yen ¥", prefs.getCurrencyName() + " " + prefs.getCurrencySymbol());
    }
}
