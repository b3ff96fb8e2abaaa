/*
 * Checks PDF export end to end: products are added through Home's add screen, columns are chosen
 * on Home's export sheet, template, font, colour and header or footer are chosen on the template
 * screen, and the exported file's text is read back. next follows each started Intent into a built
 * activity, private bindings are read by reflection, and item lays a RecyclerView out so any row
 * can be clicked. exportAndRead finds the PDF through the share Intent's content URI and extracts
 * page one with iText. The tests also show which choices send a free user to the purchase screen.
 */
package com.talnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.talnodex.activities.AddProductActivity;
import com.talnodex.activities.CustomizePdfActivity;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.activities.TemplateActivity;
import com.talnodex.activities.ViewPdfScreen;
import com.talnodex.databinding.ActivityAddProductBinding;
import com.talnodex.databinding.ActivityCustomizePdfBinding;
import com.talnodex.databinding.ActivityTemplateBinding;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PdfExportTest {

    private HomeActivity home;
    private PreferenceHelper prefs;

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // FileProvider caches its roots statically; the app's start clears them, a test's folders are new
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Each test starts from a newly built Home, after the FileProvider cache above is cleared.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        prefs = new PreferenceHelper(home);
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails early if a different screen was started; the Intent is consumed either way.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void idle() {
        // Advances the main looper's clock by a second, so delayed posts run as well as ready
        // ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    // Lays the whole list out and returns the row at position
    private View item(RecyclerView list, int position) {
        // A very wide exact width lets a list of many side-by-side rows bind all of them; height
        // may reach 2000 pixels.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // Uses the measured height, so layout matches what measure worked out.
        list.layout(0, 0, 20000, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void addProduct(String name, String category, String cost, String sale) {
        HomeActivity.binding.mIvAddProduct.performClick();
        // The add screen keeps its binding in a private field named binding.
        ActivityAddProductBinding b = ReflectionHelpers.getField(next(home, AddProductActivity.class), "binding");
        b.mEdtProductName.setText(name);
        b.mEdtCategory.setText(category);
        // Cost and sale are entered as plain numbers; the PDF shows sale with an Rs prefix.
        b.mEdtCost.setText(cost);
        b.mEdtSale.setText(sale);
        b.mBtnSaveProduct.performClick();
    }

    // Home's export sheet with category and sale price (and the image when asked), then PDF
    private TemplateActivity openTemplates(boolean image) {
        HomeActivity.binding.mIvExport.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.mChkCategory, R.id.mChkUnit, R.id.mChkQuantity, R.id.mChkCostPrice, R.id.mChkSalePrice, R.id.mChkProductImage};
        // Category and sale price on; unit, quantity and cost price off; the image column follows
        // the argument.
        boolean[] on = {true, false, false, false, true, image};
        for (int i = 0; i < boxes.length; i++) ((CheckBox) sheet.findViewById(boxes[i])).setChecked(on[i]);
        sheet.findViewById(R.id.mIvPDF).performClick();
        // Choosing PDF and saving opens the template screen, which next checks.
        sheet.findViewById(R.id.mBtnSave).performClick();
        return next(home, TemplateActivity.class);
    }

    private static ActivityTemplateBinding binding(TemplateActivity template) {
        return ReflectionHelpers.getField(template, "binding");
    }

    // Export PDF, then the text of the file ViewPdfScreen shares through its FileProvider
    private String exportAndRead(TemplateActivity template) throws Exception {
        binding(template).mBtnExportPDF.performClick();
        ViewPdfScreen view = next(template, ViewPdfScreen.class);
        // Lets the PDF screen finish its posted work before its more button is used.
        idle();
        view.findViewById(R.id.mIvMore).performClick();
        // The more button starts a chooser; the share Intent inside it carries the file.
        Intent share = shadowOf(view).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI must belong to the app's FileProvider, whose cached roots setUp clears.
        assertEquals("com.talnodex.provider", uri.getAuthority());
        // Left open: closing it here trips Robolectric's file descriptor handling on Java 17
        byte[] pdf = view.getContentResolver().openInputStream(uri).readAllBytes();
        // Only the first page is read; the tests' few products fit on it.
        return PdfTextExtractor.getTextFromPage(new PdfReader(pdf), 1);
    }

    @Test
    public void enteredProductsComeOutInThePdfForAllProductsOrOneCategory() throws Exception {
        // Drinks is created directly in the database and becomes item 2 of Home's category chooser
        // used below.
        new SQLiteDBHelper(home).insertDataCategory("Drinks");
        addProduct("Darjeeling Green Tea", "General", "40", "55");
        addProduct("Espresso", "Drinks", "90", "120");

        TemplateActivity template = openTemplates(true);
        // Courier: the name fits its image-table column only with the column weights applied
        item(binding(template).mRvFontList, 0).findViewById(R.id.mTvFontName).performClick();
        // Lets the font change finish before the first export tap.
        idle();
        binding(template).mBtnExportPDF.performClick(); // a free user's first tap shows the header dialog
        // Past the header dialog, this export opens the PDF screen.
        String all = exportAndRead(template);
        for (String s : new String[]{"Image", "Category", "Sell", "Darjeeling Green Tea", "General", "Rs55", "Espresso", "Drinks", "Rs120"})
            assertTrue(s, all.contains(s));
        // Quantity and cost were left unchecked, so neither the Quantity heading nor the cost Rs40
        // may appear.
        assertFalse(all.contains("Quantity") || all.contains("Rs40"));

        HomeActivity.binding.mEdtCategoryHome.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        // Item 2 of Home's category chooser must be Drinks.
        assertEquals("Drinks", HomeActivity.binding.mEdtCategoryHome.getText().toString());
        String drinks = exportAndRead(openTemplates(false));
        assertTrue(drinks.contains("Espresso"));
        // The Drinks export leaves out the product filed under General.
        assertFalse(drinks.contains("Green Tea"));
    }

    @Test
    public void everyTemplateHoldsTheProductsWithHeaderAndFooter() throws Exception {
        prefs.putSubscriptionLifeTime(true);
        // Header type custom with a shop name and phone number, both expected on every template.
        prefs.putPDFSettingType("custom");
        prefs.putPDFSettingName("Corner Shop");
        prefs.putPDFSettingPhoneNumber("555 0100");
        addProduct("Green Tea", "General", "40", "55");

        TemplateActivity template = openTemplates(true);
        ActivityTemplateBinding tb = binding(template);
        tb.mChkHeader.performClick();
        // Header and footer are turned on once and kept while templates change.
        tb.mChkFooter.performClick();
        item(tb.mRvColorList, 5).findViewById(R.id.mMaterialCardView).performClick(); // also picks bg_footer_5.png
        idle();
        // Templates 0 to 4, each exported and read again; the stored template name labels any
        // failure.
        for (int i = 0; i < 5; i++) {
            item(tb.mRvTempList, i).findViewById(R.id.mpdfView).performClick();
            String text = exportAndRead(template);
            for (String s : new String[]{"Green Tea", "Rs55", "General", "Corner Shop", "555 0100"})
                assertTrue(prefs.getTemplateName() + ": " + s, text.contains(s));
        }
    }

    @Test
    public void freeUserHasTheFirstTemplateAndTwoExports() {
        addProduct("Green Tea", "General", "40", "55");
        TemplateActivity template = openTemplates(false);
        ActivityTemplateBinding tb = binding(template);
        item(tb.mRvTempList, 1).findViewById(R.id.mpdfView).performClick();
        // A free user picking the second template is sent to the purchase screen.
        assertEquals(PurchaseActivity.class.getName(), shadowOf(template).getNextStartedActivity().getComponent().getClassName());

        // First tap opens the header dialog and starts nothing, the next two export, the fourth
        // goes to purchase.
        String[] expected = {null, ViewPdfScreen.class.getName(), ViewPdfScreen.class.getName(), PurchaseActivity.class.getName()};
        for (String name : expected) {
            tb.mBtnExportPDF.performClick();
            Intent started = shadowOf(template).getNextStartedActivity();
            // Compares class names, with null standing for no started screen.
            assertEquals(name, started == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void customHeaderNeedsNameEmailAndPhone() throws Exception {
        addProduct("Green Tea", "General", "40", "55");
        TemplateActivity template = openTemplates(false);
        binding(template).mChkHeader.performClick();
        // Without saved header details, the click leaves the header unchecked and shows a dialog
        // instead.
        assertFalse(binding(template).mChkHeader.isChecked());
        idle();
        // That dialog's PDF setting link opens the customize screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.mTvPDFSetting).performClick();
        CustomizePdfActivity customize = next(template, CustomizePdfActivity.class);
        ActivityCustomizePdfBinding b = ReflectionHelpers.getField(customize, "binding");
        b.mChkCustomLogoAndText.performClick(); // custom logo and text is for paid users
        // A free user is sent to purchase instead of enabling custom text.
        assertEquals(PurchaseActivity.class.getName(), shadowOf(customize).getNextStartedActivity().getComponent().getClassName());

        prefs.putSubscriptionLifeTime(true);
        b.mChkCustomLogoAndText.performClick();
        b.mBtnSave.performClick();
        // Save checks name first, then email, then phone, stopping at the first missing one.
        assertEquals(customize.getString(R.string.please_enter_name), ShadowToast.getTextOfLatestToast());
        b.mEdtName.setText("Corner Shop");
        b.mEdtEmail.setText("shop@");
        b.mBtnSave.performClick();
        // shop@ has nothing after the at sign and is refused.
        assertEquals(customize.getString(R.string.please_enter_valid_email), ShadowToast.getTextOfLatestToast());
        b.mEdtEmail.setText("shop@example.com");
        b.mBtnSave.performClick();
        assertEquals(customize.getString(R.string.please_enter_phone_number), ShadowToast.getTextOfLatestToast());
        // With the phone still missing, the screen stays open.
        assertFalse(customize.isFinishing());
        b.mEdtPhoneNumber.setText("555 0100");
        b.mBtnSave.performClick();
        // All three fields filled, so Save closes the screen.
        assertTrue(customize.isFinishing());

        binding(template).mChkHeader.performClick();
        idle();
        // With details saved, the header now stays checked.
        assertTrue(binding(template).mChkHeader.isChecked());
        assertEquals("custom", prefs.getPDFSettingType());

        // away to another screen and back: the large preview keeps the checked header
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(template);
        // Pausing and resuming must not lose the checked header in the preview.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(template);
        // The preview PDF's path is kept in a private path field and read back directly.
        String preview = PdfTextExtractor.getTextFromPage(new PdfReader((String) ReflectionHelpers.getField(template, "path")), 1);
        // The preview text doubles as the failure message.
        assertTrue(preview, preview.contains("Corner Shop"));
    }
}
