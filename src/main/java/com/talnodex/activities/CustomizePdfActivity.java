/*
 * Lets the user choose how a PDF header is built ("default", "custom" or "none") and, for custom,
 * enter contact details and a logo; everything is stored through preferenceHelper.
 * initializeWidgets calls setInitialSettings to fill the fields and checkboxes from stored values
 * before onClickListener attaches the change listeners, so restoring those states fires no
 * listener. Checking a box stores its type at once and unchecks the other two; the custom box
 * needs a subscription and otherwise opens PurchaseActivity. The logo is stored as soon as it is
 * picked, while the text details are stored only by the save button.
 */
package com.talnodex.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityCustomizePdfBinding;
import com.talnodex.util.AndUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class CustomizePdfActivity extends BaseActivity implements View.OnClickListener {

    private ActivityCustomizePdfBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customize_pdf);

        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        setToolbar();

        setInitialSettings();

        onClickListener();
    }

    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.pdf_settings));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onClickListener() {
        binding.mToolbar.mIvBack.setOnClickListener(this);

        // Checking default hides the custom header fields and stores the type. Unchecking does
        // nothing here, so the stored type stays until another box is checked.
        binding.mChkDefault.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                binding.mLLCustomizeHeader.setVisibility(View.GONE);
                preferenceHelper.putPDFSettingType("default");
                binding.mChkCustomLogoAndText.setChecked(false);
                binding.mChkNone.setChecked(false);
            }
        });

        binding.mChkCustomLogoAndText.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a subscription the box is reset and the purchase screen opens. With one,
            // checking unchecks the other two boxes, shows the header fields, stores the type and
            // reloads any stored logo.
            if (preferenceHelper.isSubscription()) {
                if (isChecked) {
                    binding.mChkDefault.setChecked(false);
                    binding.mChkNone.setChecked(false);
                    binding.mChkCustomLogoAndText.setChecked(true);

                    binding.mLLCustomizeHeader.setVisibility(View.VISIBLE);
                    preferenceHelper.putPDFSettingType("custom");

                    // The stored logo is the Base64 text of PNG bytes written by onActivityResult;
                    // it is decoded back to a bitmap for the preview.
                    if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingImage())) {
                        String encodedImage = preferenceHelper.getPDFSettingImage();
                        if (!encodedImage.equalsIgnoreCase("")) {
                            byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
                            Bitmap newImage = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                            Glide.with(this)
                                    .load(newImage)
                                    .transform(
                                            new CenterCrop(), // scale to fill the ImageView and crop any extra
                                            new RoundedCorners(35)
                                    ).into(binding.mIvPDFImage);
                        }
                    }
                }
            }
            else
            {
                binding.mChkCustomLogoAndText.setChecked(false);
                startActivity(new Intent(this, PurchaseActivity.class));
            }

        });

        // Works like the default box: checking none unchecks the others, hides the header fields
        // and stores the type.
        binding.mChkNone.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked)
            {
                binding.mChkDefault.setChecked(false);
                binding.mChkCustomLogoAndText.setChecked(false);
                binding.mLLCustomizeHeader.setVisibility(View.GONE);
                preferenceHelper.putPDFSettingType("none");
            }

        });

        binding.mIvPDFImage.setOnClickListener(this);
        binding.mBtnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.mIvPDFImage:
                // Opens the logo picker with a square crop capped at 500 by 500 pixels, under
                // request code 10, which onActivityResult matches.
                ImagePicker.with(this)
                        .crop(1, 1)
                        .compress(100)
                        .maxResultSize(500, 500)
                        .start(10);
                break;
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mBtnSave:
                // The text fields are checked and stored only when the stored type is custom; for
                // default, none or no type, save just goes back. Name, email (present and valid)
                // and phone are required, checked in that order, and only the first failure is
                // reported. Address and website may be empty.
                if(!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType())
                        && preferenceHelper.getPDFSettingType().equals("custom"))
                {
                    if(AndUtils.isCheckStringNullOrEmpty(binding.mEdtName.getText().toString()))
                    {
                        Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
                    }
                    else if(AndUtils.isCheckStringNullOrEmpty(binding.mEdtEmail.getText().toString())
                            )
                    {
                        Toast.makeText(this, getString(R.string.please_enter_email), Toast.LENGTH_SHORT).show();
                    }
                    else if(!AndUtils.isValidEmail(binding.mEdtEmail.getText().toString())
                            )
                    {
                        Toast.makeText(this, getString(R.string.please_enter_valid_email), Toast.LENGTH_SHORT).show();
                    }
                    else if(AndUtils.isCheckStringNullOrEmpty(binding.mEdtPhoneNumber.getText().toString())
                            )
                    {
                        Toast.makeText(this, getString(R.string.please_enter_phone_number), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        preferenceHelper.putPDFSettingName(binding.mEdtName.getText().toString());
                        preferenceHelper.putPDFSettingEmail(binding.mEdtEmail.getText().toString());
                        preferenceHelper.putPDFSettingAddress(binding.mEdtAddress.getText().toString());
                        preferenceHelper.putPDFSettingPhoneNumber(binding.mEdtPhoneNumber.getText().toString());
                        preferenceHelper.putPDFSettingWebsite(binding.mEdtWebsite.getText().toString());

                        onBackPressed();
                    }
                }
                else
                {
                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Stored text values fill the fields, with empty text where a value is missing.
     */
    private void setInitialSettings()
    {
        binding.mEdtName.setText(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingName())
                ? "" : preferenceHelper.getPDFSettingName());
        binding.mEdtEmail.setText(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingEmail())
                ? "" : preferenceHelper.getPDFSettingEmail());
        binding.mEdtAddress.setText(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingAddress())
                ? "" : preferenceHelper.getPDFSettingAddress());
        binding.mEdtPhoneNumber.setText(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingPhoneNumber())
                ? "" : preferenceHelper.getPDFSettingPhoneNumber());
        binding.mEdtWebsite.setText(AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingWebsite())
                ? "" : preferenceHelper.getPDFSettingWebsite());


        // Each checkbox is checked only when the stored type equals its own key, so an unset or
        // unknown type leaves all three unchecked and the header fields hidden.
        boolean isPDFSettingDefault = !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType())
                && preferenceHelper.getPDFSettingType().equals("default");
        binding.mChkDefault.setChecked(isPDFSettingDefault);


        boolean isPDFSettingCustom = !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType())
                && preferenceHelper.getPDFSettingType().equals("custom");
        if(isPDFSettingCustom)
        {
            binding.mChkCustomLogoAndText.setChecked(true);

            binding.mLLCustomizeHeader.setVisibility(View.VISIBLE);

            // The same Base64 decoding as in the custom listener, so a reopened screen shows the
            // saved logo.
            if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingImage())) {
                String encodedImage = preferenceHelper.getPDFSettingImage();
                if (!encodedImage.equalsIgnoreCase("")) {
                    byte[] byteArray = Base64.decode(encodedImage, Base64.DEFAULT);
                    Bitmap newImage = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

                    Glide.with(this)
                            .load(newImage)
                            .transform(

                                    new CenterCrop(), // scale to fill the ImageView and crop any extra
                                    new RoundedCorners(35))
                            .into(binding.mIvPDFImage);
                }
            }
        }
        else
        {
            binding.mChkCustomLogoAndText.setChecked(false);
            binding.mLLCustomizeHeader.setVisibility(View.GONE);
        }


        boolean isPDFSettingNone = !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingType())
                && preferenceHelper.getPDFSettingType().equals("none");
        binding.mChkNone.setChecked(isPDFSettingNone);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick under request code 10 is handled.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            // image picked successfully, store it as the PDF logo
            Uri imageUri = Objects.requireNonNull(data).getData();

            if (imageUri != null) {
                // The image is decoded, compressed again as PNG and shown from those bytes, then
                // stored at once as Base64, whether or not save is pressed later.
                Bitmap bitmap = null;
                try {
                    try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                        bitmap = BitmapFactory.decodeStream(imageStream);
                    }
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                    byte[] imageByte = byteArrayOutputStream.toByteArray();
                    Bitmap newImage = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);

                    Glide.with(this)
                            .load(newImage)
                            .transform(

                                    new CenterCrop(), // scale to fill the ImageView and crop any extra
                                    new RoundedCorners(35))
                            .into(binding.mIvPDFImage);


                    // Base64.DEFAULT breaks the output into lines; the loaders decode with the
                    // same flag, which accepts those line breaks.
                    String encodedImage = Base64.encodeToString(imageByte, android.util.Base64.DEFAULT);
                    preferenceHelper.putPDFSettingImage(encodedImage);

                } catch (IOException e) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling, so every exit here, including a successful
        // save, closes the screen.
        super.onBackPressed();
        finish();
    }
}
