package com.talnodex.inapp;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Google Play Billing for the app's one-time (in-app) products. It connects on construction and,
 * once connected, reports the store details of the given product ids and the user's purchase
 * history. Only purchases that Play reports as PURCHASED are ever passed on as completed, and every
 * report reaches the listener on the main thread. When billing is unavailable nothing is reported,
 * so the stored subscription flag stays as it is.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    public interface IAPHelperListener {
        void onSkuListResponse(HashMap<String, ProductDetails> productDetailsHashMap);

        void onPurchaseHistoryResponse(List<PurchaseHistoryRecord> purchaseHistoryRecords);

        void onPurchaseCompleted(Purchase purchase);

        // Play answered, and the user owns none of the product ids.
        void onPurchaseCompletedNoSubscription();
    }

    private final Activity activity;
    private final IAPHelperListener listener;
    private final List<String> productIds;
    private final BillingClient billingClient;

    public BillingHelper(Activity activity, IAPHelperListener listener, List<String> productIds) {
        this.activity = activity;
        this.listener = listener;
        this.productIds = productIds;
        billingClient = BillingClient.newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        connect(() -> {
            queryProductDetails();
            queryPurchaseHistory();
        });
    }

    /**
     * Runs onConnected once the client is ready. A failed or lost connection runs nothing; the next
     * call that needs the client connects again.
     */
    private void connect(Runnable onConnected) {
        if (billingClient.isReady()) {
            onConnected.run();
            return;
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    onConnected.run();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void queryProductDetails() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        billingClient.queryProductDetailsAsync(params, (billingResult, productDetailsList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                return;
            }
            // Keyed by product id, the key the screens look prices up with.
            HashMap<String, ProductDetails> productDetailsHashMap = new HashMap<>();
            for (ProductDetails productDetails : productDetailsList) {
                productDetailsHashMap.put(productDetails.getProductId(), productDetails);
            }
            activity.runOnUiThread(() -> listener.onSkuListResponse(productDetailsHashMap));
        });
    }

    private void queryPurchaseHistory() {
        QueryPurchaseHistoryParams params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build();
        billingClient.queryPurchaseHistoryAsync(params, (billingResult, records) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                List<PurchaseHistoryRecord> history = records != null ? records : Collections.emptyList();
                activity.runOnUiThread(() -> listener.onPurchaseHistoryResponse(history));
            }
        });
    }

    /**
     * Restore: asks Play which of the product ids the user owns now. Each owned one is reported
     * through onPurchaseCompleted; owning none is reported through
     * onPurchaseCompletedNoSubscription.
     */
    public void getPurchasedItems() {
        connect(() -> {
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build();
            billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                boolean ownsProduct = false;
                for (Purchase purchase : purchases) {
                    if (isPurchasedProduct(purchase)) {
                        ownsProduct = true;
                        handlePurchase(purchase);
                    }
                }
                if (!ownsProduct) {
                    activity.runOnUiThread(listener::onPurchaseCompletedNoSubscription);
                }
            });
        });
    }

    /**
     * Opens Play's purchase sheet for the product. The outcome arrives in onPurchasesUpdated.
     */
    public void launchBillingFLow(ProductDetails productDetails) {
        BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .build();
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                .build();
        connect(() -> billingClient.launchBillingFlow(activity, billingFlowParams));
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed purchase, or a pending one, is not reported.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (isPurchasedProduct(purchase)) {
                handlePurchase(purchase);
            }
        }
    }

    private boolean isPurchasedProduct(Purchase purchase) {
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return false;
        }
        for (String productId : purchase.getProducts()) {
            if (productIds.contains(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Acknowledges the purchase if that has not happened yet (Play refunds purchases left
     * unacknowledged for three days) and reports it.
     */
    private void handlePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            billingClient.acknowledgePurchase(params, billingResult -> {
            });
        }
        activity.runOnUiThread(() -> listener.onPurchaseCompleted(purchase));
    }
}
