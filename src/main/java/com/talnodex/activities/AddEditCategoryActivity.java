/*
 * Lets the user create a category or rename and recolor an existing one, depending on extras
 * passed in the intent. onCreate reads those extras before initializeWidgets, because the toolbar
 * text and the preselected swatch both depend on isAdd and selectedColor. Tapping a swatch stores
 * its hex string in selectedColor. Tapping the first swatch instead opens a color wheel dialog,
 * which sets selectedColor when OK is pressed. The action button checks the trimmed name, strips
 * apostrophes, rejects a name already in the category list, writes through sqLiteDBHelper and then
 * goes back.
 */
package com.talnodex.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.intuit.sdp.R;
import com.talnodex.adapter.CategoryColorAdapter;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityAddEditCategoryBinding;
import com.talnodex.model.ColorModel;
import com.talnodex.util.AndUtils;
import com.talnodex.util.ConstantManager;
import com.talnodex.util.GridSpacingItemDecoration;
import com.talnodex.util.SQLiteDBHelper;
import com.talnodex.util.ViewUtils;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerDialog;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.util.ArrayList;
import java.util.List;

public class AddEditCategoryActivity extends BaseActivity {
    ActivityAddEditCategoryBinding binding;

    /**
     * Row id of the category being edited; it stays 0 when the extra is absent, as in add mode.
     */
    int catId;

    CategoryColorAdapter categoryColorAdapter;
    ArrayList<ColorModel> colorList = new ArrayList<>();
    /**
     * Hex color written with the category. It stays black unless a non-empty extra, a swatch tap
     * or the color wheel replaces it.
     */
    String selectedColor = "#000000";
    boolean isAdd = true;

