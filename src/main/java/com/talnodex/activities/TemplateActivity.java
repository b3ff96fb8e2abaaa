/*
 * Lets the user pick one of five PDF layouts for a price list, plus a font, a color and an
 * optional header and footer, and previews the result before export. The display flags and
 * category arrive as intent extras in initializeWidgets. The chosen template name, font, color and
 * footer image live in preferenceHelper, which every picker writes and every rebuild reads.
 * onResume, a template tap or a picker change leads to setPDFData or createPDFPath, which call
 * CreatePDF to write timestamped cache files and load the result into pdfView. The export button
 * passes the same flags and check box states to ViewPdfScreen, gated by an export count and a
 * subscription check.
 */
package com.talnodex.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talnodex.R;
import com.talnodex.adapter.ColorAdapter;
import com.talnodex.adapter.FontAdapter;
import com.talnodex.adapter.TemplateAdapter;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityTemplateBinding;
import com.talnodex.template.CreatePDF;
import com.talnodex.template.TemplateModel;
import com.talnodex.util.AndUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the back, settings and export views; the two check boxes use their own lambdas
 * set up in onClickListener.
 */
public class TemplateActivity extends BaseActivity implements View.OnClickListener {

    //Data binding of the layout
    private ActivityTemplateBinding binding;

