/*
 * Builds the final price-list PDF for export, shows it, and offers print and share actions on it.
 * initializeWidgets reads the display flags, category and header/footer choices from the intent,
 * then shows a confirmation dialog. Below API 33 it asks for storage permission, and then a call
 * delayed by 500 ms writes a new timestamped file and loads it into pdfView. The resulting path is
 * kept in a field that the print, email, com.whatsapp and generic share actions all read.
 */
package com.talnodex.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talnodex.R;
import com.talnodex.adapter.PdfDocumentAdapter;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityViewPdfScreenBinding;
import com.talnodex.template.CreatePDF;
import com.talnodex.util.AndUtils;

import java.io.File;
import java.util.List;

/**
 * Generates the final PDF from the intent flags into the path returned by getDownloadsFilePath
 * instead of the cache, shows it, and offers print and share actions.
 */
public class ViewPdfScreen extends BaseActivity implements View.OnClickListener {

    //Data binding of the layout
    private ActivityViewPdfScreenBinding binding;
    /**
     * These defaults apply only when the screen opens without extras; TemplateActivity sets every
     * one of these keys.
     */
    private boolean isShowCategory = false;
    private boolean isShowUnit = false;
    private boolean isShowQuantity = false;
    private boolean isShowCostPrice = false;
    private boolean isShowSalePrice = false;
    private boolean isShowFooter = false;
    private boolean isShowHeader = false;
    private boolean isShowProductImage = false;
    private String categoryName = "";
    /**
     * Empty until generation returns a path; the email, com.whatsapp and share actions do nothing
     * while it is empty.
     */
    private String path = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Initialize Activity
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_pdf_screen);
        //Initialize XML Widgets
        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        //Setup Intent Data
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isShowCategory = bundle.getBoolean("IsShowCategory");
            isShowUnit = bundle.getBoolean("IsShowUnit");
            isShowQuantity = bundle.getBoolean("IsShowQuantity");
            isShowCostPrice = bundle.getBoolean("IsShowCostPrice");
            isShowSalePrice = bundle.getBoolean("IsShowSalePrice");
            isShowProductImage = bundle.getBoolean("IsShowProductImage");
            isShowHeader = bundle.getBoolean("IsShowHeader");
            isShowFooter = bundle.getBoolean("IsShowFooter");
            categoryName = bundle.getString("Category");
        }
        setToolbar();
        onClickListener();
        // The confirmation dialog appears right away, before the PDF is generated. Outside touches
        // are disabled, so its OK view or the back key closes it.
        Dialog dialog = new Dialog(ViewPdfScreen.this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_exported_successfully);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View textView_ok_exported = dialog.findViewById(R.id.textView_ok_exported);
        textView_ok_exported.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // Called after the views and listeners are ready; the writing itself is deferred by
        // createPDFPath.
        generatePDF();
    }

    private void generatePDF() {
        // With no stored template name nothing is generated, the progress bar stays visible and
        // path stays empty.
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getTemplateName())) {
            askPermission(preferenceHelper.getTemplateName());
        }
    }

    private void askPermission(String templateName) {
        // From API 33 the storage permissions are skipped. Below it, Dexter asks for both, and the
        // file is written once the user has answered, whatever the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            createPDFPath(templateName);
        } else {
            //Check permission
            Dexter.withContext(ViewPdfScreen.this).withPermissions(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(new MultiplePermissionsListener() {
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    //Create The PDF Path
                    createPDFPath(templateName);
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    // Moves on to the system prompt without an explanation step.
                    permissionToken.continuePermissionRequest();
                }
            }).check();
        }
    }

    private void createPDFPath(String templateName) {
        // Deferring by 500 ms on the main looper lets onCreate return and the screen and dialog
        // draw first; the generation still runs on the main thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> setPDFData(templateName), 500);
    }

    private void setPDFData(String templateName) {
        //Create Object Of The CreatePDF
        CreatePDF createPDF = new CreatePDF(ViewPdfScreen.this, sqLiteDBHelper, preferenceHelper);
        // The timestamp in the file name means each visit writes a new file and older exports
        // are kept.
        String pdfFileName = AndUtils.getPdfFileName(getString(R.string.price_list_maker) + System.currentTimeMillis());
        String pdfPath = AndUtils.getDownloadsFilePath(ViewPdfScreen.this, pdfFileName);
        // Unlike the previews in TemplateActivity, this call also receives isShowProductImage. An
        // empty return leaves path empty and the viewer hidden.
        path = createPDF.generatePDF(ViewPdfScreen.this, templateName, pdfPath, isShowCategory, isShowUnit, isShowQuantity, isShowCostPrice, isShowSalePrice, categoryName, isShowHeader, isShowFooter, isShowProductImage);
        if (!AndUtils.isCheckStringNullOrEmpty(path))
            showPdf(path);
    }

    /**
     * Show the pdf file in the pdf view
     *
     * @param pdfPath Path of the pdf file.
     */
    private void showPdf(String pdfPath) {
        binding.pdfView.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);
        binding.pdfView.fromFile(new File(pdfPath)).show();
        // refreshDrawableState runs only when the path is non-empty and the file exists on disk.
        if (!AndUtils.isCheckStringNullOrEmpty(pdfPath) && new File(pdfPath).exists()) {
            binding.pdfView.refreshDrawableState();
        }
    }

    /**
     * Setup Toolbar
     */
    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.pdf_view));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClickListener() {
        binding.mIvPrint.setOnClickListener(this);
        binding.mIvGmail.setOnClickListener(this);
        binding.mIvWhatsapp.setOnClickListener(this);
        binding.mIvMore.setOnClickListener(this);
        binding.mToolbar.mIvBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mIvPrint:
                // The print framework reads the file through PdfDocumentAdapter. Any exception
                // thrown while starting the job shows a generic error toast.
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                try {
                    printManager.print("Document", new PdfDocumentAdapter(ViewPdfScreen.this, path), new PrintAttributes.Builder().build());
                } catch (Exception ex) {
                    AndUtils.showToast(getString(R.string.something_went_wrong), ViewPdfScreen.this);
                }
                break;
            case R.id.mIvGmail:
                if (!AndUtils.isCheckStringNullOrEmpty(path)) shareFile("Email");
                break;
            case R.id.mIvWhatsapp:
                if (!AndUtils.isCheckStringNullOrEmpty(path)) {
                    // The authority, package name plus ".provider", must match a FileProvider
                    // declared in the manifest; otherwise getUriForFile throws.
                    Uri uri = FileProvider.getUriForFile(ViewPdfScreen.this, getApplicationContext().getPackageName() + ".provider", new File(path));
                    Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                    whatsappIntent.setType("application/pdf");
                    whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    // Restricts the send to the com.whatsapp package; if that app is absent,
                    // startActivity throws and the toast is shown.
                    whatsappIntent.setPackage("com.whatsapp");
                    try {
                        startActivity(whatsappIntent);
                    } catch (Exception ex) {
                        AndUtils.showToast("Whatsapp have not been installed.", ViewPdfScreen.this);
                    }
                }
                break;
            case R.id.mIvMore:
                if (!AndUtils.isCheckStringNullOrEmpty(path)) shareFile("");
                break;
            case R.id.mIvBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Sends the PDF as a content URI with read access granted. For "Email" the intent is started
     * directly; any other target goes through a system chooser.
     */
    public void shareFile(String target) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri pdfUri = FileProvider.getUriForFile(ViewPdfScreen.this, getApplicationContext().getPackageName() + ".provider", new File(path));
        intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
        // The wildcard type lets any receiving app offer itself, not only apps that declare PDF
        // support.
        intent.setType("*/*");
        if (target.equals("Whatsapp")) {
            intent.setPackage("com.whatsapp");
        }
        try {
            if (target.equals("Email")) {
                intent.putExtra(Intent.EXTRA_EMAIL, "");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
            } else {
                startActivity(Intent.createChooser(intent, "Share file"));
            }
        } catch (ActivityNotFoundException ex) {
            // Only the "Whatsapp" and "Email" targets show a toast, so a failed chooser launch
            // gives no message.
            if (target.equals("Whatsapp")) {
                AndUtils.showToast("Whatsapp have not been installed.", ViewPdfScreen.this);
            }
            if (target.equals("Email")) {
                AndUtils.showToast("Email have not been installed.", ViewPdfScreen.this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