    /**
     * Replaced in onCreate by the extra, which can be null if the caller omits it; setText(null)
     * then shows an empty field.
     */
    String oldCatName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddEditCategoryBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);


        // These reads must come before initializeWidgets, since setToolbar and fillColorList
        // branch on isAdd and fillColorList matches selectedColor.
        isAdd = getIntent().getBooleanExtra("isAdd", true);
        oldCatName = getIntent().getStringExtra("oldCatName");

        String color = getIntent().getStringExtra("selectedColor");
        // Only a non-empty extra overrides the default, so an edit without a stored color keeps
        // "#000000".
        if (color != null && !color.isEmpty()) {
            selectedColor = color;

        }
        catId = getIntent().getIntExtra("catId", 0);
        binding.edtCategoryName.setText(oldCatName);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        binding.statusBarView.setPadding(0, AndUtils.getStatusBarHeight(this), 0, 0);
        AndUtils.setBottomView(binding.bottomBarView);

        setToolbar();
        onClickListener();
        setAdapter();
    }

    private void setAdapter() {
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen._10sdp);
        binding.rvCategories.addItemDecoration(new GridSpacingItemDecoration(6, spacingInPixels, true));
        // The list has to be filled before the adapter is built, because the adapter gets its own
        // copy of the list.
        fillColorList();
        // The copy is a new ArrayList holding the same ColorModel objects, so the setSelected
        // calls below on colorList change what the adapter draws.
        categoryColorAdapter = new CategoryColorAdapter(new ArrayList<>(colorList), position -> {
            colorList.forEach(item -> {
                item.setSelected(false);
            });
            colorList.get(position).setSelected(true);
            categoryColorAdapter.notifyDataSetChanged();
            // Position 0 is the color wheel entry, whose own color is never used. Its value comes
            // from the dialog. If the dialog is cancelled, the previous selectedColor stays even
            // though the wheel entry is now marked.
            if (position != 0) {
                selectedColor = colorList.get(position).getColor();
            } else {
                showColorWheelPicker();
            }
        });
        binding.rvCategories.setAdapter(categoryColorAdapter);
    }

    private void showColorWheelPicker() {
        new ColorPickerDialog.Builder(this)
                .setTitle("Choose Color")
                .setPreferenceName("MyColorPickerDialog")
                .setPositiveButton(getString(android.R.string.ok), new ColorEnvelopeListener() {
                    @Override
                    public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                        // The hex code is prefixed with "#" so the value has the same form as the
                        // default stored here.
                        selectedColor = "#" + envelope.getHexCode();
                    }
                })
                .setNegativeButton(getString(android.R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .attachAlphaSlideBar(false)
                .attachBrightnessSlideBar(true)
                .setBottomSpace(12)
                .show();
    }

    /**
     * Builds one unselected ColorModel per ConstantManager.COLORS entry, then marks exactly one.
     * In add mode that is index 1, the first real swatch after the wheel, so COLORS needs at least
     * two entries. In edit mode it is the first entry whose color matches selectedColor ignoring
     * case; for example "#ff0000" matches "#FF0000". The return stops at that first match.
     */
    private void fillColorList() {
        ConstantManager.COLORS.forEach(item -> {
            colorList.add(new ColorModel(item, false));
        });
        if (isAdd) {
            colorList.get(1).setSelected(true);
        } else {
            for (ColorModel model : colorList) {
                if (model.getColor().equalsIgnoreCase(selectedColor)) {
                    model.setSelected(true);
                    return;
                }
            }
            // No preset matched, so the stored color is treated as a custom wheel color and the
            // wheel entry is marked.
            colorList.get(0).setSelected(true);
        }
    }

    private void setToolbar() {
        if (isAdd) {
            binding.mToolbar.mTvTitle.setText(getString(com.talnodex.R.string.add_category));
            binding.btnAddEdit.setText(getString(com.talnodex.R.string.add));
        } else {
            binding.mToolbar.mTvTitle.setText(getString(com.talnodex.R.string.edit_category_name));
            binding.btnAddEdit.setText(getString(com.talnodex.R.string.edit));
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title stays where it is.
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickListener() {
        ViewUtils.setThrottledClickListener(binding.btnAddEdit, v -> {
            if (isAdd) {
                addCategory();
            } else {
                editCategory();
            }
        });
        ViewUtils.setThrottledClickListener(binding.mToolbar.mIvBack, v -> getOnBackPressedDispatcher().onBackPressed());
    }

    /**
     * An unchanged name skips the duplicate check, so saving only a new color still works. The
     * name and the color are written by two separate update calls, name first.
     */
    private void editCategory() {
        if (binding.edtCategoryName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(com.talnodex.R.string.name_can_bot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is trimmed and every apostrophe is removed; for example " Kid's Toys " becomes
        // "Kids Toys". The comparison below uses this cleaned form.
        String newCatName = binding.edtCategoryName.getText().toString().trim().replace("'", "");
        if (!newCatName.equals(oldCatName)) {
            List<String> categoryNamesList = sqLiteDBHelper.getDataCategoryName();
            for (String name : categoryNamesList) {
                // An exact, case-sensitive match, so "fruit" is accepted even if "Fruit" exists.
                if (newCatName.equals(name)) {
                    Toast.makeText(this, getString(com.talnodex.R.string.can_not_edit_category_that_Already_exist), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        sqLiteDBHelper.updateCategoryName(catId, newCatName, oldCatName);
        sqLiteDBHelper.updateColor(catId, selectedColor);
        runOnUiThread(() -> getOnBackPressedDispatcher().onBackPressed());

    }

    /**
     * Counts existing categories equal to the cleaned name and inserts only when the count is
     * zero. Otherwise it stays on screen and shows a toast.
     */
    private void addCategory() {
        if (binding.edtCategoryName.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, getString(com.talnodex.R.string.name_can_bot_be_empty), Toast.LENGTH_SHORT).show();
            return;
        }
        // Compare against the same cleaned name that gets stored
        String newCatName = binding.edtCategoryName.getText().toString().trim().replace("'", "");
        int count = 0;
        // The read goes through a new SQLiteDBHelper, while the insert below uses the activity's
        // sqLiteDBHelper.
        List<String> categoryNamesList = new SQLiteDBHelper(this).getDataCategoryName();
        for (String name : categoryNamesList) {
            if (newCatName.equals(name)) {
                count = count + 1;
            }
        }
        if (count == 0) {
            sqLiteDBHelper.addDataCategory(newCatName, selectedColor);
            runOnUiThread(() -> getOnBackPressedDispatcher().onBackPressed());
        } else {
            Toast.makeText(this, getString(com.talnodex.R.string.cant_add_category_that_already_exists), Toast.LENGTH_SHORT).show();
        }
    }
}