    //Generated PDF path and intent data
    private String path = "";
    /**
     * Can become null when extras exist but the Category key is absent, because getString returns
     * null for a missing key.
     */
    private String categoryName = "";
    private boolean isShowCategory = false;
    private boolean isShowUnit = false;
    private boolean isShowQuantity = false;
    private boolean isShowCostPrice = false;
    private boolean isShowSalePrice = false;
    /**
     * Only forwarded to ViewPdfScreen on export; none of the preview builders in this class
     * receive it.
     */
    private boolean isShowProductImage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize Activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template);
        //Initialize XML Widgets
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        //Setup Intent Data
        Bundle bundle = getIntent().getExtras();
        // Without extras, every flag stays false and the category stays empty.
        if (bundle != null) {
            isShowCategory = bundle.getBoolean("IsShowCategory");
            isShowUnit = bundle.getBoolean("IsShowUnit");
            isShowQuantity = bundle.getBoolean("IsShowQuantity");
            isShowCostPrice = bundle.getBoolean("IsShowCostPrice");
            isShowSalePrice = bundle.getBoolean("IsShowSalePrice");
            isShowProductImage = bundle.getBoolean("IsShowProductImage");
            categoryName = bundle.getString("Category");
        }
        setToolbar();
        //Listener
        onClickListener();
        // Seeds the footer image with the same name the color picker writes for its first swatch,
        // so the first preview has a footer background before any color is tapped.
        if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getFooterBackgroundName())) {
            preferenceHelper.putFooterBackgroundName("bg_footer_0.png");
        }
        // Both check boxes and their container are made visible every time this screen is created.
        binding.mChkFooter.setVisibility(View.VISIBLE);
        binding.mChkHeader.setVisibility(View.VISIBLE);
        binding.mLLHeaderFooter.setVisibility(View.VISIBLE);
        // The pickers are wired here in onCreate, but no preview is built until onResume finds a
        // stored template name.
        setAdapterColorList(); // Set Adapter Color List
        setAdapterFontList(); // Set adapter font list
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so changes made in SettingsActivity or CustomizePdfActivity
        // show up on return. Nothing is built until a template name is stored. The large preview
        // follows the header and footer check boxes.
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getTemplateName())) {
            askPermission(preferenceHelper.getTemplateName());
        }
    }

    //set adapter font
    private void setAdapterFontList() {
        ArrayList<String> listFont = new ArrayList<>();
        listFont.add("courier.ttf");
        listFont.add("times_new_roman.ttf");
        listFont.add("helvetica_neue_medium.otf");
        listFont.add("times_new_roman_italic.ttf");
        FontAdapter adapter = new FontAdapter(listFont, TemplateActivity.this, preferenceHelper, position -> {
            if (!listFont.isEmpty()) {
                // Strips the extension to get the stored font name. For example, "courier.ttf" has
                // its dot at index 7 and becomes "courier", and "helvetica_neue_medium.otf"
                // becomes "helvetica_neue_medium".
                int index = listFont.get(position).indexOf('.');
                String fontName = listFont.get(position).substring(0, index);
                preferenceHelper.putFontName(fontName);
                refreshPreviews(true);
            }
        });
        // Four columns hold the four fonts in a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(TemplateActivity.this, 4);
        binding.mRvFontList.setLayoutManager(layoutManager);
        binding.mRvFontList.setAdapter(adapter);
    }

    /**
     * Setup Toolbar
     */
    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.template));
        binding.mToolbar.mIvSetting.setVisibility(View.VISIBLE);
    }

    /**
     * Set Template Adapter
     */
    private void setAdapterTemplate() {
        //Create Object Of The CreatePDF
        CreatePDF createPDF = new CreatePDF(TemplateActivity.this, sqLiteDBHelper, preferenceHelper);
        // Five thumbnails are rebuilt from scratch on every call, each into its own new cache
        // file.
        ArrayList<TemplateModel> listTemplate = new ArrayList<>();
        // Each preview gets its own cache file named after the template label plus the current
        // time, so a rebuild never reuses an earlier name.
        String classicFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.classic) + System.currentTimeMillis());
        String classicPdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, classicFileName);

        String compactFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.compact) + System.currentTimeMillis());
        String compactPdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, compactFileName);

        String sharpFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.sharp) + System.currentTimeMillis());
        String sharpPdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, sharpFileName);

        String modernFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.morden) + System.currentTimeMillis());
        String modernPdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, modernFileName);

        String simpleFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.simpal) + System.currentTimeMillis());
        String simplePdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, simpleFileName);

        // The list order (simple, sharp, classic, compact, modern) is the on-screen order. Each
        // preview reads the header and footer check boxes at the moment it is built.
        listTemplate.add(new TemplateModel(getString(R.string.simpal), createPDF.demoSimplePDF(simplePdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked(), preferenceHelper.getTemplateName())));
        listTemplate.add(new TemplateModel(getString(R.string.sharp), createPDF.demoSharpPDF(sharpPdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked(), preferenceHelper.getTemplateName())));
        listTemplate.add(new TemplateModel(getString(R.string.classic), createPDF.demoClassicPDF(classicPdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked(), preferenceHelper.getTemplateName())));
        listTemplate.add(new TemplateModel(getString(R.string.compact), createPDF.demoCompactPDF(compactPdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked(), preferenceHelper.getTemplateName())));
        listTemplate.add(new TemplateModel(getString(R.string.morden), createPDF.demoModernPDF(modernPdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked(), preferenceHelper.getTemplateName())));
        // A tap rebuilds only the large preview. It uses the template name stored in preferences
        // at that moment and the current check box states, and the five thumbnails stay as they
        // are.
        TemplateAdapter templateAdapter = new TemplateAdapter(listTemplate, TemplateActivity.this, preferenceHelper, position -> {
            createPDFPath(preferenceHelper.getTemplateName(), binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked());
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(TemplateActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.mRvTempList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the horizontal list does not pass its scroll gestures
        // to a scrolling parent.
        binding.mRvTempList.setNestedScrollingEnabled(false);
        binding.mRvTempList.setAdapter(templateAdapter);
    }

    private void askPermission(String templateName) {
        // From API 33 (TIRAMISU) no storage permission is requested and the previews are built at
        // once; below that, Dexter asks for both storage permissions first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            setPDFData(templateName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked());
        } else {
            //Check permission
            Dexter.withContext(TemplateActivity.this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(new MultiplePermissionsListener() {
                // Runs once the user has answered. The report is not inspected, so the previews
                // are built whether or not permission was granted.
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    //Create The PDF Path
                    setPDFData(templateName, binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked());
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Goes straight on to the system permission prompt without showing an
                    // explanation first.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        }
    }

    private void setPDFData(String templateName, boolean isShowHeader, boolean isShowFooter) {
        // Builds the thumbnails first and then the large preview; both read the same check box
        // states and preference values.
        setAdapterTemplate();
        createPDFPath(templateName, isShowHeader, isShowFooter);
    }

    private void createPDFPath(String templateName, boolean isShowHeader, boolean isShowFooter) {
            // The preview container is shown before generation, so it stays visible even when
            // generation returns an empty path.
            binding.mRLWebView.setVisibility(View.VISIBLE);
            String pdfFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + getString(R.string.preview) + System.currentTimeMillis());
            String pdfPath = AndUtils.getCacheFilePath(TemplateActivity.this, pdfFileName);
        //Create Object Of The CreatePDF
        CreatePDF createPDF = new CreatePDF(TemplateActivity.this, sqLiteDBHelper, preferenceHelper);
        path = createPDF.generateTemplatePDF(TemplateActivity.this,
                    templateName, pdfPath,
                    isShowCategory, isShowUnit, isShowQuantity,
                    isShowCostPrice, isShowSalePrice, categoryName, isShowHeader, isShowFooter);
        // On an empty result nothing is loaded, and pdfView keeps showing whatever file it had
        // before.
        if (!AndUtils.isCheckStringNullOrEmpty(path)) showPdf(path);
    }

    /**
     * Show the pdf file in the pdf view
     *
     * @param pdfPath Path of the pdf file.
     */
    private void showPdf(String pdfPath) {
        binding.pdfView.setVisibility(View.VISIBLE);
        // The progress bar is hidden only once a file is actually handed to the viewer.
        binding.progressBar.setVisibility(View.GONE);
        binding.pdfView.fromFile(new File(pdfPath)).show();
    }

    //set adapter color list
    private void setAdapterColorList() {
        // Fifteen swatches; position 0 is white and acts as the no-color choice handled in the
        // listener below.
        ArrayList<String> colorList = new ArrayList<>();
        colorList.add("#FFFFFF");
        colorList.add("#333333");
        colorList.add("#555555");
        colorList.add("#495963");
        colorList.add("#594139");
        colorList.add("#B63831");
        colorList.add("#C63361");
        colorList.add("#71279C");
        colorList.add("#41289A");
        colorList.add("#2B358D");
        colorList.add("#3063BA");
        colorList.add("#3375B8");
        colorList.add("#2C675C");
        colorList.add("#457B3C");
        colorList.add("#618A3D");
        ColorAdapter colorAdapter = new ColorAdapter(colorList, TemplateActivity.this, preferenceHelper, (position, view) -> {
            // Position 0 stores an empty color code rather than "#FFFFFF"; every other position
            // stores its own hex string.
            if (position == 0) {
                preferenceHelper.putColorCode("");
            } else {
                preferenceHelper.putColorCode(colorList.get(position));
            }
            // The footer image name follows the swatch index. For example, position 5 ("#B63831")
            // stores "bg_footer_5.png", and position 0 gives the same default that
            // initializeWidgets seeds.
            String footerToGet = "bg_footer_" + position + ".png";
            preferenceHelper.putFooterBackgroundName(footerToGet);
            refreshPreviews(true);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(TemplateActivity.this, LinearLayoutManager.HORIZONTAL, false);
        binding.mRvColorList.setLayoutManager(layoutManager);
        binding.mRvColorList.setAdapter(colorAdapter);
    }

    @Override
    public void onClickListener() {
        // The settings view only reacts here because setToolbar made it visible first.
        binding.mToolbar.mIvBack.setOnClickListener(this);
        binding.mToolbar.mIvSetting.setOnClickListener(this);
        binding.mBtnExportPDF.setOnClickListener(this);

        // The header needs a custom PDF name or address. Without one, the box is reset and the
        // settings dialog appears. setChecked(false) inside the listener fires the listener again
        // with isChecked false, and that schedules a preview refresh. setChecked(true) on a box that
        // is already checked does not fire the listener again.
        binding.mChkHeader.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!hasHeaderFooterData("header")) {
                    binding.mChkHeader.setChecked(false);
                    showDialogHeaderFooter();
                } else {
                    binding.mChkHeader.setChecked(true);
                    refreshPreviews(false);
                }
            } else {
                binding.mChkHeader.setChecked(false);
                refreshPreviews(false);
            }
        });
        // The footer box follows the same reset pattern as the header box, but its refreshes pass
        // true, so the large preview is also rebuilt.
        binding.mChkFooter.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!hasHeaderFooterData("footer")) {
                    binding.mChkFooter.setChecked(false);
                    showDialogHeaderFooter();
                } else {
                    binding.mChkFooter.setChecked(true);
                    refreshPreviews(true);
                }
            } else {
                binding.mChkFooter.setChecked(false);
                refreshPreviews(true);
            }
        });
    }

    /**
     * Show Dialog Header Footer
     */
    private void showDialogHeaderFooter() {
        // A full-screen, transparent dialog. It appears when a header or footer box is checked
        // without data, and also on a non-subscriber's first export tap.
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setContentView(R.layout.dailog_layout_header_footer);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        TextView mTvPDFSetting = dialog.findViewById(R.id.mTvPDFSetting);
        TextView mTvOK = dialog.findViewById(R.id.mTvOK);

        // Opens CustomizePdfActivity. On return, onResume rebuilds the previews with the new
        // settings, but the check box that triggered the dialog stays unchecked until tapped
        // again.
        mTvPDFSetting.setOnClickListener(view -> {
            AndUtils.openActivity(TemplateActivity.this, CustomizePdfActivity.class);
            dialog.dismiss();
        });
        mTvOK.setOnClickListener(view -> dialog.dismiss());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(layoutParams);
        // Back presses and outside taps are ignored, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private boolean hasHeaderFooterData(String type) {
        // Only the "custom" setting type can supply header or footer data; any other type makes
        // both boxes refuse to stay checked.
        if (preferenceHelper.getPDFSettingType().equals("custom")) {
            if (type.equals("header")) {
                // A header needs at least one of a name or an address.
                return !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingName()) ||
                        !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingAddress());
            } else if (type.equals("footer")) {
                // A footer needs at least one of a phone number, an email or a website.
                return !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingPhoneNumber()) ||
                        !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingEmail()) ||
                        !AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getPDFSettingWebsite());
            }
        }
        // Also reached for any type other than "header" or "footer".
        return false;
    }

    private void refreshPreviews(boolean rebuildLargePreview) {
        AndUtils.showSimpleProgressDialog(TemplateActivity.this);
        // The 600 ms delay on the main looper lets the progress dialog draw before the rebuild
        // runs on the same thread. The check boxes and template name are read when the task runs,
        // not when it is posted.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            setPDFData(preferenceHelper.getTemplateName(), binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked());
            // setPDFData already rebuilds the large preview, so with rebuildLargePreview the
            // preview is generated twice.
            if (rebuildLargePreview) {
                createPDFPath(preferenceHelper.getTemplateName(), binding.mChkHeader.isChecked(), binding.mChkFooter.isChecked());
            }
            AndUtils.removeSimpleProgressDialog();
        }, 600);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvSetting:
                // Settings opens on top of this screen; coming back triggers onResume, which
                // rebuilds the previews.
                AndUtils.openActivity(TemplateActivity.this, SettingsActivity.class);
                break;
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mBtnExportPDF:
                // A non-subscriber's first export tap is intercepted: the flag is set to 1 and the
                // header/footer dialog is shown instead, so the next tap exports. Subscribers, and
                // anyone whose flag is already set, go straight to exportPDF.
                if (preferenceHelper.getFirstTimeExportPDF() < 1) {
                    if (!preferenceHelper.isSubscription()) {
                        preferenceHelper.putFirstTimeExportPDF(1);
                        showDialogHeaderFooter();
                    } else {
                        exportPDF();
                    }
                } else {
                    exportPDF();
                }
                break;
        }
    }

    /**
     * Export PDF
     */
    private void exportPDF() {
        // Non-subscribers may export while the stored count is 0 or 1, so the attempt made when
        // the count reads 2 opens PurchaseActivity instead; subscribers always pass.
        // putExportCount runs before the viewer opens.
        if (preferenceHelper.getExportCount() < 2 || preferenceHelper.isSubscription()) {
            preferenceHelper.putExportCount();
            // Uses the same extra keys that initializeWidgets reads, plus IsShowHeader and
            // IsShowFooter taken from the check boxes at the time of the tap.
            Intent intent = new Intent(TemplateActivity.this, ViewPdfScreen.class);
            intent.putExtra("IsShowCategory", isShowCategory);
            intent.putExtra("IsShowUnit", isShowUnit);
            intent.putExtra("IsShowQuantity", isShowQuantity);
            intent.putExtra("IsShowCostPrice", isShowCostPrice);
            intent.putExtra("IsShowSalePrice", isShowSalePrice);
            intent.putExtra("IsShowProductImage", isShowProductImage);
            intent.putExtra("Category", categoryName);
            intent.putExtra("IsShowFooter", binding.mChkFooter.isChecked());
            intent.putExtra("IsShowHeader", binding.mChkHeader.isChecked());
            startActivity(intent);
        } else {
            startActivity(new Intent(TemplateActivity.this, PurchaseActivity.class));
        }
    }
}
