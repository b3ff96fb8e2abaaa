/*
 * Sells a single one-time product, "com.lifetime", through BillingHelper, with this activity
 * acting as its listener. On start it shows any cached price and creates the helper. The helper
 * then delivers product details to onSkuListResponse, which refreshes the cached price and stores
 * the details that Continue needs to launch the billing flow. Restore asks the helper for
 * purchased items, and the purchase and history callbacks write the lifetime flag into
 * preferences. MyApplication.isOpen stays false from onCreate until onDestroy sets it back to
 * true.
 */
package com.talnodex.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.talnodex.R;
import com.talnodex.base.BaseActivity;
import com.talnodex.base.MyApplication;
import com.talnodex.databinding.ActivityPurchaseBinding;
import com.talnodex.inapp.BillingHelper;
import com.talnodex.util.AndUtils;
import com.talnodex.util.ConstantManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PurchaseActivity extends BaseActivity implements BillingHelper.IAPHelperListener, View.OnClickListener {
    private ActivityPurchaseBinding binding;
    /**
     * The same product id also appears as a literal in onClick, onSkuListResponse and the purchase
     * callbacks, so all of them must stay in step.
     */
    private final List<String> skuList = Arrays.asList("com.lifetime");
    /**
     * Stays empty until onSkuListResponse replaces it; launchSubscription does nothing while it is
     * empty.
     */
    HashMap<String, ProductDetails> skuDetailsHashMap = new HashMap<>();
    BillingHelper iapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase);
        MyApplication.isOpen = false;

        initializeWidgets();
    }

    @Override
    public void initializeWidgets() {
        // A price cached in an earlier session is shown at once; otherwise the layout's own text
        // remains until the billing response arrives.
        if (!AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLifeTimePrice()))
            binding.mTvPriceLifeTime.setText(preferenceHelper.getLifeTimePrice());

        // Lifetime is the only option, so it is drawn as selected from the start.
        selectLifeTime();
        initIabSubsHelper();
        onClickListener();
    }

    @Override
    public void onClickListener() {
        binding.mTvTermsOfUse.setOnClickListener(this);
        binding.mTvPrivacyPolicy.setOnClickListener(this);
        binding.mTvRestore.setOnClickListener(this);
        binding.mIvBack.setOnClickListener(this);
        binding.mBtnContinue.setOnClickListener(this);
        binding.mLLLifeTimeSubscription.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvTermsOfUse:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/termsofuse.php")));
                break;

            case R.id.mTvPrivacyPolicy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacypolicy.php")));
                break;

            case R.id.mTvRestore:
                restoreSubscription();
                break;

            case R.id.mIvBack:
                // When reached from the intro flow, back opens HomeActivity on a cleared stack and
                // resets the flag so later visits use the normal back behaviour.
                if (ConstantManager.isIntroScreen) {
                    ConstantManager.isIntroScreen = false;
                    AndUtils.openActivityAndClearPreviousStack(this, HomeActivity.class);
                } else {
                    onBackPressed();
                }
                break;

            case R.id.mBtnContinue:
                // Any exception from launching is swallowed, and the screen stays as it is with no
                // message.
                try {
                    launchSubscription("com.lifetime");
                } catch (Exception ignored) {
                }
                break;
            case R.id.mLLLifeTimeSubscription:
                selectLifeTime();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.isOpen = true;
    }

    private void selectLifeTime() {
        binding.mLLLifeTimeSubscription.setBackground(getDrawable(R.drawable.btn_theme));
        binding.mTvPriceLifeTime.setTextColor(getResources().getColor(R.color.white));
        binding.mTvLifeTime.setTextColor(getResources().getColor(R.color.white));
        binding.mTvLifeTimeThreeDaysFree.setTextColor(getResources().getColor(R.color.white));
    }

    private void initIabSubsHelper() {
        // The helper receives this activity as its listener along with the product list; the
        // callbacks below depend on it.
        iapHelper = new BillingHelper(this, this, skuList);
    }

    private void restoreSubscription() {
        iapHelper.getPurchasedItems();
    }

    private void launchSubscription(String itemId) {
        if (!skuDetailsHashMap.isEmpty()) {
            // Looks up the details by product id in the map received from the helper.
            ProductDetails skuDetails = skuDetailsHashMap.get(itemId);
            iapHelper.launchBillingFLow(skuDetails);
        }
    }

    @Override
    public void onSkuListResponse(HashMap<String, ProductDetails> skuDetailsHashMap) {
        try {
            // Stored before the checks, so launchSubscription always uses the latest map
            // delivered.
            this.skuDetailsHashMap = skuDetailsHashMap;
            if (skuDetailsHashMap != null && !skuDetailsHashMap.isEmpty()) {
                ProductDetails skuLifeTimeDetails = skuDetailsHashMap.get("com.lifetime");

                // Cache the store price so it can be shown before the billing client responds
                if (skuLifeTimeDetails != null) {
                    // The store price is saved when none is cached, or when it differs from the
                    // cached one; for example, a cached "$9.99" and a store price of "$7.99"
                    // leaves "$7.99" cached and displayed.
                    if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLifeTimePrice())) {
                        preferenceHelper.putLifeTimePrice(Objects.requireNonNull
                                (skuLifeTimeDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                    } else if (!preferenceHelper.getLifeTimePrice().equals(Objects.requireNonNull
                            (skuLifeTimeDetails.getOneTimePurchaseOfferDetails()).getFormattedPrice())) {
                        preferenceHelper.putLifeTimePrice(skuLifeTimeDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                    }
                }
                binding.mTvPriceLifeTime.setText(preferenceHelper.getLifeTimePrice());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchaseHistoryResponse(List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
        try {
            if (purchaseHistoryRecordList != null && !purchaseHistoryRecordList.isEmpty()) {
                for (int i = 0; i < purchaseHistoryRecordList.size(); i++) {
                    // Only the first product id of each record is checked. Any matching record
                    // sets the flag, and nothing on this path clears it.
                    if (purchaseHistoryRecordList.get(i).getProducts().get(0).equals("com.lifetime")) {
                        preferenceHelper.putSubscriptionLifeTime(true);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Marks the lifetime purchase as owned. With isShowMsg set, it also shows a toast and opens
     * HomeActivity with clear-top and new-task flags; either way it finishes this screen.
     */
    private void setSubscription(boolean isShowMsg) {
        preferenceHelper.putSubscriptionLifeTime(true);
        if (isShowMsg) {
            Toast.makeText(this, getString(R.string.subscription_found_enjoy), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        // Only the first product of the purchase is checked; any other product leaves the flag
        // untouched and the screen open.
        if (purchase.getProducts().get(0).equals("com.lifetime")) {
            preferenceHelper.putSubscriptionLifeTime(true);
            AndUtils.openActivityAndClearPreviousStack(this, HomeActivity.class);
        }
    }

    @Override
    public void onPurchaseCompletedNoSubscription() {
        // Clears the lifetime flag when the helper reports no purchase.
        preferenceHelper.putSubscriptionLifeTime(false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
