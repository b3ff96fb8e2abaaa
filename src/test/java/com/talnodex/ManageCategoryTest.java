/*
 * Drives category management: adding, renaming, recolouring and deleting categories through the
 * manage screen's dialogs and row popup menus, and adding or editing one through the separate
 * add/edit screen. The setup opens the manage screen from Home's drawer icon. Helpers add a
 * category through the add dialog, lay the RecyclerView out so a row's view holder exists, run a
 * row's popup item, and file a product under a category. Outcomes are checked both in the database
 * helper and on the static screen binding. A new database holds only General, so the first added
 * category is row 1.
 */
package com.talnodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.activities.AddEditCategoryActivity;
import com.talnodex.activities.HomeActivity;
import com.talnodex.activities.ManageCategoryActivity;
import com.talnodex.activities.PurchaseActivity;
import com.talnodex.util.PreferenceHelper;
import com.talnodex.util.SQLiteDBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ManageCategoryTest {

    private HomeActivity home;
    private ManageCategoryActivity manage;
    /**
     * Checks what the screens stored by reading categories, colours and products directly.
     */
    private SQLiteDBHelper db;

    // Home's drawer icon opens the manage screen
    @Before
    public void openManageFromHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Built on Home's context, so it reads the same database file as the app.
        db = new SQLiteDBHelper(home);
        HomeActivity.binding.mToolbar.mIvDrawer.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The drawer icon must open the manage screen, not some other one.
        assertEquals(ManageCategoryActivity.class.getName(), next.getComponent().getClassName());
        manage = Robolectric.buildActivity(ManageCategoryActivity.class, next).setup().get();
    }

    private Dialog add(String name) {
        ManageCategoryActivity.binding.mBtnAddCategory.performClick();
        // The add dialog is whichever dialog was shown last.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_get_category_name)).setText(name);
        dialog.findViewById(R.id.button_ok_adding_category).performClick();
        // Runs list updates posted by the OK click before callers read rows.
        shadowOf(Looper.getMainLooper()).idle();
        // Returned so callers can see whether it stayed open, as on a refused name, or closed on
        // success.
        return dialog;
    }

    private View row(int position) {
        RecyclerView rv = ManageCategoryActivity.binding.mRvCategory;
        // measure(0, 0) passes UNSPECIFIED specs; without measure and layout no view holders exist
        // and the lookup below returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        // Throws NullPointerException if the position did not fit in the 2000-pixel height.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void menu(int position, int itemId) {
        row(position).findViewById(R.id.imageView3dots_manage_category).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the chosen item, which is how the shadow popup
        // simulates picking an entry.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    private void product(String category) {
        // Only the first argument matters here: it files the product under category, so
        // getFilterProducts can count it.
        db.insertData(category, "Rice", "", "", "10", "12", "", "", "", null);
    }

    @Test
    public void addRefusesEmptyReservedAndDuplicateNamesAndSearches() {
        Dialog dialog = add(" ");
        // A blank name is refused with a toast and the dialog stays open for another try.
        assertEquals(home.getString(R.string.cannot_be_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // All Products is refused as a name even though no category of that name exists.
        add("All Products");
        assertEquals(home.getString(R.string.invalid_category_name), ShadowToast.getTextOfLatestToast());

        assertFalse(add("Food").isShowing());
        // Categories keep insertion order, General first.
        assertEquals(Arrays.asList("General", "Food"), db.getDataCategoryName());
        assertEquals("Food", ((TextView) row(1).findViewById(R.id.textView_manage_category_name)).getText().toString());
        add("Food");
        // A duplicate name is refused and nothing is inserted, so the count stays at two.
        assertEquals(home.getString(R.string.cant_add_category_that_already_exists), ShadowToast.getTextOfLatestToast());
        assertEquals(2, db.getDataCategoryName().size());

        ManageCategoryActivity.binding.mEdtSearchCategory.setText("Foo");
        // The search keeps rows whose name contains Foo: Food stays, General goes.
        assertEquals(1, ManageCategoryActivity.binding.mRvCategory.getAdapter().getItemCount());
    }

    @Test
    public void freeUserHoldsThreeCategoriesThenGoesToPurchase() {
        add("Food");
        add("Toys");
        // General plus Food and Toys is three, the free limit, so this click opens the purchase
        // screen instead of the add dialog.
        ManageCategoryActivity.binding.mBtnAddCategory.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(manage).getNextStartedActivity().getComponent().getClassName());
        assertEquals(3, db.getDataCategoryName().size());

        new PreferenceHelper(home).putSubscriptionLifeTime(true);
        // The subscription flag is checked at each click, so setting it now lets a fourth category
        // in.
        add("Tools");
        assertEquals(4, db.getDataCategoryName().size());
    }

    @Test
    public void renameTakesItsProductsAlongAndRefusesATakenName() {
        add("Food");
        product("Food");
        menu(1, R.id.popup_category_edit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_get_category_name)).setText("General");
        dialog.findViewById(R.id.button_ok_adding_category).performClick();
        // Renaming to an existing category is refused with its own edit message.
        assertEquals(home.getString(R.string.can_not_edit_category_that_Already_exist), ShadowToast.getTextOfLatestToast());

        // A keyboard's trailing space is trimmed, and the next rename still takes the products
        for (String name : new String[]{"Meals ", "Dinner"}) {
            // Row 1 is the renamed category each time, since General stays at row 0.
            menu(1, R.id.popup_category_edit);
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.edit_text_get_category_name)).setText(name);
            dialog.findViewById(R.id.button_ok_adding_category).performClick();
            // The first round stores Meals without its trailing space; the second renames Meals to
            // Dinner.
            assertEquals(Arrays.asList("General", name.trim()), db.getDataCategoryName());
            // The product moved with each rename, so it is filed under the new name.
            assertEquals(1, db.getFilterProducts(name.trim()).size());
        }
    }

    @Test
    public void recolourStoresTheSwatch() {
        add("Food");
        menu(1, R.id.popup_category_label_color);
        // The swatch card cardView10 stores #FF0000.
        ShadowDialog.getLatestDialog().findViewById(R.id.cardView10).performClick();
        assertEquals("#FF0000", db.getColor("Food"));
    }

    @Test
    public void deleteMovesProductsToGeneralWhichHasNoMenu() {
        // "General" has no menu
        assertEquals(View.INVISIBLE, row(0).findViewById(R.id.imageView3dots_manage_category).getVisibility());
        // General's row has its menu icon hidden, so only added categories can be edited or
        // deleted.
        add("Food");
        product("Food");
        menu(1, R.id.popup_category_delete);
        // Deletion is confirmed with the negative button in this dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("General"), db.getDataCategoryName());
        // The product survives the delete, moved under General.
        assertEquals(1, db.getFilterProducts("General").size());
        // The list shows only General again after the idle above.
        assertEquals(1, ManageCategoryActivity.binding.mRvCategory.getAdapter().getItemCount());
    }

    private AddEditCategoryActivity addEdit(Intent intent) {
        // Builds the add/edit screen from an Intent, as the app would, carrying isAdd and, for
        // edits, the old name, colour and id.
        return Robolectric.buildActivity(AddEditCategoryActivity.class, intent).setup().get();
    }

    private View swatch(AddEditCategoryActivity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rvCategories);
        rv.measure(0, 0);
        // Lays out a 1000-pixel square so swatch view holders up to position 10 exist.
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addEditCategoryAddsWithAGridColour() {
        AddEditCategoryActivity activity = addEdit(new Intent(home, AddEditCategoryActivity.class).putExtra("isAdd", true));
        // isAdd true gives the add title.
        assertEquals(home.getString(R.string.add_category), ((TextView) activity.findViewById(R.id.mTvTitle)).getText().toString());
        activity.findViewById(R.id.btnAddEdit).performClick();
        // Saving with no name is refused first.
        assertEquals(home.getString(R.string.name_can_bot_be_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edtCategoryName)).setText("General");
        activity.findViewById(R.id.btnAddEdit).performClick();
        // An existing name is refused here too, with the same message as the dialog.
        assertEquals(home.getString(R.string.cant_add_category_that_already_exists), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.edtCategoryName)).setText("Toys");
        // Swatch 10 is the colour #FF0000 stored below; its tick appears once clicked.
        swatch(activity, 10).findViewById(R.id.ivColor).performClick();
        assertEquals(View.VISIBLE, swatch(activity, 10).findViewById(R.id.ivSelect).getVisibility());
        activity.findViewById(R.id.btnAddEdit).performClick();
        assertEquals(Arrays.asList("General", "Toys"), db.getDataCategoryName());
        assertEquals("#FF0000", db.getColor("Toys"));
        // A successful add closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addEditCategoryRenamesAndRecoloursFromTheWheel() {
        add("Food");
        product("Food");
        // General is row 1, so Food is row 2; its colour #09D5EC is swatch 3
        AddEditCategoryActivity activity = addEdit(new Intent(home, AddEditCategoryActivity.class)
                .putExtra("isAdd", false).putExtra("oldCatName", "Food")
                .putExtra("selectedColor", db.getColor("Food")).putExtra("catId", 2));
        // isAdd false switches the title to edit.
        assertEquals(home.getString(R.string.edit_category_name), ((TextView) activity.findViewById(R.id.mTvTitle)).getText().toString());
        // The colour passed in selectedColor preselects its swatch.
        assertEquals(View.VISIBLE, swatch(activity, 3).findViewById(R.id.ivSelect).getVisibility());

        ((EditText) activity.findViewById(R.id.edtCategoryName)).setText("Meals");
        // Swatch 0 opens a colour wheel dialog instead of choosing a fixed colour.
        swatch(activity, 0).findViewById(R.id.ivColor).performClick();
        // The wheel is an androidx AlertDialog, so it comes from ShadowDialog, not
        // ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog wheel = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        wheel.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs what OK posted before saving, so the chosen colour is in place.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnAddEdit).performClick();
        assertEquals(Arrays.asList("General", "Meals"), db.getDataCategoryName());
        // The rename takes the category's product along.
        assertEquals(1, db.getFilterProducts("Meals").size());
        // The wheel starts on white, and its OK stores that as #AARRGGBB
        assertEquals("#FFFFFFFF", db.getColor("Meals"));
    }
}
