/*
 * Runs the settings screen: it toggles which product fields are shown, picks a currency and a
 * language, opens other screens, backs up and restores the SQLite database through Google Drive,
 * and restores a lifetime in-app purchase. onCreate points DriveServiceHelper at the database
 * file, then initializeWidgets wires billing, Google sign-in, stored preferences and the click
 * listeners. onStart and a successful sign-in each build the Drive client mDrive, which the
 * backup, restore and date lookups all use. Backup, restore and sign-in require
 * preferenceHelper.isSubscription(), and backup and restore also need a signed-in Google account.
 */
package com.talnodex.activities;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.talnodex.R;
import com.talnodex.adapter.RecAdapterChooseCurrency;
import com.talnodex.base.BaseActivity;
import com.talnodex.databinding.ActivitySettingsBinding;
import com.talnodex.inapp.BillingHelper;
import com.talnodex.util.AdsUtils;
import com.talnodex.util.AndUtils;
import com.talnodex.util.ConstantManager;
import com.talnodex.util.CurrencyModel;
import com.talnodex.util.DriveServiceHelper;
import com.talnodex.util.SQLiteDBHelper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SettingsActivity extends BaseActivity implements View.OnClickListener, BillingHelper.IAPHelperListener {

    private static final Logger log = LoggerFactory.getLogger(SettingsActivity.class);
    private ActivitySettingsBinding binding;
    /**
     * Currency entries parsed from the currencies.json asset. addingCurrenciesToArrayList only
     * appends, so the currency click clears this list before reloading it; otherwise each opening
     * would add another copy of every entry.
     */
    ArrayList<CurrencyModel> currencies = new ArrayList<>();
    GoogleSignInClient client;
    GoogleAccountCredential googleAccountCredential;
    GoogleSignInAccount account;
    Drive mDrive;
    BillingHelper iapHelper;
    /**
     * The only product id given to BillingHelper. The same literal is compared against purchase
     * and history records below, so changing it here alone would stop purchases from being
     * recognised.
     */
    private final List<String> skuList = Collections.singletonList("com.lifetime");
    /**
     * Replaced as a whole by onSkuListResponse; it starts empty so it is not null before the first
     * billing reply.
     */
    HashMap<String, ProductDetails> skuDetailsHashMap = new HashMap<>();
    /**
     * Set only by restoreSubscription and never reset, so once a restore has been requested, every
     * later grant in setSubscription also shows the toast and restarts HomeActivity.
     */
    private boolean isRestorePurchase = false;
    /**
     * Holds the code of the last language picked in showDialogLanguage. A name the switch there
     * does not list leaves the previous code in place.
     */
    String languageCode = "en";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Backup and restore use the database file SQLiteDBHelper really opens.
        DriveServiceHelper.DB_FILEPATH = getDatabasePath(sqLiteDBHelper.getDatabaseName()).getPath();
        // Must follow setContentView, because every step in initializeWidgets writes to views held
        // by binding.
        initializeWidgets();
    }

    /**
     * Order matters here. setInitialValues sets the switches before onClickListener attaches their
     * listeners, so loading stored values does not run handlers that write back to preferences.
     * The billing helper and sign-in client are created first because later clicks use iapHelper
     * and client.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initializeWidgets() {
        initIabSubsHelper();
        initGoogleSignIn();
        setToolbar();
        binding.mTvVersion.setText(AndUtils.getVersionName(this));
        addingCurrenciesToArrayList();
        // When a stored value is null or empty, the label keeps its layout text, so a first launch
        // shows the layout defaults.
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencyName())) {
            binding.mTvCurrencyName.setText("");
            binding.mTvCurrencyName.setText(preferenceHelper.getCurrencyName());
        }
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getCurrencySymbol()))
            binding.mTvCurrencySign.setText(preferenceHelper.getCurrencySymbol());
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLastBackUpDate()))
            binding.mTvLastBackUp.setText(preferenceHelper.getLastBackUpDate());
        setSelectedLanguage();
        setInitialValues();
        // Non-subscribers see lock icons on backup, restore and sign-in, plus the restore-purchase
        // row; subscribers see none of these. This is evaluated only when the screen is created.
        if (!preferenceHelper.isSubscription()) {
            binding.mIvLockBackUpData.setVisibility(View.VISIBLE);
            binding.mIvLockRestoreData.setVisibility(View.VISIBLE);
            binding.mIvLockGoogleSign.setVisibility(View.VISIBLE);
            binding.mLLRestorePurchase.setVisibility(View.VISIBLE);
        } else {
            binding.mIvLockBackUpData.setVisibility(View.GONE);
            binding.mIvLockRestoreData.setVisibility(View.GONE);
            binding.mIvLockGoogleSign.setVisibility(View.GONE);
            binding.mLLRestorePurchase.setVisibility(View.GONE);
        }
        onClickListener();
    }

    /**
     * Asks for an ID token, a server auth code, the email and the Drive file scope.
     * onActivityResult exchanges the ID token for a Firebase credential, and the Drive client is
     * built on the DRIVE_FILE scope.
     */
    private void initGoogleSignIn() {
        client = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.client_id))
                        .requestServerAuthCode(getString(R.string.client_id))
                        .requestEmail()
                        .requestScopes(new Scope(DriveScopes.DRIVE_FILE))
                        .build());
    }

    /**
     * Turns the stored language code into the row label; for example, "pt" gives "Portuguese". An
     * unknown non-empty code shows "English", and a null or empty code leaves the layout text. The
     * codes match those written by showDialogLanguage.
     */
    private void setSelectedLanguage() {
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getSelectedLanguage())) {
            String language;

            if (preferenceHelper.getSelectedLanguage().equals("fr")) {
                language = "French";
            } else if (preferenceHelper.getSelectedLanguage().equals("es")) {
                language = "Spanish";
            } else if (preferenceHelper.getSelectedLanguage().equals("pt")) {
                language = "Portuguese";
            } else if (preferenceHelper.getSelectedLanguage().equals("in")) {
                language = "Indonesian";
            } else if (preferenceHelper.getSelectedLanguage().equals("en")) {
                language = "English";
            } else if (preferenceHelper.getSelectedLanguage().equals("it")) {
                language = "Italian";
            } else if (preferenceHelper.getSelectedLanguage().equals("ru")) {
                language = "Russian";
            } else {
                language = "English";
            }
            binding.mTvSelectLanguage.setText(language);
        }
    }


    @SuppressLint("SetTextI18n")
    private void setToolbar() {
        binding.mToolbar.mTvTitle.setText(getString(R.string.settings));
        binding.mToolbar.mIvSetting.setVisibility(View.INVISIBLE);
    }

    /**
     * Each row is routed to onClick by its view id, while each switch stores its own preference as
     * soon as it changes.
     */
    @Override
    public void onClickListener() {
        binding.mCardViewGoPro.setOnClickListener(this);
        binding.mLLManageCategory.setOnClickListener(this);
        binding.mLLGoogleSign.setOnClickListener(this);
        binding.mIvGoogleLogout.setOnClickListener(this);
        binding.mToolbar.mIvBack.setOnClickListener(this);
        binding.mLLCurrency.setOnClickListener(this);
        binding.mLLPDFSetting.setOnClickListener(this);
        binding.mLLSelectLanguage.setOnClickListener(this);
        binding.mLLShareApp.setOnClickListener(this);
        binding.mLLRestorePurchase.setOnClickListener(this);
        // After saving, setInitialValues re-reads all six toggles so the switches mirror what was
        // stored. CompoundButton.setChecked fires a listener only when the state really changes,
        // so this re-sync does not loop.
        binding.mChkCategory.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            preferenceHelper.putCategory(isChecked);
            setInitialValues();
        });
        binding.mChkSizeWeight.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            preferenceHelper.putSizeWeight(isChecked);
            setInitialValues();
        });
        binding.mChkCostPrice.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            preferenceHelper.putCost(isChecked);
            setInitialValues();
        });
        // Unlike the other toggles, turning date and time off stores false and skips the re-sync;
        // turning it on stores true and re-syncs all six.
        binding.mChkDateTime.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            if (isChecked) {
                preferenceHelper.putTime(true);
                setInitialValues();
            } else {
                preferenceHelper.putTime(false);
            }
        });
        binding.mChkQuantity.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            preferenceHelper.putQuantity(isChecked);
            setInitialValues();
        });
        binding.mChkSalePrice.setOnCheckedChangeListener((buttonView, isChecked)
                -> {
            preferenceHelper.putSale(isChecked);
            setInitialValues();
        });
        binding.mLLPrivacyPolicy.setOnClickListener(this);
        binding.mLLTermsOfUse.setOnClickListener(this);
        binding.mLLRateUs.setOnClickListener(this);
        binding.mLLContactUS.setOnClickListener(this);
        binding.mLLBackUp.setOnClickListener(this);
        binding.mLLRestore.setOnClickListener(this);
        binding.mLLClearAllData.setOnClickListener(this);
    }

    private void openSubscriptionScreen() {
        AndUtils.openActivity(this, PurchaseActivity.class);
    }


    /**
     * Handles every click registered in onClickListener. Several destinations are opened through
     * AdsUtils.showAndAddCountInterstitialAds, which receives the navigation as a callback instead
     * of the activity starting it directly.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mLLContactUS:
                AdsUtils.showAndAddCountInterstitialAds(this, () -> AndUtils.openActivity(this, FeedBackActivity.class));
                break;
            case R.id.mLLRateUs:
                // Opens the store listing built from the runtime package name, so it follows the
                // application id rather than a fixed string.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
                break;
            case R.id.mLLCurrency:
                // Each opening builds a new dialog and a new adapter over a freshly reloaded list,
                // so no filter text or duplicates carry over from an earlier opening.
                currencies.clear();
                addingCurrenciesToArrayList();
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.custom_dialog_currency);
                RecyclerView rvRecyclerView = dialog.findViewById(R.id.recyclerview_currency);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
                SearchView currencySearchView = dialog.findViewById(R.id.SearchView_Currency);
                // The currency name and sign TextViews are handed to the adapter, and
                // onBackPressed saves whatever text they hold when the user leaves.
                final RecAdapterChooseCurrency currencyAdapter = new RecAdapterChooseCurrency(this, this, currencies, binding.mTvCurrencyName, binding.mTvCurrencySign, dialog, preferenceHelper);
                rvRecyclerView.setLayoutManager(mLayoutManager);
                rvRecyclerView.setAdapter(currencyAdapter);
                currencySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Filtering follows every keystroke. Returning false from both callbacks
                        // leaves the search view's default handling in place.
                        currencyAdapter.getFilter().filter(newText);
                        return false;
                    }
                });
                dialog.show();
                break;
            case R.id.mLLManageCategory:
                AdsUtils.showAndAddCountInterstitialAds(this, () -> AndUtils.openActivity(this, ManageCategoryActivity.class));
                break;
            case R.id.mCardViewGoPro:
                // Subscribers get no action here; onResume also hides this card for them.
                if (!preferenceHelper.isSubscription()) openSubscriptionScreen();
                break;
            case R.id.mLLPDFSetting:
                AdsUtils.showAndAddCountInterstitialAds(this, () -> AndUtils.openActivity(this, CustomizePdfActivity.class));
                break;
            case R.id.mLLShareApp:
                AndUtils.shareApp(this);
                break;
            case R.id.mLLPrivacyPolicy:
                // Both rows open the same PrivacyPolicyActivity and differ only in this static
                // flag, which is set before the ad callback runs the navigation.
                ConstantManager.isPrivacyPolicy = true;
                AdsUtils.showAndAddCountInterstitialAds(this, () -> AndUtils.openActivity(this, PrivacyPolicyActivity.class));
                break;
            case R.id.mLLTermsOfUse:
                ConstantManager.isPrivacyPolicy = false;
                AdsUtils.showAndAddCountInterstitialAds(this, () -> AndUtils.openActivity(this, PrivacyPolicyActivity.class));
                break;
            case R.id.mLLClearAllData:
                // The confirmation appears only when the products table has rows. A null or empty
                // result shows the no-product toast instead.
                if (sqLiteDBHelper != null && sqLiteDBHelper.getDataProducts() != null
                        && !sqLiteDBHelper.getDataProducts().isEmpty()) {
                    androidx.appcompat.app.AlertDialog.Builder clearData = new androidx.appcompat.app.AlertDialog.Builder(this);
                    // On confirmation, the table is truncated inside the ad callback. The stack is
                    // then cleared and HomeActivity restarted, so no open screen keeps the deleted
                    // product data.
                    clearData.setTitle(getString(R.string.clear_data)).setMessage(getString(R.string.clear_data_dialog_msg)).setPositiveButton(getString(R.string.ok), (dialogInterface, which) -> AdsUtils.showAndAddCountInterstitialAds(this, () -> {
                        sqLiteDBHelper.truncateTable();
                        dialogInterface.dismiss();
                        AndUtils.openActivityAndClearPreviousStack(this, HomeActivity.class);
                    })).setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss());
                    clearData.create().show();
                } else
                    Toast.makeText(this, getString(R.string.there_is_no_product), Toast.LENGTH_SHORT).show();
                break;
            case R.id.mLLBackUp:
                if (preferenceHelper.isSubscription()) {
                    // From Android 13 (TIRAMISU) no storage permission is requested and the
                    // overwrite warning shows at once. Older versions ask for
                    // READ_EXTERNAL_STORAGE through Dexter first, and a denial opens the
                    // go-to-settings dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        showDialogPreviousBackUpWillBeOverWritten();
                    } else {
                        Dexter.withContext(this)
                                .withPermission(READ_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        showDialogPreviousBackUpWillBeOverWritten();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response) {
                                        showSettingsDialog();
                                    }

                                    @Override
                                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                                        // Continuing the token lets the system prompt appear again
                                        // without a separate rationale screen.
                                        token.continuePermissionRequest();
                                    }
                                }).check();
                    }
                } else openSubscriptionScreen();
                break;
            case R.id.mLLRestore:
                if (preferenceHelper.isSubscription()) {
                    // Restore mirrors backup but asks for WRITE_EXTERNAL_STORAGE below Android 13.
                    // After a grant, or directly on 13 and later, it goes to the confirmation in
                    // currentDataDelete.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        currentDataDelete();
                    } else {
                        Dexter.withContext(this)
                                .withPermission(WRITE_EXTERNAL_STORAGE)
                                .withListener(new PermissionListener() {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response) {
                                        currentDataDelete();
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
                } else openSubscriptionScreen();
                break;
            case R.id.mLLSelectLanguage:
                showDialogLanguage();
                break;
            case R.id.mLLRestorePurchase:
                restoreSubscription();
                break;
            case R.id.mIvGoogleLogout:
                // The positive slot carries the "no" label and only cancels; the negative slot
                // carries "yes" and performs the sign-out. Relabelling the buttons therefore means
                // moving the handlers too.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getString(R.string.sign_out));
                builder.setCancelable(true);
                builder.setPositiveButton(getString(R.string.no), (dialogInterface, which) -> dialogInterface.cancel());
                // Signs out of both Firebase and the Google client, then resets the sign-in row,
                // the logout icon and the last-backup label to their signed-out text.
                builder.setNegativeButton(getString(R.string.yes), (dialogInterface, which) -> {
                    FirebaseAuth.getInstance().signOut();
                    dialogInterface.cancel();
                    binding.mTvSignIn.setText(getString(R.string.sign_in));
                    client.signOut();
                    binding.mIvGoogleLogout.setVisibility(View.INVISIBLE);
                    binding.mTvLastBackUp.setText(getString(R.string.last_back_up_never));
                });
                builder.create().show();
                break;
            case R.id.mLLGoogleSign:
                if (preferenceHelper.isSubscription()) {
                    // Sign-in starts only when there is neither a Firebase user nor a cached
                    // Google account; when either exists, the tap does nothing. Request code 1234
                    // is the code onActivityResult checks.
                    if (FirebaseAuth.getInstance().getCurrentUser() == null && GoogleSignIn.getLastSignedInAccount(this) == null) {
                        startActivityForResult(client.getSignInIntent(), 1234);
                    }
                } else openSubscriptionScreen();
                break;
        }
    }

    /**
     * The display names here must match the switch cases below and the names in
     * setSelectedLanguage, because the choice is matched by its string.
     */
    private void showDialogLanguage() {
        List<String> languageList = new ArrayList<>();
        languageList.add("French");
        languageList.add("Spanish");
        languageList.add("Portuguese");
        languageList.add("Indonesian");
        languageList.add("English");
        languageList.add("Italian");
        languageList.add("Russian");

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(SettingsActivity.this);
        builderSingle.setTitle(getString(R.string.choose_language));

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(SettingsActivity.this, android.R.layout.select_dialog_item);
        arrayAdapter.addAll(languageList);

        builderSingle.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        builderSingle.setAdapter(arrayAdapter, (dialog, which) -> {
            String languageName = Objects.requireNonNull(arrayAdapter.getItem(which));
            switch (languageName) {
                case "French":
                    languageCode = "fr";
                    break;
                case "Spanish":
                    languageCode = "es";
                    break;
                case "Portuguese":
                    languageCode = "pt";
                    break;
                case "Indonesian":
                    languageCode = "in";
                    break;
                case "English":
                    languageCode = "en";
                    break;
                case "Italian":
                    languageCode = "it";
                    break;
                case "Russian":
                    languageCode = "ru";
                    break;
            }
            // The code is stored and applied only inside the ad callback. setAppLocale then stores
            // the simpal template name and restarts HomeActivity with a cleared stack, so every
            // screen reloads in the new language.
            AdsUtils.showAndAddCountInterstitialAds(this, () -> {
                preferenceHelper.putSelectedLanguage(languageCode);
                setAppLocale(preferenceHelper.getSelectedLanguage(), SettingsActivity.this, () -> {
                    preferenceHelper.putTemplateName(getString(R.string.simpal));
                    AndUtils.openActivityAndClearPreviousStack(SettingsActivity.this, HomeActivity.class);
                });
            });
            // The list dialog closes at once, while the ad and the locale change continue without
            // it.
            dialog.dismiss();
        });
        builderSingle.show();
    }


    /**
     * Checks only the cached Google account. Both onStart and a successful sign-in build mDrive
     * whenever that account exists. Without an account, a toast asks the user to log in.
     */
    private void showDialogPreviousBackUpWillBeOverWritten() {
        if (GoogleSignIn.getLastSignedInAccount(SettingsActivity.this) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
            builder.setTitle(getString(R.string.are_you_sure));
            builder.setMessage(getString(R.string.previous_backup_will_be_overwritten));
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> takeBackup());
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } else
            Toast.makeText(SettingsActivity.this, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same account check as the backup path. On a successful restore, HomeActivity
     * restarts with a cleared stack so the screens reload from the restored database.
     */
    private void currentDataDelete() {
        if (GoogleSignIn.getLastSignedInAccount(SettingsActivity.this) != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
            builder.setTitle(getString(R.string.are_you_sure));
            builder.setMessage(getString(R.string.current_data_will_be_deleted));
            builder.setCancelable(true);
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> restoreData(new Runnable() {
                @Override
                public void run() {
                    AndUtils.openActivityAndClearPreviousStack(SettingsActivity.this, HomeActivity.class);
                }
            }));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.create().show();
        } else
            Toast.makeText(SettingsActivity.this, getString(R.string.please_login_first), Toast.LENGTH_SHORT).show();
    }

    /**
     * Pushes the six stored display toggles onto the switches; it is called at startup and from
     * five of the toggle listeners.
     */
    private void setInitialValues() {
        binding.mChkCategory.setChecked(preferenceHelper.getCategory());
        binding.mChkSizeWeight.setChecked(preferenceHelper.getSizeWeight());
        binding.mChkQuantity.setChecked(preferenceHelper.getQuantity());
        binding.mChkSalePrice.setChecked(preferenceHelper.getSale());
        binding.mChkCostPrice.setChecked(preferenceHelper.getCost());
        binding.mChkDateTime.setChecked(preferenceHelper.getTime());
    }

    /**
     * Appends one CurrencyModel per entry in the currencies array, reading symbol, name, code and
     * isShowSymbol as strings. A JSONException ends the loop and keeps any entries already added.
     */
    private void addingCurrenciesToArrayList() {
        try {
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset());
            JSONArray jsonArray = jsonObject.getJSONArray("currencies");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject currencyJson = jsonArray.getJSONObject(i);
                CurrencyModel model = new CurrencyModel();
                model.setSymbol(currencyJson.getString("symbol"));
                model.setName(currencyJson.getString("name"));
                model.setCode(currencyJson.getString("code"));
                model.setIsShowSymbol(currencyJson.getString("isShowSymbol"));
                currencies.add(model);
            }
        } catch (JSONException ignored) {

        }
    }

    /**
     * Reads the asset with a single read into a buffer sized by available() and decodes it as
     * UTF-8. It returns null when an IOException occurs.
     */
    private String loadJsonFromAsset() {
        String json = null;
        try {
            InputStream inputStream = getAssets().open("currencies.json");
            int sizeOfJsonFile = inputStream.available();
            byte[] bytes = new byte[sizeOfJsonFile];
            inputStream.read(bytes);
            inputStream.close();
            json = new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException ignored) {


        }
        return json;
    }

    /**
     * Saves the currency name and symbol exactly as the labels show them. The toolbar back arrow
     * also calls this method, so both exits keep the currency chosen in the dialog.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        preferenceHelper.putCurrencyName(binding.mTvCurrencyName.getText().toString());
        preferenceHelper.putCurrencySymbol(binding.mTvCurrencySign.getText().toString());
        finish();
    }

    //Open App Setting
    private void showSettingsDialog() {
        // Shown when Dexter reports a denial; the positive button opens this app's details page in
        // system settings. onActivityResult acts only on 1234, so returning with 101 changes
        // nothing, and the user taps backup or restore again.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.need_permissions));
        builder.setMessage(getString(R.string.need_permissions_msg));
        builder.setPositiveButton(getString(R.string.goto_settings), (dialog, which) -> {
            dialog.cancel();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, 101);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.cancel());
        builder.show();
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1234 is the sign-in request from onClick. Other codes, such as 101 from the settings
        // dialog, get only the super call.
        if (requestCode == 1234) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, and the catch
                // then leaves the screen unchanged.
                account = task.getResult(ApiException.class);
                // Trades the Google ID token for a Firebase credential. The Drive setup below runs
                // only after Firebase sign-in succeeds.
                AuthCredential credential = GoogleAuthProvider.getCredential(account.getIdToken(), null);
                FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(authTask -> {
                    if (authTask.isSuccessful()) {
                        binding.mTvSignIn.setText(GoogleSignIn.getLastSignedInAccount(SettingsActivity.this).getDisplayName());
                        account = GoogleSignIn.getLastSignedInAccount(SettingsActivity.this);
                        // The credential is scoped to DRIVE_FILE and bound to the signed-in
                        // account, and mDrive is built on it. setLastBackUpDate needs
                        // googleAccountCredential set first because it rebuilds mDrive from it.
                        googleAccountCredential = GoogleAccountCredential.usingOAuth2(
                                SettingsActivity.this, Collections.singleton(DriveScopes.DRIVE_FILE));
                        googleAccountCredential.setSelectedAccount(account.getAccount());
                        mDrive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), googleAccountCredential).setRootUrl(DriveServiceHelper.rootUrl()).build();
                        setLastBackUpDate();
                        binding.mIvGoogleLogout.setVisibility(View.VISIBLE);
                        binding.mIvLockGoogleSign.setVisibility(View.GONE);
                    }
                });

            } catch (ApiException ignored) {

            }
        }
    }

    /**
     * Runs on every return to this screen and rebuilds the Drive client from the cached Google
     * account. That way mDrive and googleAccountCredential are set whenever an account was signed
     * in before backup or restore is tapped.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onStart() {
        super.onStart();
        if (GoogleSignIn.getLastSignedInAccount(SettingsActivity.this) != null) {
            binding.mTvSignIn.setText(GoogleSignIn.getLastSignedInAccount(SettingsActivity.this).getDisplayName());
            account = GoogleSignIn.getLastSignedInAccount(SettingsActivity.this);
            googleAccountCredential = GoogleAccountCredential.usingOAuth2(
                    SettingsActivity.this, Collections.singleton(DriveScopes.DRIVE_FILE));
            googleAccountCredential.setSelectedAccount(account.getAccount());
            mDrive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), googleAccountCredential).setRootUrl(DriveServiceHelper.rootUrl()).build();
            // Here the date lookup starts on a new thread, while the sign-in path calls it
            // directly.
            new Thread(this::setLastBackUpDate).start();
            binding.mIvGoogleLogout.setVisibility(View.VISIBLE);
            binding.mIvLockGoogleSign.setVisibility(View.GONE);
        } else binding.mIvGoogleLogout.setVisibility(View.INVISIBLE);

        new SwitchCompat(this);
    }

    /**
     * Requires googleAccountCredential to be non-null, because mDrive is rebuilt from it here. On
     * success, the date from DriveServiceHelper is stored and shown. A failure is ignored, so the
     * label keeps its earlier text, such as the stored date set in initializeWidgets.
     */
    private void setLastBackUpDate() {
        mDrive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), googleAccountCredential).setRootUrl(DriveServiceHelper.rootUrl()).build();
        DriveServiceHelper driveServiceHelper = new DriveServiceHelper();
        driveServiceHelper.getLastBackUpDate(mDrive, this).addOnSuccessListener(date -> {
            preferenceHelper.putLastBackUpDate(date);
            binding.mTvLastBackUp.setText(date);
        }).addOnFailureListener(e -> {

        });
    }

    /**
     * Shows a progress dialog and starts the upload through DriveServiceHelper on a worker thread
     * using mDrive. Success dismisses the dialog, shows a toast and refreshes the backup date;
     * failure logs the exception as JSON, dismisses the dialog and shows a toast.
     */
    public void takeBackup() {
        ProgressDialog progressDialog = new ProgressDialog(SettingsActivity.this);
        progressDialog.setTitle(getString(R.string.uploading_to_google_drive));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        Thread thread = new Thread(() -> {
            try {
                SQLiteDBHelper sqLiteDBHelper = new SQLiteDBHelper(SettingsActivity.this);
                sqLiteDBHelper.close();

                DriveServiceHelper driveServiceHelper = new DriveServiceHelper();
                driveServiceHelper.uploadSqliteBackup(mDrive).addOnSuccessListener(fileId -> {
                    progressDialog.dismiss();
                    Toast.makeText(SettingsActivity.this, getString(R.string.uploaded_successfully), Toast.LENGTH_SHORT).show();
                    // The label is refreshed from DriveServiceHelper.getLastBackUpDate, the same
                    // source used at startup and after sign-in.
                    setLastBackUpDate();
                }).addOnFailureListener(e -> {
                    Log.d("AKAKAKAKA", "takeBackup: " + new Gson().toJson(e));
                    progressDialog.dismiss();
                    Toast.makeText(SettingsActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                });
            } catch (Exception ex) {

            }
        });
        thread.start();
    }


    /**
     * Runs two Drive steps in order: restoreSqliteFile starts only after searchBackupFile
     * succeeds, and each step has its own progress dialog. A failed search shows backup-not-found,
     * and a failed restore shows something-went-wrong.
     */
    private void restoreData(Runnable onSuccess) {
        ProgressDialog progressDialog = new ProgressDialog(SettingsActivity.this);
        progressDialog.setTitle(getString(R.string.searching_backup));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        DriveServiceHelper driveServiceHelper = new DriveServiceHelper();
        driveServiceHelper.searchBackupFile(mDrive).addOnSuccessListener(searchResult -> {
            progressDialog.dismiss();
            ProgressDialog restoringDialog = new ProgressDialog(SettingsActivity.this);
            restoringDialog.setTitle(getString(R.string.restoring_data));
            restoringDialog.setMessage(getString(R.string.please_wait));
            restoringDialog.show();
            driveServiceHelper.restoreSqliteFile(mDrive).addOnSuccessListener(restoreResult -> {
                try {
                    // An exception from dismiss or the toast is swallowed, and in that case
                    // onSuccess does not run; a null onSuccess is also skipped.
                    restoringDialog.dismiss();
                    Toast.makeText(SettingsActivity.this, getString(R.string.data_restored_successfully), Toast.LENGTH_SHORT).show();
                    if (onSuccess != null) {
                        onSuccess.run();
                    }

                } catch (Exception ignored) {
                }
            }).addOnFailureListener(e -> {
                try {
                    restoringDialog.dismiss();
                    Toast.makeText(SettingsActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {

                }
            });
        }).addOnFailureListener(e -> {
            progressDialog.dismiss();
            Toast.makeText(SettingsActivity.this, getString(R.string.backup_not_found), Toast.LENGTH_SHORT).show();
        });
    }

    private void setLastRestoreDate() {
        mDrive = new Drive.Builder(AndroidHttp.newCompatibleTransport(), new GsonFactory(), googleAccountCredential).setRootUrl(DriveServiceHelper.rootUrl()).build();
        DriveServiceHelper driveServiceHelper = new DriveServiceHelper();
        driveServiceHelper.getLastRestoreDate(mDrive, this).addOnSuccessListener(date -> binding.mTvLastRestore.setText(date)).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * Refreshes values that other screens can change: the PDF setting label and the Go Pro card.
     * The card is shown first, then hidden for subscribers, so a purchase made in PurchaseActivity
     * takes effect on return.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        binding.mTvPDFSetting.setText(preferenceHelper.getPDFSettingType());
        binding.mCardViewGoProView.setVisibility(View.VISIBLE);
        if (preferenceHelper.isSubscription())
            binding.mCardViewGoProView.setVisibility(View.GONE);
    }

    //Purchases
    private void initIabSubsHelper() {
        // This activity is both the context and the listener, so billing replies arrive in the
        // callbacks below.
        iapHelper = new BillingHelper(this, this, skuList);
    }

    /**
     * Caches the formatted lifetime price, writing only when nothing is stored or the stored text
     * differs; an equal price is left alone. A missing one-time offer makes requireNonNull throw,
     * the catch swallows it, and the cache stays as it was.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onSkuListResponse(HashMap<String, ProductDetails> skuDetailsHashMap) {
        try {
            this.skuDetailsHashMap = skuDetailsHashMap;
            if (skuDetailsHashMap != null && !skuDetailsHashMap.isEmpty()) {
                ProductDetails skuDetails = skuDetailsHashMap.get("com.lifetime");
                if (skuDetails != null) {
                    if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLifeTimePrice())) {
                        preferenceHelper.putLifeTimePrice(Objects.requireNonNull(skuDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                    } else if (!preferenceHelper.getLifeTimePrice().equals(Objects.requireNonNull(skuDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice())) {
                        preferenceHelper.putLifeTimePrice(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Grants lifetime access when a history record's first product id is "com.lifetime", so
     * setSubscription can run once per matching record. A null or empty list does nothing, and an
     * exception, such as a record with no products, ends the scan.
     */
    @Override
    public void onPurchaseHistoryResponse(List<PurchaseHistoryRecord> purchasesList) {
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
     * Always stores the lifetime flag. Only after restoreSubscription has set isRestorePurchase
     * does it also show a toast and restart HomeActivity from a fresh stack.
     */
    private void setSubscription() {
        preferenceHelper.putSubscriptionLifeTime(true);
        if (isRestorePurchase) {
            Toast.makeText(this, getString(R.string.restore_purchased_successfully), Toast.LENGTH_SHORT).show();
            AndUtils.openActivityAndClearPreviousStack(this, HomeActivity.class);
        }
    }

    /**
     * Only the purchase's first product id is compared.
     */
    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        if (purchase.getProducts().get(0).equals("com.lifetime")) {
            setSubscription();
        }
    }

    /**
     * BillingHelper calls this through the listener interface; it stores false as the lifetime
     * flag until a later grant sets it again.
     */
    @Override
    public void onPurchaseCompletedNoSubscription() {
        preferenceHelper.putSubscriptionLifeTime(false);
    }

    /**
     * The flag is set before getPurchasedItems so that a grant arriving through the billing
     * callbacks is handled as a restore.
     */
    private void restoreSubscription() {
        isRestorePurchase = true;
        iapHelper.getPurchasedItems();
    }

}
