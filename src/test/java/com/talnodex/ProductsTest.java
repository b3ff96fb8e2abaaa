/*
 * Drives the product screens end to end under Robolectric: each test starts a real Home activity,
 * seeds products straight through SQLiteDBHelper, then clicks through Home, its dialogs and the
 * Add and Edit screens, and checks both the views and the rows read back from the database. Home
 * keeps its view binding in a static field, so the helpers reach its list, search box and category
 * field through HomeActivity.binding rather than through the controller. Rows inserted directly do
 * not appear until Home is paused and resumed, so tests call resumeHome after seeding. Screens
 * that Home starts are built by hand from the intent it recorded.
 */
package com.talnodex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talnodex.activities.AddProductActivity;
import com.talnodex.activities.EditProductActivity;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.ProductModel;
import com.talnodex.util.RecAdapterCategory;
import com.talnodex.util.SQLiteDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

    /**
     * Compared with the first four bytes of a stored image to show that bytes encoded by png() are
     * what the save wrote.
     */
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};

    /**
     * Kept as a controller rather than the activity so tests can drive pause, resume, stop and
     * restart on Home.
     */
    private ActivityController<HomeActivity> home;
    /**
     * Built on Home's context, so its inserts and reads see the same rows the screens write, as
     * the later assertions rely on.
     */
    private SQLiteDBHelper db;

    @Before
    public void openHome() {
        // setup() runs create, start and resume, so Home has already bound its empty list before
        // any test seeds rows.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        db = new SQLiteDBHelper(home.get());
    }

    /**
     * Unit, quantity, cost, sale and description are fixed so tests vary only category, name,
     * barcode and image; the detail test relies on cost 10 and the share text on unit 1 kg.
     */
    private void add(String category, String name, String barcode, byte[] image) {
        db.insertData(category, name, "1 kg", "5", "10", "12", "Fresh", barcode, "Created: 2024/01/01 9:00 AM", image);
    }

    // Home comes back to the front and reads the database again.
    private void resumeHome() {
        // Idling the main looper afterwards runs any work the reload posted, so the adapter count
        // and its laid-out children match the new rows.
        home.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int listed() {
        // Counts what the adapter holds after filtering, so a search or a category pick changes it
        // without any layout pass.
        return HomeActivity.binding.mRvProduct.getAdapter().getItemCount();
    }

    private View row(int i) {
        // Returns the clickable product container inside the i-th laid-out child; a row that has
        // not been laid out gives a null child and a NullPointerException.
        return HomeActivity.binding.mRvProduct.getChildAt(i).findViewById(R.id.layout_product);
    }

    private void pick(int item) {
        // Clicks an item in the most recent platform AlertDialog; indexes follow the list that
        // dialog offers, so Fruit is item 2 on Home but item 1 in Add.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    private Intent next() {
        // Each call consumes one recorded start, so a second call returns the next intent or null.
        return shadowOf(home.get()).getNextStartedActivity();
    }

    // The result a device activity hands back: the scanner's code, or the picked image file.
    private static void answer(Activity activity, Intent result) {
        // Takes the pending for-result start off the activity's queue and feeds a result back as
        // if the user finished there, so the activity's result handler runs at once.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, result);
    }

    private static byte[] png() {
        // A 20 by 20 solid-colour bitmap compressed losslessly gives small but valid image bytes
        // for both seeding and picking.
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    private static Intent picked(Activity activity) throws Exception {
        // The file URI placed in the result's data is what the screen reads the picked image from.
        File file = new File(activity.getCacheDir(), "picked.png");
        Files.write(file.toPath(), png());
        return new Intent().setData(Uri.fromFile(file));
    }

    private static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Search matches name substrings regardless of case and, once a category is picked, only
     * inside it: "ap" finds Apple and Apricot jam (2), Fruit alone leaves Apple (1), and "jam"
     * inside Fruit leaves none, which shows the no-data image again.
     */
    @Test
    public void homeListsSearchesByNameAndPicksACategory() {
        assertEquals(View.VISIBLE, HomeActivity.binding.mIvNoDataFound.getVisibility());
        db.insertDataCategory("Fruit");
        add("Fruit", "Apple", "", null);
        add("General", "Apricot jam", "", null);
        add("General", "Bread", "", null);
        // Set before resumeHome so the rows are bound with the cost price hidden.
        new PreferenceHelper(home.get()).putCost(false);
        resumeHome();

        assertEquals(3, listed());
        assertEquals(View.GONE, HomeActivity.binding.mIvNoDataFound.getVisibility());
        View first = HomeActivity.binding.mRvProduct.getChildAt(0);
        assertEquals("Apple", ((TextView) first.findViewById(R.id.textView_product_name)).getText().toString());
        assertEquals("Unit: 1 kg", ((TextView) first.findViewById(R.id.textView_product_size_weight)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.textView_product_cost_price).getVisibility());

        // Setting the text alone refilters; listed() reflects it without idling or resuming.
        HomeActivity.binding.mEditSearch.setText("ap");
        assertEquals(2, listed());

        // Opens the category chooser; item 2 is Fruit here, and choosing it both fills the field
        // and narrows the list.
        HomeActivity.binding.mEdtCategoryHome.performClick();
        pick(2);
        assertEquals("Fruit", HomeActivity.binding.mEdtCategoryHome.getText().toString());
        assertEquals(1, listed());
        // Re-entering the same search after the category change shows that both filters apply
        // together.
        HomeActivity.binding.mEditSearch.setText("ap");
        assertEquals(1, listed());
        HomeActivity.binding.mEditSearch.setText("jam");
        assertEquals(0, listed());
        assertEquals(View.VISIBLE, HomeActivity.binding.mIvNoDataFound.getVisibility());
    }

    /**
     * A scan result narrows the list to the product with that barcode and switches the category
     * field to that product's category; an unknown code leaves the list empty with the no-data
     * image.
     */
    @Test
    public void scannerShowsTheProductWithThatBarcodeAndItsCategory() {
        db.insertDataCategory("Fruit");
        add("Fruit", "Apple", "4006381333931", null);
        add("General", "Bread", "222", null);
        resumeHome();

        scan("4006381333931");
        assertEquals(1, listed());
        assertEquals("Apple", ((TextView) HomeActivity.binding.mRvProduct.getChildAt(0)
                .findViewById(R.id.textView_product_name)).getText().toString());
        assertEquals("Fruit", HomeActivity.binding.mEdtCategoryHome.getText().toString());

        scan("999");
        assertEquals(0, listed());
        assertEquals(View.VISIBLE, HomeActivity.binding.mIvNoDataFound.getVisibility());
    }

    // The scanner covers Home while it runs, then hands back the code it read.
    private void scan(String code) {
        HomeActivity.binding.mToolbar.mIvScanner.performClick();
        Intent scanner = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Home is stopped before the result arrives and restarted after, the order Android uses
        // when a result comes back, so Home's result handling and its resume both run as on a
        // device.
        home.pause().stop();
        shadowOf(home.get()).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        home.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills every field, picks Fruit (item 1 in Add's chooser), takes a barcode and an image
     * through answer, then saves; the toast, the finish and each stored field are checked, and
     * Home lists the product after resuming.
     */
    @Test
    public void addProductSavesEveryField() throws Exception {
        db.insertDataCategory("Fruit");
        HomeActivity.binding.mIvAddProduct.performClick();
        // Built from the intent Home recorded, so any extras Home passes reach Add.
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class, next()).setup().get();

        add.findViewById(R.id.layoutCategory).performClick();
        pick(1);
        setText(add, R.id.mEdtProductName, "Apple");
        setText(add, R.id.mEdtUnit, "1 kg");
        setText(add, R.id.mEdtQuantity, "5");
        setText(add, R.id.mEdtCost, "10");
        setText(add, R.id.mEdtSale, "12");
        setText(add, R.id.mEdtDescription, "Fresh");
        add.findViewById(R.id.mLLSanBarcode).performClick();
        answer(add, new Intent().putExtra("SCAN_RESULT", "4006381333931"));
        add.findViewById(R.id.mIvSelectImage).performClick();
        answer(add, picked(add));
        add.findViewById(R.id.mBtnSaveProduct).performClick();

        assertEquals(add.getString(R.string.product_added), ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Only one product exists, so index 0 is the one just saved.
        ProductModel saved = db.getDataProducts().get(0);
        assertEquals(Arrays.asList("Fruit", "Apple", "1 kg", "5", "10", "12", "Fresh", "4006381333931"),
                Arrays.asList(saved.getProduct_Category(), saved.getProduct_Name(), saved.getProduct_Size_Weight(),
                        saved.getProduct_Quantity(), saved.getProduct_Cost(), saved.getProduct_Sell(),
                        saved.getProduct_Description(), saved.getProduct_Barcode()));
        // Add stamps the time itself; only its prefix is checked because the rest depends on the
        // clock.
        assertTrue(saved.getProduct_Time().startsWith("Created: "));
        assertArrayEquals(PNG, Arrays.copyOf(saved.getProduct_Image(), 4));
        resumeHome();
        assertEquals(1, listed());
    }

    /**
     * Each refused row blanks one required field; a name of two spaces is refused too, so the name
     * is trimmed before the check, and no refused save writes a row.
     */
    @Test
    public void addNeedsNameCostAndSaleAndSavesAnEmptyCategoryAsGeneral() {
        HomeActivity.binding.mIvAddProduct.performClick();
        AddProductActivity add = Robolectric.buildActivity(AddProductActivity.class, next()).setup().get();
        String[][] refused = {{"  ", "10", "12"}, {"Apple", "", "12"}, {"Apple", "10", ""}};
        for (String[] fields : refused) {
            setText(add, R.id.mEdtProductName, fields[0]);
            setText(add, R.id.mEdtCost, fields[1]);
            setText(add, R.id.mEdtSale, fields[2]);
            add.findViewById(R.id.mBtnSaveProduct).performClick();
            assertEquals(add.getString(R.string.product_name_cost_and_sell_price_are_required), ShadowToast.getTextOfLatestToast());
        }
        assertTrue(db.getDataProducts().isEmpty());

        // The loop's last row leaves name Apple and cost 10 with sale empty, so setting only the
        // sale makes all three required fields present; with no category picked the product is
        // stored as General and with no image as null.
        setText(add, R.id.mEdtSale, "12");
        add.findViewById(R.id.mBtnSaveProduct).performClick();
        assertEquals("General", db.getDataProducts().get(0).getProduct_Category());
        assertNull(db.getDataProducts().get(0).getProduct_Image());
    }

    /**
     * The click counts stored products at click time, so no resume is needed between inserts: nine
     * still open Add, ten send a free user to Purchase, and the lifetime subscription flag lifts
     * the limit.
     */
    @Test
    public void aFreeUserWithTenProductsIsSentToPurchase() {
        for (int i = 0; i < 9; i++) {
            add("General", "Item " + i, "", null);
        }
        HomeActivity.binding.mIvAddProduct.performClick();
        assertEquals(AddProductActivity.class.getName(), next().getComponent().getClassName());

        add("General", "Item 9", "", null);
        HomeActivity.binding.mIvAddProduct.performClick();
        assertEquals(PurchaseActivity.class.getName(), next().getComponent().getClassName());

        new PreferenceHelper(home.get()).putSubscriptionLifeTime(true);
        HomeActivity.binding.mIvAddProduct.performClick();
        assertEquals(AddProductActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void detailDialogShowsSharesAndDeletes() throws Exception {
        // Only Apple holds an image, so the image area its dialog shows comes from these bytes;
        // row 0 is Apple here.
        add("General", "Apple", "", png());
        add("General", "Bread", "", null);
        resumeHome();

        row(0).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Apple", ((TextView) detail.findViewById(R.id.product_name)).getText().toString());
        assertEquals("\u20b9 10", ((TextView) detail.findViewById(R.id.product_cost)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_dialog_image).getVisibility());
        // Sharing starts ACTION_SEND whose text begins with the product, category and unit lines,
        // and it dismisses the detail dialog.
        detail.findViewById(R.id.imageView_share).performClick();
        Intent share = next();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Product : Apple\nCategory : General\nUnit : 1 kg"));
        assertFalse(detail.isShowing());

        row(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_delete).performClick();
        // Confirming the delete removes only the tapped product; idling runs Home's refresh so the
        // list drops to one row.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, db.getDataProducts().size());
        assertEquals("Bread", db.getDataProducts().get(0).getProduct_Name());
        assertEquals(1, listed());
    }

    /**
     * The editor opens from the detail dialog's edit icon with the stored fields filled in;
     * removing the image and changing the sale stamps "Modified: " and stores a null image, then a
     * second edit opened by long press picks a new image and keeps the sale.
     */
    @Test
    public void editShowsTheFieldsSavesTheChangesAndRemovesOrReplacesTheImage() throws Exception {
        add("General", "Apple", "111", png());
        resumeHome();

        row(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView_edit).performClick();
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, next()).setup().get();
        assertEquals("Apple", ((TextView) edit.findViewById(R.id.mEdtProductName)).getText().toString());
        assertEquals("111", ((TextView) edit.findViewById(R.id.mEdtBarCode)).getText().toString());
        setText(edit, R.id.mEdtSale, "15");
        edit.findViewById(R.id.mIvSelectImage).performClick();
        // With an image held, a tap on the image opens a dialog offering removal instead of the
        // picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.constraintLayout_delete_image).performClick();
        edit.findViewById(R.id.mBtnSaveEditProduct).performClick();

        assertEquals(edit.getString(R.string.product_edited), ShadowToast.getTextOfLatestToast());
        ProductModel saved = db.getDataProducts().get(0);
        assertEquals("15", saved.getProduct_Sell());
        assertTrue(saved.getProduct_Time().startsWith("Modified: "));
        assertNull(saved.getProduct_Image());

        // A long press opens the editor too; with no image held, a tap picks a new one.
        resumeHome();
        row(0).performLongClick();
        edit = Robolectric.buildActivity(EditProductActivity.class, next()).setup().get();
        edit.findViewById(R.id.mIvSelectImage).performClick();
        answer(edit, picked(edit));
        edit.findViewById(R.id.mBtnSaveEditProduct).performClick();
        // The sale set in the first edit survives the second save, so the editor writes back the
        // fields it loaded.
        assertArrayEquals(PNG, Arrays.copyOf(db.getDataProducts().get(0).getProduct_Image(), 4));
        assertEquals("15", db.getDataProducts().get(0).getProduct_Sell());
    }

    /**
     * One holder bound to position 0 and then to position 1 models RecyclerView recycling:
     * position 0 hides the menu (INVISIBLE), and binding position 1 must set it VISIBLE again
     * rather than leave the hidden state.
     */
    @Test
    public void aRecycledCategoryRowShowsItsMenuAgain() {
        db.insertDataCategory("Fruit");
        RecAdapterCategory adapter = new RecAdapterCategory(home.get(), home.get(), db.getDataCategory(),
                new PreferenceHelper(home.get()));
        RecAdapterCategory.MyViewHolder holder = adapter.onCreateViewHolder(HomeActivity.binding.mRvProduct, 0);
        View menu = holder.itemView.findViewById(R.id.imageView3dots_manage_category);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, menu.getVisibility());
    }
}
