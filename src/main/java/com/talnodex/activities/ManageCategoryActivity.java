/*
 * Lists the stored categories, filters them as the user types, and adds new ones through a dialog.
 * Each keystroke in the search box rebuilds the list from sqLiteDBHelper.searchCategory. The add
 * button opens the dialog unless the user has no subscription and already has three or more
 * categories, in which case it opens PurchaseActivity. In the dialog, a valid name is saved only
 * after AdsUtils runs its interstitial callback, and only if it is not a duplicate.
 * setRecyclerView reloads the full list on create, on every resume and after each insert, and
 * shows or hides the search bar to match.
 */
package com.talnodex.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityManageCategoryBinding;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.CategoryModel;
import com.talnodex.util.RecAdapterCategory;
import com.talnodex.util.SQLiteDBHelper;

import java.util.ArrayList;

public class ManageCategoryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public and static, and reassigned each time onCreate runs, so it always points at the
     * binding of the most recently created instance of this screen.
     */
    public static ActivityManageCategoryBinding binding;
    /**
     * Replaced rather than updated each time the list reloads or the search text changes.
     */
    private RecAdapterCategory adapterCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initializeWidgets, because every helper below reaches its views through
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_manage_category);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        setToolbar();
        onClickListener();
        // onResume calls setRecyclerView as well, so on first show the list is loaded twice.
        setRecyclerView();
    }

    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.manage_category));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickListener() {
        binding.mEdtSearchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Single quotes are removed before querying, as they are before insert, so typing
                // "kid's" searches for "kids".
                String strSearch = String.valueOf(s).replace("'", "");
                // When the helper is null, the list keeps whatever adapter it already had.
                if (sqLiteDBHelper != null) {
                    ArrayList<CategoryModel> listCategory = sqLiteDBHelper.searchCategory(strSearch);
                    // A new adapter and layout manager are built on every text change, and they
                    // replace the ones set by setRecyclerView.
                    adapterCategory = new RecAdapterCategory(ManageCategoryActivity.this, ManageCategoryActivity.this, listCategory, preferenceHelper);
                    Context context = getApplicationContext();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                    binding.mRvCategory.setLayoutManager(layoutManager);
                    binding.mRvCategory.setAdapter(adapterCategory);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.mBtnAddCategory.setOnClickListener(this);
        binding.mToolbar.mIvBack.setOnClickListener(this);
    }

    private void addCategoryDialog() {
        Dialog dialog = new Dialog(ManageCategoryActivity.this);
        dialog.setContentView(R.layout.dialog_add_category);
        EditText edtGetCategoryName = dialog.findViewById(R.id.edit_text_get_category_name);
        edtGetCategoryName.setHint(getString(R.string.add_category));
        Button btnOk = dialog.findViewById(R.id.button_ok_adding_category);
        Button btnCancel = dialog.findViewById(R.id.button_cancel_adding_category);

        edtGetCategoryName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // The OK button is dimmed for empty names and the reserved "All Products" name
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!edtGetCategoryName.getText().toString().trim().isEmpty()) {
                    btnOk.setAlpha(1f);
                    btnOk.setTextColor(getResources().getColorStateList(R.color.sky_blue));
                } else {
                    btnOk.setAlpha(0.4f);
                    btnOk.setTextColor(getResources().getColorStateList(R.color.black));
                }
                // This check runs after the empty check so that it can override an enabled state;
                // for example, "  All Products " trims to the reserved name and dims the button
                // again.
                if (edtGetCategoryName.getText().toString().trim().equals("All Products")) {
                    btnOk.setAlpha(0.4f);
                    btnOk.setTextColor(getResources().getColorStateList(R.color.black));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnOk.setOnClickListener(v -> {
            // The button's alpha serves as the validity flag: below 1 means onTextChanged last
            // judged the name empty or reserved, and emptiness decides which of the two toasts is
            // shown.
            if (btnOk.getAlpha() < 1f) {
                if (edtGetCategoryName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(this, getString(R.string.cannot_be_empty), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, getString(R.string.invalid_category_name), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The lookup and insert sit inside the ad callback, so nothing is saved until
                // AdsUtils invokes it.
                AdsUtils.showAndAddCountInterstitialAds(ManageCategoryActivity.this, () -> {
                    int matchCount = 0;
                    // The trimmed, quote-stripped name is compared exactly and case-sensitively
                    // with every stored name, so "Food" and "food" count as different.
                    for (String s : new SQLiteDBHelper(this).getDataCategoryName()) {
                        if (edtGetCategoryName.getText().toString().trim().replace("'", "").equals(s)) {
                            matchCount++;
                        }
                    }
                    if (matchCount == 0) {
                        // The name is normalised the same way as in the duplicate check, so the
                        // stored value matches what was compared.
                        new SQLiteDBHelper(this).insertDataCategory(edtGetCategoryName.getText().toString().trim().replace("'", ""));
                        setRecyclerView();
                        dialog.dismiss();
                        binding.mLLSearchBar.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(this, getString(R.string.cant_add_category_that_already_exists), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Loads every category, installs a new adapter, and hides the search bar when the list is null
     * or empty.
     */
    private void setRecyclerView() {
        ArrayList<CategoryModel> listCategory = sqLiteDBHelper.getDataCategory();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());

        adapterCategory = new RecAdapterCategory(this, this, listCategory, preferenceHelper);
        binding.mRvCategory.setLayoutManager(layoutManager);
        binding.mRvCategory.setAdapter(adapterCategory);

        if (listCategory != null && !listCategory.isEmpty()) {
            binding.mLLSearchBar.setVisibility(View.VISIBLE);
        } else {
            binding.mLLSearchBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setRecyclerView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnAddCategory:
                // Without a subscription only three categories may be created
                if (!preferenceHelper.isSubscription()) {
                    // For example, with three categories stored, 3 >= 3 opens PurchaseActivity;
                    // with two, the dialog opens.
                    if (sqLiteDBHelper.getDataCategory().size() >= 3) {
                        startActivity(new Intent(this, PurchaseActivity.class));
                    } else {
                        addCategoryDialog();
                    }
                } else {
                    addCategoryDialog();
                }
                break;
            case R.id.mIvBack:
                // This is the last case, so no break is needed.
                onBackPressed();
        }
    }
}
