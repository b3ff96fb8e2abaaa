/*
 * Runs the home screen. It lists stored products, filters them by category, by typed search text
 * or by a scanned barcode, and opens the add-product, settings, category and purchase screens.
 * Import and export share one bottom dialog that records the chosen format in fileType; Save then
 * exports PDF, CSV or XLS, or opens a document picker whose file is parsed into the database on a
 * worker thread. Free users are limited on product count, import and repeated exports, and billing
 * callbacks keep the lifetime flag in preferences. The qrTapped flag ties the scan callback,
 * search, category picker and lifecycle together, so a scan result survives the following
 * onResume.
 */
package com.talnodex.activities;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.journeyapps.barcodescanner.ScanContract;
import com.journeyapps.barcodescanner.ScanIntentResult;
import com.journeyapps.barcodescanner.ScanOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivityHomeBinding;
import com.talnodex.inapp.BillingHelper;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.AndUtils;
import com.talnodex.util.CurrencyModel;
import com.talnodex.util.PathUtil;
import com.talnodex.util.RecAdapterProduct;
import com.talnodex.util.SQLiteDBHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class HomeActivity extends BaseActivity implements View.OnClickListener, BillingHelper.IAPHelperListener {

    /**
     * Static, so it is shared by every instance and reachable as HomeActivity.adapterProduct. Each
     * list refresh here builds a new adapter and stores it, except the scan callback, which builds
     * a local adapter of its own.
     */
    public static RecAdapterProduct adapterProduct;
    /**
     * Set in onCreate before initializeWidgets runs, and every view access in this class goes
     * through it, so it is null until the first onCreate.
     */
    public static ActivityHomeBinding binding;
    /**
     * Holds the import/export dialog most recently built by showImportExportDataDialog, which
     * replaces it on each call; Save and the close icon dismiss this same instance.
     */
    public static Dialog dialog;
    /**
     * Assigned the application context as the last step of initializeWidgets.
     */
    public static Context homeContext;
    /**
     * True only while a scan result is on screen. The scan callback sets it. Typing a search,
     * opening the category picker and onStop clear it, and onResume skips its list reset while it
     * is set.
     */
    boolean qrTapped = false;
    /**
     * Created in initIabSubsHelper with this activity as its listener, so the billing callbacks
     * further down arrive here.
     */
    BillingHelper iapHelper;

    /**
     * Holds the format picked in the dialog: "csv", "xls" or "pdf". Save switches on it, and the
     * empty starting value matches no case, so Save would do nothing until a mode sets a default.
     */
    private String fileType = "";

    /**
     * The single product ID handed to the billing helper; the same literal is compared in the
     * price and purchase callbacks.
     */
    private final List<String> skuList = Collections.singletonList("com.lifetime");
    HashMap<String, ProductDetails> skuDetailsHashMap = new HashMap<>();
    /**
     * Registered as a field initializer because AndroidX accepts result launchers only before the
     * activity reaches STARTED; registering later in a click handler would throw.
     */
    ActivityResultLauncher<ScanOptions> barLauncher = registerForActivityResult(new ScanContract(),
            new ActivityResultCallback<ScanIntentResult>() {
                @Override
                public void onActivityResult(ScanIntentResult result) {
                    // Null contents means the scan was cancelled, so the list and qrTapped keep
                    // their previous state.
                    if (result.getContents() != null) {

                        // searchQR queries the database on each call, and this method calls it up
                        // to four times with the same argument.
                        RecAdapterProduct adapterProduct = new RecAdapterProduct(HomeActivity.this,
                                sqLiteDBHelper.searchQR(result.getContents()), preferenceHelper);
                        binding.mRvProduct.setAdapter(adapterProduct);

                        // The else-if condition below is the exact complement of this one, so one
                        // of the two branches always runs.
                        if (!sqLiteDBHelper.searchQR(result.getContents()).isEmpty()) {
                            // The category box shows the category of the first match. If a code
                            // matches two products filed under "Drinks", the box reads "Drinks".
                            binding.mEdtCategoryHome.setText(sqLiteDBHelper.
                                    searchQR(result.getContents()).get(0).getProduct_Category());
                            binding.mIvNoDataFound.setVisibility(View.GONE);
                        } else if (sqLiteDBHelper.searchQR(result.getContents()).isEmpty()) {
                            binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                        }
                        // The result is delivered before onResume runs, so setting the flag here
                        // stops onResume from replacing the scan result with the full list.
                        qrTapped = true;
                    }
                }
            });
    /**
     * The picker result drives a fixed sequence: a progress dialog after 50 ms, the import on a
     * new thread after 1000 ms, then setRecyclerView on the UI thread, which also removes that
     * dialog. The thread runs even when the picker was cancelled, so the dialog is still removed.
     */
    ActivityResultLauncher<Intent> chooseFileResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Handler() binds to the looper of the thread that creates it, here the main
                // thread, because result callbacks arrive there.
                new Handler().postDelayed(() -> runOnUiThread(() -> AndUtils.showSimpleProgressDialog(HomeActivity.this)), 50);
                // The longer delay lets the progress dialog, posted at 50 ms, appear before the
                // worker thread starts reading the file.
                new Handler().postDelayed(() -> new Thread(() -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null && data.getData() != null) {
                            // The content URI is turned into a filesystem path, and the MIME type
                            // is then taken from that path rather than from the picker.
                            String realfilepath = PathUtil.getRealPathFromURI(HomeActivity.this, data.getData());
                            String mime = null;

                            if (!AndUtils.isCheckStringNullOrEmpty(realfilepath)) {
                                mime = AndUtils.getMimeType(realfilepath);

                                if (!AndUtils.isCheckStringNullOrEmpty(mime)) {
                                    // Both the older and the newer Excel types go to the same XLS
                                    // importer; the CSV branch accepts the four CSV spellings that
                                    // selectDocumentFiles also offers to the picker.
                                    if (mime.equals("application/vnd.ms-excel") || mime.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                                        // XLS
                                        sqLiteDBHelper.importDatabaseFromXLSFile(HomeActivity.this, new File(realfilepath));
                                    } else if (mime.equals("text/csv") || mime.equals("application/csv")
                                            || mime.equals("*/.csv") || mime.equals("text/comma-separated-values")) {
                                        // CSV
                                        sqLiteDBHelper.importDatabaseFromCSVFile(HomeActivity.this, new File(realfilepath));
                                    } else {
                                        //Other type
                                        AndUtils.showToast(getString(R.string.this_file_format_is_not_supported), this);
                                    }

                                } else {
                                    //NULL
                                    AndUtils.showToast(getString(R.string.this_file_format_is_not_supported), this);
                                }
                            } else {
                                // An empty or unresolved path gets the same unsupported-format
                                // toast as an unknown type, and no import runs.
                                AndUtils.showToast(getString(R.string.this_file_format_is_not_supported), this);
                            }
                        }
                    }
                    runOnUiThread(this::setRecyclerView);
                }).start(), 1000);
            }
    );

    /**
     * The binding must exist before initializeWidgets, since every step there reads views through
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(HomeActivity.this, R.layout.activity_home);
        initializeWidgets();
    }

    /**
     * Order matters. The billing helper starts first so its callbacks can update preferences
     * early, and initialSettings writes first-run defaults before any dialog reads them.
     * setRecyclerView runs before those defaults, so the first list does not depend on them.
     */
    @Override
    public void initializeWidgets() {

        initIabSubsHelper();
        askPermissionNotification();

        showReviewPopUp();
        setRecyclerView();
        initialSettings();
        onClickListener();
        homeContext = getApplicationContext();
    }

    /**
     * This activity is the click listener for every button; onClick dispatches on the view ID, so
     * each ID set here needs a matching case there.
     */
    @Override
    public void onClickListener() {
        binding.mEdtCategoryHome.setOnClickListener(this);
        binding.mIvShowCategory.setOnClickListener(this);
        binding.mIvAddProduct.setOnClickListener(this);
        binding.mToolbar.mIvDrawer.setOnClickListener(this);
        binding.mToolbar.mIvScanner.setOnClickListener(this);
        binding.mToolbar.mCLMore.setOnClickListener(this);

        binding.mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Typing abandons any scan result, so the next onResume resets the list again.
                qrTapped = false;
                // Single quotes are removed before searching; typing "Kid's" searches for "Kids".
                String text = String.valueOf(charSequence).replace("'", "");
                // A fresh helper is built on each keystroke instead of using the shared
                // sqLiteDBHelper.
                SQLiteDBHelper sqLiteDBHelper = new SQLiteDBHelper(HomeActivity.this);

                // Three cases. With "All Products" the whole table is searched, even for empty
                // text. With another category and non-empty text, only that category is searched.
                // With another category and empty text, the whole category is listed; clearing the
                // box under "Fruit" lists every "Fruit" product.
                if (binding.mEdtCategoryHome.getText().toString().equals("All Products")) {
                    adapterProduct = new RecAdapterProduct(HomeActivity.this,
                            sqLiteDBHelper.searchingProducts(text), preferenceHelper);
                    binding.mRvProduct.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                    binding.mRvProduct.setAdapter(adapterProduct);
                    // The same query runs a second time to choose between the list and the no-data
                    // image.
                    if (!sqLiteDBHelper.searchingProducts(text).isEmpty())
                        binding.mIvNoDataFound.setVisibility(View.GONE);
                    else
                        binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                } else if (!binding.mEdtCategoryHome.getText().toString().equals("All Products") && !binding.mEditSearch.getText().toString().isEmpty()) {
                    adapterProduct = new RecAdapterProduct(HomeActivity.this,
                            sqLiteDBHelper.searchingProductsCategoryWise(text,
                                    binding.mEdtCategoryHome.getText().toString()), preferenceHelper);
                    binding.mRvProduct.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                    binding.mRvProduct.setAdapter(adapterProduct);

                    if (!sqLiteDBHelper.searchingProductsCategoryWise(text,
                            binding.mEdtCategoryHome.getText().toString()).isEmpty())
                        binding.mIvNoDataFound.setVisibility(View.GONE);
                    else
                        binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                } else if (binding.mEditSearch.getText().toString().isEmpty()) {
                    adapterProduct = new RecAdapterProduct(HomeActivity.this,
                            sqLiteDBHelper.getFilterProducts(binding.mEdtCategoryHome.getText().toString()),
                            preferenceHelper);
                    binding.mRvProduct.setLayoutManager(new LinearLayoutManager(HomeActivity.this));
                    binding.mRvProduct.setAdapter(adapterProduct);

                    if (!sqLiteDBHelper.getFilterProducts(binding.mEdtCategoryHome.getText().toString()).isEmpty())
                        binding.mIvNoDataFound.setVisibility(View.GONE);
                    else
                        binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The import and export icons and their labels share one onClick case per pair.
        binding.mIvImport.setOnClickListener(this);
        binding.mTvImport.setOnClickListener(this);

        binding.mIvExport.setOnClickListener(this);
        binding.mTvExport.setOnClickListener(this);
    }

    /**
     * Runs on each initializeWidgets, and AndUtils decides whether the rating prompt appears.
     */
    private void showReviewPopUp() {
        AndUtils.showRateAppGoogleDefault(this);
    }

    /**
     * Counts the products in the current category and, if there are any, runs the CSV writer after
     * the interstitial callback; with none it only shows a toast. Exceptions from the writer are
     * swallowed, so a failed export gives no message here.
     */
    private void generateCsv() {

        // "All Products" counts the whole table; any other box text is treated as a category name
        // and filtered by it.
        int size = binding.mEdtCategoryHome.getText().toString().equals("All Products") ?
                sqLiteDBHelper.getDataProducts().size() :
                sqLiteDBHelper.getFilterProducts(binding.mEdtCategoryHome.getText().toString()).size();

        if (size > 0) {
            AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> {
                try {
                    // The five column flags go in as 1 or 0 in this order: category, size/weight,
                    // quantity, cost, sale. With only cost checked in the dialog, the call gets 0,
                    // 0, 0, 1, 0.
                    sqLiteDBHelper.createCsv(
                            HomeActivity.this,
                            preferenceHelper.getCategoryDialog() ? 1 : 0,
                            preferenceHelper.getSizeWeightDialog() ? 1 : 0,
                            preferenceHelper.getQuantityDialog() ? 1 : 0,
                            preferenceHelper.getCostDialog() ? 1 : 0,
                            preferenceHelper.getSaleDialog() ? 1 : 0,
                            binding.mEdtCategoryHome.getText().toString(), preferenceHelper
                    );
                } catch (Exception ignored) {
                }
            });
        } else {
            Toast.makeText(HomeActivity.this, getString(R.string.there_is_no_product), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as generateCsv, with the same count check and flag order, but the writer is
     * createXls.
     */
    private void generateXLS() {

        int size = binding.mEdtCategoryHome.getText().toString().equals("All Products") ?
                sqLiteDBHelper.getDataProducts().size() :
                sqLiteDBHelper.getFilterProducts(binding.mEdtCategoryHome.getText().toString()).size();

        if (size > 0) {
            AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> {

                try {

                    sqLiteDBHelper.createXls(
                            HomeActivity.this,
                            preferenceHelper.getCategoryDialog() ? 1 : 0,
                            preferenceHelper.getSizeWeightDialog() ? 1 : 0,
                            preferenceHelper.getQuantityDialog() ? 1 : 0,
                            preferenceHelper.getCostDialog() ? 1 : 0,
                            preferenceHelper.getSaleDialog() ? 1 : 0,
                            binding.mEdtCategoryHome.getText().toString(), preferenceHelper
                    );
                } catch (Exception ignored) {
                }
            });
        } else {
            Toast.makeText(HomeActivity.this, getString(R.string.there_is_no_product), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the CSV and XLS paths it does not check for products; TemplateActivity gets the six
     * column choices and the category as extras, and those keys must match the ones it reads.
     */
    private void generatePDF() {
        AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> {
            Intent intent = new Intent(HomeActivity.this, TemplateActivity.class);
            intent.putExtra("IsShowCategory", preferenceHelper.getCategoryDialog());
            intent.putExtra("IsShowUnit", preferenceHelper.getSizeWeightDialog());
            intent.putExtra("IsShowQuantity", preferenceHelper.getQuantityDialog());
            intent.putExtra("IsShowCostPrice", preferenceHelper.getCostDialog());
            intent.putExtra("IsShowSalePrice", preferenceHelper.getSaleDialog());
            intent.putExtra("IsShowProductImage", preferenceHelper.getProductImageDialog());
            intent.putExtra("Category", binding.mEdtCategoryHome.getText().toString());
            startActivity(intent);
        });

    }

    /**
     * Accepts every barcode format, beeps on success, lets the scanner rotate, and sends the
     * result to the barLauncher callback.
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
     * Currency symbol and name are each filled in whenever they are blank. The rest runs only
     * while the uncategorized marker is blank, and because the marker is written first, that block
     * runs once per install.
     */
    private void initialSettings() {

        if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencySymbol())) {
            preferenceHelper.putCurrencySymbol("₹");
        }

        if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencyName())) {
            preferenceHelper.putCurrencyName("INR");
        }

        if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getUncategorized())) {

            preferenceHelper.putUncategorized("uncat");

            // The default currency model is stored only when no currency data exists yet, so an
            // earlier choice is not overwritten.
            final CurrencyModel currencyModel = new CurrencyModel();
            currencyModel.setName("INR");
            currencyModel.setSymbol("₹");
            currencyModel.setCode("INR");
            currencyModel.setIsShowSymbol("no");
            // A currency picked in SelectCurrencyActivity before the first Home is kept.
            if (preferenceHelper.getCurrencyData() == null)
                preferenceHelper.putCurrencyData(currencyModel);

            // These PDF defaults are set only on the first run, together with the marker above.
            preferenceHelper.putPDFSettingType("default");
            preferenceHelper.putSizeWeight(true);
            preferenceHelper.putQuantity(true);
            preferenceHelper.putSale(true);
            preferenceHelper.putTime(true);
            preferenceHelper.putColor(true);
            preferenceHelper.putCost(true);

            // Adds the uncategorized category once, alongside the first-run marker.
            if (sqLiteDBHelper != null)
                sqLiteDBHelper.addUncategorized();
        }
    }

    /**
     * Rebuilds the list from the whole table and hides the search bar when the table is empty. It
     * also closes the progress dialog, which is why the import path ends by calling it.
     */
    public void setRecyclerView() {
        adapterProduct = new RecAdapterProduct(HomeActivity.this,
                sqLiteDBHelper.getDataProducts(), preferenceHelper);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.mRvProduct.setLayoutManager(layoutManager);
        binding.mRvProduct.setAdapter(adapterProduct);

        // getDataProducts is queried again here rather than reusing the list given to the adapter.
        if (sqLiteDBHelper.getDataProducts().isEmpty()) {
            binding.mIvNoDataFound.setVisibility(View.VISIBLE);
            binding.mLLSearchBar.setVisibility(View.GONE);
        } else {
            binding.mIvNoDataFound.setVisibility(View.GONE);
            binding.mLLSearchBar.setVisibility(View.VISIBLE);
        }
        AndUtils.removeSimpleProgressDialog();
    }

    /**
     * The picker shows "All Products" followed by the stored category names. A pick sets the
     * category box, reloads the list for that category and clears the search box.
     */
    private void showCategories() {
        qrTapped = false;

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(HomeActivity.this);
        builderSingle.setTitle(getString(R.string.choose_category));

        List<String> categories = new ArrayList<>();
        categories.add("All Products");
        categories.addAll(sqLiteDBHelper.getDataCategoryName());
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(HomeActivity.this, android.R.layout.select_dialog_item);
        arrayAdapter.addAll(categories);
        builderSingle.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
            binding.mEdtCategoryHome.clearFocus();
            dialog.dismiss();
        });

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            String value = arrayAdapter.getItem(which);

            AlertDialog.Builder builderInner = new AlertDialog.Builder(HomeActivity.this);
            builderInner.setMessage(value);
            builderInner.setTitle(getString(R.string.your_selected_category_is));
            builderInner.setPositiveButton(getString(R.string.ok), (dialog1, which1) -> {

            });
            binding.mEdtCategoryHome.setText(value);

            binding.mEdtCategoryHome.clearFocus();

            // The match ignores case, so a stored category spelled "all products" also shows the
            // full list; requireNonNull throws if the adapter item is null.
            if (Objects.requireNonNull(value).equalsIgnoreCase("All Products")) {
                setRecyclerView();
            } else {
                adapterProduct = new RecAdapterProduct(HomeActivity.this,
                        sqLiteDBHelper.getFilterProducts(value), preferenceHelper);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                binding.mRvProduct.setLayoutManager(layoutManager);
                binding.mRvProduct.setAdapter(adapterProduct);

                if (sqLiteDBHelper.getFilterProducts(value).isEmpty()) {
                    binding.mIvNoDataFound.setVisibility(View.VISIBLE);
                } else {
                    binding.mIvNoDataFound.setVisibility(View.GONE);
                }
            }
            // setText fires the search watcher, which rebuilds the list once more from the new
            // category and the now empty text.
            binding.mEditSearch.setText("");
            binding.mEditSearch.clearFocus();
            dialog.dismiss();
        });
        builderSingle.show();
    }

    /**
     * Sends the user to this app's system settings page, where a denied storage permission can be
     * granted by hand.
     */
    private void showSettingsDialog() {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.need_permissions));
        builder.setMessage(getString(R.string.need_permissions_msg));
        builder.setPositiveButton(getString(R.string.goto_settings), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 101);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /**
     * Each return to this screen shows the full list under "All Products", unless a scan result
     * set qrTapped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!qrTapped) {
            setRecyclerView();
            // This sets the category box, not the search box, so the search watcher does not fire.
            binding.mEdtCategoryHome.setText("All Products");
        }
    }

    /**
     * Launching the scanner stops this activity before the scan result arrives, so clearing here
     * does not undo a new scan; it does clear a flag left from an earlier scan.
     */
    @Override
    protected void onStop() {
        super.onStop();
        qrTapped = false;
    }

    /**
     * From API 33 the picker is opened directly. Below that, both storage permissions are
     * requested, and the picker opens once Dexter reports, whether or not they were granted.
     */
    private void askReadWritePermission(String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            selectDocumentFiles(value);
        } else {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            selectDocumentFiles(value);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    private void selectDocumentFiles(String value) {
        try {

            String[] mimeTypes;

            if (value.equals("csv")) {
                mimeTypes = new String[]{"text/csv", "application/csv", "*/.csv", "text/comma-separated-values"};
            } else {
                mimeTypes = new String[]{"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/xlsxg"};
            }

            Intent intent;

            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            chooseFileResultLauncher.launch(intent);

        } catch (Exception e) {

        }
    }

    /**
     * Most cases run their action inside the interstitial callback, so the action starts after the
     * ad step rather than at once.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.mCLMore:
                AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> {
                    AndUtils.openActivity(HomeActivity.this, SettingsActivity.class);
                });
                break;
            case R.id.mEdtCategoryHome:
            case R.id.mIvShowCategory:
                AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, this::showCategories);
                break;

            case R.id.mIvAddProduct:

                // Subscribers can always add products. Free users can add while fewer than 10
                // exist: at 9 products the add screen opens, at 10 the purchase screen opens.
                if (preferenceHelper.isSubscription()) {
                    AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> startActivity(new Intent(HomeActivity.this, AddProductActivity.class)));
                } else {
                    if (sqLiteDBHelper.getDataProducts() != null && sqLiteDBHelper.getDataProducts().size() < 10) {
                        AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> startActivity(new Intent(HomeActivity.this, AddProductActivity.class)));
                    } else {
                        openSubscriptionScreen();
                    }
                }
                break;

            case R.id.mIvDrawer:
                AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> {
                    AndUtils.openActivity(HomeActivity.this, ManageCategoryActivity.class);
                });
                break;

            case R.id.mTvExport:
            case R.id.mIvExport:
                // Export is not gated here; exportData checks for products and the gating happens
                // later in exportCSV, exportXLS and exportPDF.
                exportData();
                break;

            case R.id.mTvImport:
            case R.id.mIvImport:
                // Only subscribers reach the import dialog; others go to the purchase screen.
                if (preferenceHelper.isSubscription()) {
                    AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, () -> showImportExportDataDialog("Import"));
                } else {
                    openSubscriptionScreen();
                }
                break;

            case R.id.mIvScanner:

                // The scanner opens only when at least one product exists, since a scan just
                // searches stored products.
                if (!sqLiteDBHelper.getDataProducts().isEmpty()) {
                    AdsUtils.showAndAddCountInterstitialAds(HomeActivity.this, this::scanCode);
                } else {
                    Toast.makeText(HomeActivity.this, getString(R.string.there_is_no_product), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void openSubscriptionScreen() {
        AndUtils.openActivity(HomeActivity.this, PurchaseActivity.class);
    }

    /**
     * Refuses when the current category has no products. Otherwise it empties the app's own
     * Downloads folder and opens the dialog with an empty mode, which the dialog treats as export.
     */
    private void exportData() {

        int size = binding.mEdtCategoryHome.getText().toString().equals("All Products") ?
                sqLiteDBHelper.getDataProducts().size() :
                sqLiteDBHelper.getFilterProducts(binding.mEdtCategoryHome.getText().toString()).size();

        if (size > 0) {
            AndUtils.deleteDirectoryContents(HomeActivity.this, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), ""));
            showImportExportDataDialog("");
        } else {
            AndUtils.showToast(getString(R.string.product_data_not_available), this);
        }
    }

    /**
     * The notification permission only exists from API 33, so older devices skip the request; the
     * result is not used.
     */
    private void askPermissionNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.POST_NOTIFICATIONS
                    )
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }

    }

    /**
     * One dialog serves both modes: "Import" shows the CSV/XLS import choice and sample links, and
     * any other value shows the field checkboxes and the PDF/CSV/XLS export choice. Format clicks
     * only set fileType and highlight an icon; Save acts on it.
     */
    private void showImportExportDataDialog(String import_export) {

        dialog = new Dialog(HomeActivity.this, R.style.CustomAlertDialog);
        dialog.setContentView(R.layout.dialog_layout);
        dialog.setCancelable(false);
        ImageView mIvClose = dialog.findViewById(R.id.mIvClose);
        ImageView mIvPDF = dialog.findViewById(R.id.mIvPDF);
        ImageView mIvCSV = dialog.findViewById(R.id.mIvCSV);
        ImageView mIvXLS = dialog.findViewById(R.id.mIvXLS);
        ImageView mIvCSVImport = dialog.findViewById(R.id.mIvCSVImport);
        ImageView mIvXLSImport = dialog.findViewById(R.id.mIvXLSImport);
        Button mBtnSave = dialog.findViewById(R.id.mBtnSave);
        LinearLayout mLLImportData = dialog.findViewById(R.id.mLLImportData);
        LinearLayout mLLExportData = dialog.findViewById(R.id.mLLExportData);
        LinearLayout mLLSelectField = dialog.findViewById(R.id.mLLSelectField);
        LinearLayout mLLSampleXls = dialog.findViewById(R.id.mLLSampleXls);
        LinearLayout mLLSampleCSV = dialog.findViewById(R.id.mLLSampleCSV);
        LinearLayout mLLProductImage = dialog.findViewById(R.id.mLLProductImage);
        TextView textView = dialog.findViewById(R.id.mTvTitle);

        CheckBox mChkCategory = dialog.findViewById(R.id.mChkCategory);
        CheckBox mChkUnit = dialog.findViewById(R.id.mChkUnit);
        CheckBox mChkQuantity = dialog.findViewById(R.id.mChkQuantity);
        CheckBox mChkCostPrice = dialog.findViewById(R.id.mChkCostPrice);
        CheckBox mChkSalePrice = dialog.findViewById(R.id.mChkSalePrice);
        CheckBox mChkProductImage = dialog.findViewById(R.id.mChkProductImage);

        // Every box is cleared and then checked from its stored choice, so each opening reflects
        // preferences rather than the previous dialog.
        mChkUnit.setChecked(false);
        mChkCategory.setChecked(false);
        mChkQuantity.setChecked(false);
        mChkCostPrice.setChecked(false);
        mChkSalePrice.setChecked(false);
        mChkProductImage.setChecked(false);

        if (preferenceHelper.getSizeWeightDialog()) {
            mChkUnit.setChecked(true);
        }

        if (preferenceHelper.getQuantityDialog()) {
            mChkQuantity.setChecked(true);
        }

        if (preferenceHelper.getCostDialog()) {
            mChkCostPrice.setChecked(true);
        }

        if (preferenceHelper.getSaleDialog()) {
            mChkSalePrice.setChecked(true);
        }

        if (preferenceHelper.getCategoryDialog()) {
            mChkCategory.setChecked(true);
        }

        if (preferenceHelper.getProductImageDialog()) {
            mChkProductImage.setChecked(true);
        }

        // Import mode opens with CSV selected and its sample link visible.
        if (!AndUtils.isCheckStringNullOrEmpty(import_export) && import_export.equals("Import")) {

            mLLImportData.setVisibility(View.VISIBLE);
            mLLSelectField.setVisibility(View.GONE);
            mLLExportData.setVisibility(View.GONE);

            mLLSampleCSV.setVisibility(View.VISIBLE);
            mLLSampleXls.setVisibility(View.GONE);

            textView.setText(getString(R.string.import_text));
            mIvCSVImport.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            fileType = "csv";

            mIvXLSImport.setBackground(null);
        } else {

            // Export mode opens with PDF selected and the product-image option visible.
            mLLSampleCSV.setVisibility(View.GONE);
            mLLSampleXls.setVisibility(View.GONE);

            mLLImportData.setVisibility(View.GONE);
            mLLSelectField.setVisibility(View.VISIBLE);
            mLLExportData.setVisibility(View.VISIBLE);

            mLLProductImage.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.export_text));

            mIvPDF.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            mIvCSV.setBackground(null);
            mIvXLS.setBackground(null);
            fileType = "pdf";
        }


        // These listeners are attached after the boxes are set above, so loading the initial
        // states does not write back to preferences. Each toggle is saved at once, even if the
        // dialog is then closed without saving.
        mChkCategory.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putCategoryDialog(isChecked));
        mChkUnit.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putSizeWeightDialog(isChecked));
        mChkQuantity.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putQuantityDialog(isChecked));
        mChkCostPrice.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putCostDialog(isChecked));
        mChkSalePrice.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putSaleDialog(isChecked));
        mChkProductImage.setOnCheckedChangeListener((buttonView, isChecked) -> preferenceHelper.putProductImageDialog(isChecked));

        // Choosing an import format also swaps which sample-file link is shown.
        mIvCSVImport.setOnClickListener(v -> {
            mLLSampleCSV.setVisibility(View.VISIBLE);
            mLLSampleXls.setVisibility(View.GONE);
            mIvCSVImport.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            fileType = "csv";

            mIvXLSImport.setBackground(null);
        });
        mIvXLSImport.setOnClickListener(v -> {
            mLLSampleCSV.setVisibility(View.GONE);
            mLLSampleXls.setVisibility(View.VISIBLE);
            mIvXLSImport.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            mIvCSVImport.setBackground(null);
            fileType = "xls";
        });

        // Only PDF export offers the product-image column; picking CSV or XLS hides that option.
        mIvPDF.setOnClickListener(v -> {
            mLLProductImage.setVisibility(View.VISIBLE);
            mIvPDF.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            mIvCSV.setBackground(null);
            mIvXLS.setBackground(null);
            fileType = "pdf";
        });
        mIvCSV.setOnClickListener(v -> {
            mLLProductImage.setVisibility(View.GONE);
            mIvCSV.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            mIvPDF.setBackground(null);
            mIvXLS.setBackground(null);
            fileType = "csv";
        });
        mIvXLS.setOnClickListener(v -> {
            mLLProductImage.setVisibility(View.GONE);
            mIvXLS.setBackground(getResources().getDrawable(R.drawable.bg_theme_border));
            mIvPDF.setBackground(null);
            mIvCSV.setBackground(null);
            fileType = "xls";
        });

        // The dialog is dismissed before the chosen action runs, so the permission prompts, ads
        // and pickers that follow are not covered by it.
        mBtnSave.setOnClickListener(v -> {

            dialog.dismiss();

            switch (fileType) {

                case "pdf":
                    exportPDF();
                    break;

                case "csv":
                    if (!AndUtils.isCheckStringNullOrEmpty(import_export) && import_export.equals("Import")) {
                        // Import goes ahead for subscribers or while the export count is below 2;
                        // otherwise the purchase screen opens.
                        if (preferenceHelper.isSubscription()||preferenceHelper.getExportCount()<2){
                            askReadWritePermission("csv");
                        }else {
                            openSubscriptionScreen();
                        }
                    } else {
                        exportCSV();
                    }
                    break;

                case "xls":
                    if (!AndUtils.isCheckStringNullOrEmpty(import_export) && import_export.equals("Import")) {
                        if (preferenceHelper.isSubscription()||preferenceHelper.getExportCount()<2){
                            askReadWritePermission("xls");
                        }else {
                            openSubscriptionScreen();
                        }
                    } else {
                        exportXLS();
                    }
                    break;
            }
        });

        // The sample links copy a bundled example file to Downloads so users can see the expected
        // import layout.
        mLLSampleCSV.setOnClickListener(v -> askReadWritePermissionFile("CSV"));
        mLLSampleXls.setOnClickListener(v -> askReadWritePermissionFile("XLS"));

        mIvClose.setOnClickListener(v -> dialog.dismiss());

        // The window is widened to full width and pinned to the bottom of the screen after its
        // content is set, giving a bottom-sheet look.
        Window window = dialog.getWindow();
        assert window != null;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Same permission flow as askReadWritePermission, but it copies a sample file instead of
     * opening the picker.
     */
    private void askReadWritePermissionFile(String value) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            downloadFiles(value);
        } else {
            Dexter.withContext(this)
                    .withPermissions(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            downloadFiles(value);
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();
        }
    }

    /**
     * Shows a progress dialog, then copies the bundled sample for "CSV" or "XLS" into the public
     * Downloads folder. copyFileFromAssets closes the dialog on success and on failure, and the
     * catch here closes it if building the path throws.
     */
    private void downloadFiles(String value) {
        try {
            AndUtils.showSimpleProgressDialog(HomeActivity.this);

            File file;

            if (value.equals("CSV")) {
                String attachment_filename = "sampleCsv.csv";
                // The target is the public Downloads folder plus the fixed name, for example
                // ".../Download/sampleCsv.csv".
                String filePathCSV = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachment_filename;

                file = new File(filePathCSV);

                copyFileFromAssets("demofile.csv", file);

            } else if (value.equals("XLS")) {
                String attachment_filename = "sampleXls.xls";
                String filePathXls = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + attachment_filename;
                file = new File(filePathXls);

                copyFileFromAssets("demoxls.xls", file);
            }
        } catch (Exception e) {

            AndUtils.removeSimpleProgressDialog();
        }
    }


    /**
     * Three cases. While the export count is below 2 anyone may export. After that only
     * subscribers may, and others go to the purchase screen. Below API 33 the write permission is
     * requested first, and a denial opens the settings dialog.
     */
    private void exportXLS() {

        if (preferenceHelper.getExportCount() < 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                generateXLS();
            } else {
                Dexter.withContext(HomeActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                generateXLS();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                showSettingsDialog();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        } else {
            if (preferenceHelper.isSubscription()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    generateXLS();
                } else {
                    Dexter.withContext(HomeActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    generateXLS();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // navigate user to app settings
                                    showSettingsDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                openSubscriptionScreen();
            }
        }
    }


    /**
     * Same gating and permission flow as exportXLS, ending in generateCsv.
     */
    private void exportCSV() {

        if (preferenceHelper.getExportCount() < 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                generateCsv();
            } else {
                Dexter.withContext(HomeActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                generateCsv();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // navigate user to app settings
                                showSettingsDialog();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        } else {
            if (preferenceHelper.isSubscription()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    generateCsv();
                } else {
                    Dexter.withContext(HomeActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    generateCsv();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // navigate user to app settings
                                    showSettingsDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                openSubscriptionScreen();
            }
        }
    }

    /**
     * Same gating and permission flow as exportXLS, ending in generatePDF, which opens the
     * template screen.
     */
    private void exportPDF() {
        if (preferenceHelper.getExportCount() < 2) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                generatePDF();
            } else {
                Dexter.withContext(HomeActivity.this)
                        .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted(PermissionGrantedResponse response) {
                                generatePDF();
                            }

                            @Override
                            public void onPermissionDenied(PermissionDeniedResponse response) {
                                // navigate user to app settings
                                showSettingsDialog();
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        }).check();
            }
        } else {
            if (preferenceHelper.isSubscription()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    generatePDF();
                } else {
                    Dexter.withContext(HomeActivity.this)
                            .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new PermissionListener() {
                                @Override
                                public void onPermissionGranted(PermissionGrantedResponse response) {
                                    generatePDF();
                                }

                                @Override
                                public void onPermissionDenied(PermissionDeniedResponse response) {
                                    // navigate user to app settings
                                    showSettingsDialog();
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
            } else {
                openSubscriptionScreen();
            }
        }
    }

    /**
     * The helper gets this activity both as its context and as its listener, together with the
     * single product ID.
     */
    private void initIabSubsHelper() {
        iapHelper = new BillingHelper(HomeActivity.this, HomeActivity.this, skuList);
    }

    /**
     * Caches the formatted lifetime price in preferences, writing only when nothing is stored or
     * the store's price differs. If "₹99.00" is stored and the store returns "₹129.00", it is
     * replaced. A product with no one-time offer throws in requireNonNull, and the exception is
     * swallowed.
     */
    @Override
    public void onSkuListResponse(HashMap<String, ProductDetails> details) {
        try {
            this.skuDetailsHashMap = details;
            if (this.skuDetailsHashMap != null && !this.skuDetailsHashMap.isEmpty()) {
                ProductDetails productDetails = this.skuDetailsHashMap.get("com.lifetime");
                if (productDetails != null) {

                    if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLifeTimePrice())) {
                        preferenceHelper.putLifeTimePrice(Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                    } else {
                        if (!preferenceHelper.getLifeTimePrice().equals(Objects.requireNonNull(productDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice())) {
                            preferenceHelper.putLifeTimePrice(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Checks only the first product ID of each history record. Any matching record sets the
     * lifetime flag, and this callback never clears it.
     */
    @Override
    public void onPurchaseHistoryResponse(@Nullable List<PurchaseHistoryRecord> purchasesList) {

        try {
            if (purchasesList != null && !purchasesList.isEmpty()) {

                for (int i = 0; i < purchasesList.size(); i++) {
                    if (purchasesList.get(i).getProducts().get(0).equals("com.lifetime")) {
                        setSubscription();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The purchase callbacks turn the lifetime purchase on through this method; it is turned off
     * only in onPurchaseCompletedNoSubscription.
     */
    private void setSubscription() {
        preferenceHelper.putSubscriptionLifeTime(true);
    }

    /**
     * Only a purchase in the PURCHASED state for the lifetime product sets the flag; a pending
     * purchase leaves it unchanged.
     */
    @Override
    public void onPurchaseCompleted(Purchase purchase) {

        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && purchase.getProducts().get(0).equals("com.lifetime")){
            setSubscription();
        }

    }

    /**
     * Turns the lifetime flag off directly, undoing what setSubscription stored.
     */
    @Override
    public void onPurchaseCompletedNoSubscription() {
        preferenceHelper.putSubscriptionLifeTime(false);
    }

    /**
     * Copies a bundled asset into outputFile through file channels and reports the result in a
     * toast. AssetManager.openFd works only for assets stored uncompressed in the APK and throws
     * otherwise, which ends in the failure toast.
     */
    private void copyFileFromAssets(String assetFileName, File outputFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel src = null;
        FileChannel dst = null;
        try {
            AssetManager am = getApplicationContext().getAssets();
            AssetFileDescriptor afd = am.openFd(assetFileName);
            inputStream = afd.createInputStream();
            src = inputStream.getChannel();
            outputStream = new FileOutputStream(outputFile);
            dst = outputStream.getChannel();
            // the asset lies inside the APK file, so copy only its own range
            src.transferTo(afd.getStartOffset(), afd.getLength(), dst);

            AndUtils.removeSimpleProgressDialog();
            String message = getString(R.string.download_successfully);
            // On success the toast shows the message, a colon and the full output path; the bare
            // message is used only if the path is empty.
            AndUtils.showToast(!AndUtils.isCheckStringNullOrEmpty(outputFile.getPath()) ? message+":"+outputFile.getPath() : message, HomeActivity.this);

        } catch (Exception ignored) {

            // Any failure while opening or copying closes the progress dialog and shows the
            // failure toast, so the dialog from downloadFiles does not stay open.
            AndUtils.removeSimpleProgressDialog();
            AndUtils.showToast(getString(R.string.failed_to_download_file), HomeActivity.this);

        } finally {
            // Both channels are closed even after a failed copy; an error while closing also
            // closes the progress dialog.
            try {
                if (src != null)
                    src.close();
                if (dst != null)
                    dst.close();
            } catch (Exception ignored) {
                AndUtils.removeSimpleProgressDialog();
            }
        }

    }

}
