/*
 * Shows four intro pages in a swipeable pager with tabs, and a continue button that moves forward
 * one page at a time. On the last page it marks the user as logged in and opens HomeActivity when
 * a subscription is recorded, or PurchaseActivity with the intro flag set otherwise. Meanwhile a
 * BillingHelper for the single lifetime product reports back through the listener methods. These
 * cache its formatted price and set or clear the lifetime flag in preferences.
 */
package com.talnodex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.talnodex.R;
import com.talnodex.adapter.FragmentPagerViewAdapter;
import com.talnodex.databinding.ActivityIntroBinding;
import com.talnodex.fragment.FragmentIntroFirst;
import com.talnodex.fragment.FragmentIntroFourth;
import com.talnodex.fragment.FragmentIntroSecond;
import com.talnodex.fragment.FragmentIntroThird;
import com.talnodex.inapp.BillingHelper;
import com.talnodex.util.AndUtils;
import com.talnodex.util.ConstantManager;
import com.talnodex.util.PreferenceHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class IntroActivity extends AppCompatActivity implements View.OnClickListener, BillingHelper.IAPHelperListener {

    private ActivityIntroBinding binding;
    private FragmentPagerViewAdapter adapter;
    private PreferenceHelper preferenceHelper;
    /**
     * The single product id that billing queries and that purchases are compared against.
     */
    private final List<String> skuList = Collections.singletonList("com.lifetime");
    HashMap<String, ProductDetails> skuDetailsHashMap = new HashMap<>();

    BillingHelper iapHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        initializeWidgets();
    }

    private void initializeWidgets() {
        preferenceHelper = new PreferenceHelper(this);
        initIabSubsHelper();
        setToolBar();
        onClickListener();

        // Pages are added as First, Second, Fourth, Third, so FragmentIntroThird is at index 3 and
        // shows last.
        adapter = new FragmentPagerViewAdapter(getSupportFragmentManager());
        adapter.add(new FragmentIntroFirst(), "");
        adapter.add(new FragmentIntroSecond(), "");
        adapter.add(new FragmentIntroFourth(), "");
        adapter.add(new FragmentIntroThird(), "");
        binding.mViewPager.setAdapter(adapter);
        binding.mViewPager.setCurrentItem(0);
        binding.mTabLayout.setupWithViewPager(binding.mViewPager);
    }

    private void onClickListener() {
        binding.mBtnContinue.setOnClickListener(this);
    }

    private void setToolBar() {
        AndUtils.setStatusBarColor(this, getResources().getColor(R.color.color_bg));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBtnContinue) {
            // Index 3 is the last of the four pages; from any earlier page, for example page 1, a
            // tap smoothly scrolls to the next one, page 2.
            if (binding.mViewPager.getCurrentItem() == 3) {
                preferenceHelper.putIsLogin(true);
                if (preferenceHelper.isSubscription()) {
                    AndUtils.openActivityAndClearPreviousStack(this, HomeActivity.class);
                } else {
                    // This static flag is set only on the path to the purchase screen, before that
                    // screen opens.
                    ConstantManager.isIntroScreen = true;
                    AndUtils.openActivityAndClearPreviousStack(this, PurchaseActivity.class);
                }
            } else {
                binding.mViewPager.setCurrentItem(binding.mViewPager.getCurrentItem() + 1, true);
            }
        }
    }

    private void initIabSubsHelper() {
        // Passing this activity as the listener routes product details, purchase history and
        // purchase results to the callbacks below.
        iapHelper = new BillingHelper(this, this,
                skuList);
    }

    @Override
    public void onSkuListResponse(HashMap<String, ProductDetails> productDetailsHashMapList) {
        try {
            skuDetailsHashMap = productDetailsHashMapList;

            if (productDetailsHashMapList != null && !productDetailsHashMapList.isEmpty()) {

                ProductDetails skuDetailsLifetime = productDetailsHashMapList.get("com.lifetime");

                if (skuDetailsLifetime != null) {

                    // Stores the formatted price when none is cached or when it differs from the
                    // cached one. A null one-time offer makes requireNonNull throw; the catch then
                    // drops it and the cache stays as it was.
                    if (AndUtils.isCheckStringNullOrEmpty(preferenceHelper.getLifeTimePrice()))
                        preferenceHelper.putLifeTimePrice(Objects.requireNonNull(skuDetailsLifetime.getOneTimePurchaseOfferDetails()).getFormattedPrice());
                    else if (!(preferenceHelper.getLifeTimePrice()
                            .equals(Objects.requireNonNull(skuDetailsLifetime.getOneTimePurchaseOfferDetails()).getFormattedPrice())))
                        preferenceHelper.putLifeTimePrice((Objects.requireNonNull(skuDetailsLifetime
                                .getOneTimePurchaseOfferDetails()).getFormattedPrice()));

                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPurchaseHistoryResponse(List<PurchaseHistoryRecord> listPurchase) {
        try {
            if (listPurchase != null && !listPurchase.isEmpty()) {
                // Only the first product of each history record is compared. Any match sets the
                // lifetime flag, and this loop never clears it.
                for (int i = 0; i < listPurchase.size(); ++i) {
                    if (listPurchase.get(i).getProducts().get(0).equals(skuList.get(0)))
                        setSubscription();
                }
            }
        } catch (Exception ignored) {
        }
    }

    private void setSubscription() {
        preferenceHelper.putSubscriptionLifeTime(true);
    }

    @Override
    public void onPurchaseCompleted(Purchase purchase) {
        // Only a purchased state whose first product is the lifetime id sets the flag; purchases
        // in other states change nothing here.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                && purchase.getProducts().get(0).equals(skuList.get(0))) {
            setSubscription();
        }
    }

    @Override
    public void onPurchaseCompletedNoSubscription() {
        // Clears the lifetime flag in preferences.
        preferenceHelper.putSubscriptionLifeTime(false);
    }
}
