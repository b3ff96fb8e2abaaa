/*
 * Collects a new product's fields, an optional picked image and an optional scanned barcode, then
 * inserts them as one row through the inherited sqLiteDBHelper. onCreate binds the layout, and
 * initializeWidgets wires the toolbar, the review manager, the ads SDK and the tap handlers.
 * onClick then routes each tap by view id. The picker result arrives in onActivityResult under
 * request code 10 and is re-encoded into PNG bytes, which the image field holds until save; a
 * scanned barcode arrives through barLauncher. Category picking, scanning and the after-save steps
 * run only once AdsUtils calls back from its interstitial helper.
 */
package com.talnodex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.base.MyApplication;
import com.talnodex.databinding.ActivityAddProductBinding;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.AndUtils;
import com.talnodex.util.ConstantManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AddProductActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    ActivityAddProductBinding binding;
    /**
     * Content URI of the last picked image, shown again in the preview dialog.
     */
    Uri imageUri;
    /**
     * PNG bytes of the picked image that are passed to insertData on save. Null means there is no
     * image, and then a tap on the select-image view opens the picker instead of the preview
     * dialog.
     */
    byte[] image;
    /**
     * Holds this activity. It is set in initializeWidgets and again right before a save, and
     * cleared when the activity is destroyed.
     */
    public static Context addProductContext;

    /**
     * Receives the scan result. Null contents means the scan was cancelled or read nothing, so the
     * barcode field keeps its current text.
     */
    ActivityResultLauncher<ScanOptions> barLauncher = registerForActivityResult(new ScanContract(), result ->
    {
        if(result.getContents() != null)
        {
            binding.mEdtBarCode.setText(result.getContents());
        }
    });

    ReviewInfo reviewInfo;
    /**
     * Created in initReview during initializeWidgets, which has to run before showRateApp can use
     * it.
     */
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_product);
        // Must come after the binding is set, since every setup step reaches views through the
        // binding.
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        setToolbar();
        initReview();

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, initializationStatus -> {

        });

        addProductContext = this;

        // The scrolling movement method lets the multi-line description scroll its own text inside
        // the outer scroll view.
        binding.mEdtDescription.setVerticalScrollBarEnabled(true);
        binding.mEdtDescription.setMovementMethod(new ScrollingMovementMethod());

        onClickListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.add_product));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickListener() {
        binding.mToolbar.mIvBack.setOnClickListener(this);
        binding.mIvSelectImage.setOnClickListener(this);
        binding.layoutCategory.setOnClickListener(this);
        binding.mEdtDescription.setOnTouchListener((view, event) -> {
            // Let the description field scroll itself instead of the outer scroll view.
            switch (event.getAction()) {
                case MotionEvent.ACTION_SCROLL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_DOWN:
                    binding.scrollView.requestDisallowInterceptTouchEvent(true);
                    break;
            }
            // With two or fewer lines there is nothing to scroll, so the outer scroll view gets
            // the gesture back.
            if (binding.mEdtDescription.getLineCount() <= 2) {
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
            // Returning false leaves the event to the EditText's own handling, such as placing the
            // cursor.
            return false;
        });
        binding.mLLSanBarcode.setOnClickListener(this);
        binding.mBtnSaveProduct.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mIvSelectImage:
                // The flag is cleared while the picker is away and is set back to true at the end
                // of onActivityResult.
                MyApplication.isOpen = false;


                // With no image held, the picker opens with a square crop capped at 500 by 500
                // pixels, under request code 10, which onActivityResult matches.
                if (image == null) {
                    try {
                        ImagePicker.with(this)
                                .crop(1, 1)
                                .compress(100)
                                .maxResultSize(500, 500)
                                .start(10);
                    } catch (Exception e) {

                    }
                }
                else {
                    // With an image held, the image is shown in a dialog instead. Its delete area
                    // drops the bytes and restores the placeholder icon, so the next tap opens the
                    // picker again.
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_show_image_delete);

                    ConstraintLayout deleteImageLayout
                            = dialog.findViewById(R.id.constraintLayout_delete_image);
                    ImageView imageViewing = dialog.findViewById(R.id.imageViewing);

                    imageViewing.setImageURI(imageUri);

                    deleteImageLayout.setOnClickListener(view -> {

                        image = null;
                        dialog.dismiss();
                        binding.mIvSelectImage.setImageResource(R.drawable.icon_capture_select_image);
                    });

                    dialog.show();

                }
                break;
            case R.id.layoutCategory:
                // The category list and the scanner open only after the interstitial helper calls
                // back.
                AdsUtils.showAndAddCountInterstitialAds(AddProductActivity.this, this::showCategories);
                break;
            case R.id.mLLSanBarcode:
                AdsUtils.showAndAddCountInterstitialAds(AddProductActivity.this, this::scanCode);
                break;
            case R.id.mBtnSaveProduct:
                AndUtils.hideKeyboard(this);
                // Saving needs a product name, a sale price, a cost and a database helper. If any
                // of these is missing, the toast in the else branch is shown instead.
                if (product_validation() && sqLiteDBHelper != null) {
                        String category_name = binding.mEdtCategory.getText().toString();
                        String product_name = binding.mEdtProductName.getText().toString();
                        String unit = binding.mEdtUnit.getText().toString();
                        String quantity = binding.mEdtQuantity.getText().toString();
                        String cost = binding.mEdtCost.getText().toString();
                        String sale = binding.mEdtSale.getText().toString();
                        String description = binding.mEdtDescription.getText().toString();
                        String barCode = binding.mEdtBarCode.getText().toString();
                        // An empty category is stored under the localized general category name.
                        if (category_name.isEmpty()) {
                            category_name = getString(R.string.general);
                        }


                        // The date is stored as display text: the localized created label, a
                        // colon, then the date with a 12-hour time and an AM/PM marker in the
                        // device locale.
                        String date = new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault()).format(new Date());
                        date = getString(R.string.created) + ": " + date;

                        // Single quotes are stripped from the product name only. The other fields
                        // are stored as typed, and quantity, cost and sale stay strings.
                        sqLiteDBHelper.insertData(category_name, product_name.replace("'",""),
                                unit, quantity, cost, sale, description,
                                barCode, date, image);

                        addProductContext = this;
                        ConstantManager.last_activity = this;

                        // The toast, closing the screen, the home screen update and the rating
                        // prompt all wait for the interstitial callback.
                        AdsUtils.showAndAddCountInterstitialAds(AddProductActivity.this, () -> {
                            Toast.makeText(this, getString(R.string.product_added), Toast.LENGTH_SHORT).show();
                            finish();
                            onBackPressed();


                            // Runs only when the product table reads as empty and HomeActivity's
                            // static binding is set.
                            if(sqLiteDBHelper.getDataProducts().isEmpty() && HomeActivity.binding != null)
                            {
                                if (HomeActivity.binding.mLLSearchBar != null) {
                                    HomeActivity.binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                                    HomeActivity.binding.mLLSearchBar.setVisibility(View.GONE);
                                } else {
                                    HomeActivity.binding.mIvNoDataFound.setVisibility(View.GONE);
                                    HomeActivity.binding.mLLSearchBar.setVisibility(View.VISIBLE);
                                }
                            }


                            // The prompt is offered while the stored rating count is below 2; each
                            // completed review flow calls putRatingCount.
                            if(preferenceHelper.getRatingCount() < 2)
                            {
                                showRateApp();
                            }

                        });

                }
                else
                {
                    Toast.makeText(this, getString(R.string.product_name_cost_and_sell_price_are_required)
                            , Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }


    /**
     * Accepts every barcode format the scanner supports, beeps on a read and does not lock
     * orientation; the result goes to barLauncher's callback.
     */
    private void scanCode() {
        ScanOptions options = new ScanOptions();
        options.setBeepEnabled(true);
        options.setOrientationLocked(false);
        options.setCaptureActivity(CaptureActivity.class);
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        barLauncher.launch(options);
    }

    /**
     * Only the name is trimmed before the empty check. Sale and cost count as present if they hold
     * any character, spaces included.
     */
    public boolean product_validation() {
        return !TextUtils.isEmpty(binding.mEdtProductName.getText().toString().trim())
                && !TextUtils.isEmpty(binding.mEdtSale.getText().toString())
                && !TextUtils.isEmpty(binding.mEdtCost.getText().toString());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled pick leave image, imageUri and the preview as they
        // were.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // image picked successfully
            imageUri = Objects.requireNonNull(data).getData();

            if (imageUri != null) {
                binding.mIvSelectImage.setVisibility(View.VISIBLE);

                Bitmap bitmap = null;
                try {
                    // The picked image is decoded and compressed again as PNG, where the quality
                    // argument has no effect because the format is lossless. The bytes are kept in
                    // image, and the preview is decoded back from those same bytes.
                    try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                        bitmap = BitmapFactory.decodeStream(imageStream);
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    image = byteArrayOutputStream.toByteArray();
                    Bitmap newImage = BitmapFactory.decodeByteArray(image, 0, image.length);

                    // Glide shows the bitmap center-cropped with a corner radius of 35 pixels.
                    Glide.with(this)
                            .load(newImage)
                            .transform(

                                    new CenterCrop(), // scale to fill the ImageView and crop any extra
                                    new RoundedCorners(35))
                            .into(binding.mIvSelectImage);


                } catch (IOException e) {
                }
            }

        }

        // Runs for every result, including cancelled picks and other request codes, restoring the
        // flag that was cleared before the picker opened.
        MyApplication.isOpen = true;
    }

    /**
     * Does nothing without a database helper. Otherwise it lists the category names from the
     * database, and choosing one fills the category field.
     */
    private void showCategories() {
        if(sqLiteDBHelper != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.choose_category));

            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
            arrayAdapter.addAll(sqLiteDBHelper.getDataCategoryName());

            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                binding.mEdtCategory.clearFocus();
                dialog.dismiss();
            });
            builder.setAdapter(arrayAdapter, (dialog, which) -> {
                String strName = arrayAdapter.getItem(which);

                AlertDialog.Builder builderInner = new AlertDialog.Builder(this);
                builderInner.setMessage(strName);
                builderInner.setTitle(getString(R.string.your_selected_category_is));
                builderInner.setPositiveButton(getString(R.string.ok), (dialog1, which1) -> {

                });

                // The activity's TextWatcher is detached while the text is set, so this
                // programmatic change does not reach its callbacks, and is then attached again.
                binding.mEdtCategory.removeTextChangedListener(this);
                binding.mEdtCategory.setText(strName);
                binding.mEdtCategory.clearFocus();
                binding.mEdtCategory.addTextChangedListener(this);
                dialog.dismiss();
            });

            builder.show();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        addProductContext = null;
        ConstantManager.last_activity = null;
    }

    private void initReview() {
        reviewManager = ReviewManagerFactory.create(this);
    }


    /**
     * Requests review info asynchronously. If that request fails, no flow is shown and the rating
     * count stays as it was.
     */
    public void showRateApp() {
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
                Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
                flow.addOnCompleteListener(task1 -> {
                    // The flow has finished, whatever its result.
                    preferenceHelper.putRatingCount();
                });
            }
        });
    }
}
