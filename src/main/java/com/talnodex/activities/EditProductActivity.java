/*
 * Lets the user edit one stored product. The launching intent supplies the product's id, its text
 * fields and its image bytes, which fill the form, and saving writes the edited values back
 * through sqLiteDBHelper.editData under the same id. The image lives in two byte-array fields that
 * move together: picking a photo replaces both, deleting it in the preview dialog clears both, and
 * save writes product_image. A barcode scan fills the barcode field, and the category dialog lists
 * names read from the database. After a save the screen closes and, while the stored rating count
 * is below two, an in-app review is requested.
 */
package com.talnodex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanOptions;
import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityEditProductBinding;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.AndUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class EditProductActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    ActivityEditProductBinding binding;

    /**
     * Database key of the product being edited, read from the intent, so edits overwrite that row;
     * it is 0 when the extra is missing.
     */
    private int product_id;

    /**
     * product_image is what save writes; image tracks the picture currently shown and decides
     * whether a tap on the image opens the picker (null) or the preview-and-delete dialog.
     */
    byte[] product_image;
    byte[] image;
    Uri imageUri;

    /**
     * Holds the result of the last successful review request and is passed straight to
     * launchReviewFlow.
     */
    ReviewInfo reviewInfo;
    private ReviewManager reviewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_product);
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        setToolbar();
        // The review manager is created up front so showRateApp can use it after any later save.
        initReview();
        Intent intent = getIntent();
        // These extra keys must match the ones the launching screen puts, or the fields open
        // blank.
        product_id = intent.getIntExtra("product_id", 0);
        String product_name = intent.getStringExtra("product_name");
        String product_category = intent.getStringExtra("product_category");
        String product_unit = intent.getStringExtra("product_size/weight");
        String product_quantity = intent.getStringExtra("product_quantity");
        String product_purchase = intent.getStringExtra("product_cost");
        String product_sell = intent.getStringExtra("product_sell");
        String product_description = intent.getStringExtra("product_description");
        String barcode = intent.getStringExtra("barcode");
        product_image = intent.getByteArrayExtra("product_image");
        // Both fields start from the same array, so an existing image counts as selected and
        // tapping it opens the delete dialog rather than the picker.
        image = product_image;
        if (product_image != null) {
            Bitmap bmp = BitmapFactory.decodeByteArray(product_image, 0, product_image.length);
            // decodeByteArray returns null when the bytes are not a decodable image; the
            // placeholder icon is shown in that case.
            if (bmp != null) {
                Glide.with(this).load(bmp).transform(new CenterCrop(), new RoundedCorners(35)).into(binding.mIvSelectImage);
            } else {
                binding.mIvSelectImage.setImageResource(R.drawable.icon_capture_select_image);
            }
        }

        binding.mEdtCategory.setText(product_category);
        binding.mEdtProductName.setText(product_name);
        binding.mEdtUnit.setText(product_unit);
        binding.mEdtCost.setText(product_purchase);
        binding.mEdtSale.setText(product_sell);
        binding.mEdtDescription.setText(product_description);
        binding.mEdtQuantity.setText(product_quantity);
        binding.mEdtBarCode.setText(barcode);
        onClickListener();
    }

    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.edit_product));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickListener() {
        binding.mBtnSaveEditProduct.setOnClickListener(this);
        binding.mToolbar.mIvBack.setOnClickListener(this);
        binding.mIvSelectImage.setOnClickListener(this);
        binding.mLLCategory.setOnClickListener(this);
        // Lets the multi-line description scroll inside the outer scroll view. On down, up or
        // scroll events the parent is told not to intercept; with two lines or fewer it gets the
        // touch back, so the page still scrolls. Returning false keeps normal text editing.
        binding.mEdtDescription.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_SCROLL || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.scrollView.requestDisallowInterceptTouchEvent(true);
            }
            if (binding.mEdtDescription.getLineCount()<=2){
                binding.scrollView.requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        binding.mLLSanBarcode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mBtnSaveEditProduct:
                AndUtils.hideKeyboard(this);
                // Saves only when name, cost and sale price are filled and the database helper
                // exists; otherwise the required-fields toast shows, and it also shows when the
                // helper is null.
                if (product_validation() && sqLiteDBHelper != null) {
                    // The whole save runs in the callback passed to the interstitial ad helper, so
                    // the fields are read when that callback runs, not at the moment of the tap.
                    AdsUtils.showAndAddCountInterstitialAds(this,() -> {
                        String category = binding.mEdtCategory.getText().toString();
                        String product_name = binding.mEdtProductName.getText().toString();
                        String unit = binding.mEdtUnit.getText().toString();
                        String quantity = binding.mEdtQuantity.getText().toString();
                        String purchase = binding.mEdtCost.getText().toString();
                        String sell = binding.mEdtSale.getText().toString();
                        String description = binding.mEdtDescription.getText().toString();
                        String barCode = binding.mEdtBarCode.getText().toString();
                        // A non-null image replaces product_image; after a delete both are null,
                        // so save writes a null image.
                        if (image != null) {
                            product_image = image;
                        }

                        // An empty category is stored as the localized general label instead.
                        if (category.isEmpty()) {
                            category = getString(R.string.general);
                        }
                        // Pattern is year/month/day then a 12-hour time with AM/PM in the device
                        // locale, so a save at 14:05 shows its time as 2:05 PM, behind the
                        // localized modified label.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd h:mm a", Locale.getDefault());
                        String formattedDate = dateFormat.format(new Date());
                        String modifiedDate = getString(R.string.modified) + ": " + formattedDate;
                        // Only the name has apostrophes removed; every other field is stored
                        // exactly as typed.
                        sqLiteDBHelper.editData(product_id, category, product_name.replace("'", ""), unit,
                                quantity, purchase, sell, description, barCode, modifiedDate, product_image);
                        Toast.makeText(this, getString(R.string.product_edited), Toast.LENGTH_SHORT).show();
                        // The screen is closed before the review request; the prompt is still
                        // asked for while fewer than two ratings have been recorded.
                        onBackPressed();

                        if (preferenceHelper.getRatingCount()<2) {
                            showRateApp();
                        }
                    });
                } else {
                    Toast.makeText(this, getString(R.string.product_name_cost_and_sell_price_are_required), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mIvSelectImage:
                // With no image the picker opens with a square crop and a 500 by 500 limit under
                // request code 10, the code onActivityResult checks for.
                if (image == null) {
                    ImagePicker.with(EditProductActivity.this).crop(1f, 1f)
                            .compress(100).maxResultSize(500, 500).start(10);
                } else {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_show_image_delete);
                    ConstraintLayout cons_delete_image = dialog.findViewById(R.id.constraintLayout_delete_image);
                    ImageView imageViewing = dialog.findViewById(R.id.imageViewing);
                    // The preview decodes product_image. Deleting clears both arrays and restores
                    // the placeholder icon, so the next tap opens the picker again.
                    if (product_image != null) {
                        imageViewing.setImageBitmap(BitmapFactory.decodeByteArray(product_image, 0, product_image.length));
                    }
                    cons_delete_image.setOnClickListener(view -> {
                        image = null;
                        product_image = null;
                        dialog.dismiss();
                        binding.mIvSelectImage.setImageResource(R.drawable.icon_capture_select_image);
                    });
                    dialog.show();
                }
                break;
            case R.id.mLLCategory:
                showCategories();
                break;
            case R.id.mLLSanBarcode:
                scanCode();
                break;
        }
    }

    private void scanCode() {
        ScanOptions options = new ScanOptions();
        options.setBeepEnabled(true); //Sound or not
        options.setOrientationLocked(false); //Locked screen or not
        options.setCaptureActivity(CaptureActivity.class);
        options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES);
        // The scan result comes back through barLauncher.
        barLauncher.launch(options);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the activity
     * result API requires. A null content means the scan was cancelled, and the barcode field is
     * then left unchanged.
     */
    ActivityResultLauncher<ScanOptions> barLauncher = registerForActivityResult(new ScanContract(), result -> {
        if (result.getContents() != null) {
            binding.mEdtBarCode.setText(result.getContents());
        }
    });

    /**
     * The name is checked after trimming, while cost and sale are only checked for being non-empty
     * without trimming.
     */
    public boolean product_validation() {
        return !TextUtils.isEmpty(binding.mEdtProductName.getText().toString().trim())
                && !TextUtils.isEmpty(binding.mEdtSale.getText().toString())
                && !TextUtils.isEmpty(binding.mEdtCost.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 with RESULT_OK is handled; any other result goes only to the base
        // class.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            imageUri = Objects.requireNonNull(data).getData();
            if (imageUri != null) {
                binding.mIvSelectImage.setVisibility(View.VISIBLE);
                // The picked image is encoded again as PNG, a lossless format, so the quality
                // argument 0 does not change it. Both image fields take the new bytes for save to
                // store. If opening the stream fails, the previous image stays.
                try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                    Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    selectedImage.compress(Bitmap.CompressFormat.PNG, 0, baos);
                    byte[] imageInByte = baos.toByteArray();
                    image = imageInByte;
                    product_image = imageInByte;
                    Bitmap bmp = BitmapFactory.decodeByteArray(image, 0, image.length);
                    Glide.with(this).load(bmp).transform(new CenterCrop(), new RoundedCorners(35)).into(binding.mIvSelectImage);
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Does nothing when the database helper is null. Picking a name writes it into the category
     * field and closes the list.
     */
    private void showCategories() {
        if (sqLiteDBHelper != null) {
            final AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
            builderSingle.setTitle(getString(R.string.choose_category));
            final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
            arrayAdapter.addAll(sqLiteDBHelper.getDataCategoryName());
            builderSingle.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
            builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
                String strName = arrayAdapter.getItem(which);
                AlertDialog.Builder builderInner = new AlertDialog.Builder(this);
                builderInner.setMessage(strName);
                builderInner.setTitle(getString(R.string.your_selected_category_is));
                builderInner.setPositiveButton(getString(R.string.ok), (dialog1, which1) -> {
                });
                binding.mEdtCategory.setText(strName);
                dialog.dismiss();
            });
            builderSingle.show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Save and the toolbar back arrow both close the screen through this method.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void initReview() {
        reviewManager = ReviewManagerFactory.create(this);
    }

    //show rate app dialog
    public void showRateApp() {
        // Asks for review info asynchronously and launches the flow only on success. When that
        // flow completes, whatever its outcome, putRatingCount is called; this is the count that
        // save checks against two.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
                reviewManager.launchReviewFlow(this, reviewInfo).addOnCompleteListener(taskResult ->
                        preferenceHelper.putRatingCount());
            }
        });
    }
}
