/*
 * Wraps the Play Billing client for a single subscription product. init builds the client and
 * starts the connection, and every outcome is reported through BillingListener. Once
 * onBillingReady fires, the caller can query product details, launch the purchase flow for a
 * chosen ProductDetails, or check owned subscriptions. A completed purchase comes back through the
 * purchases listener set in init and is acknowledged there. The client is null until init runs and
 * again after billingBuilderDestroy, so every other method needs init first.
 */
package com.fenlenia.utils;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class BillingBuilder {

    private static BillingBuilder mInstance;

    private Activity mContext;

    /**
     * Static, so it is shared by every instance: the latest init replaces it for all of them, and
     * billingBuilderDestroy on any instance clears it for all.
     */
    private static BillingListener mBillingListener;

    private BillingClient mBillingClient;

    /**
     * An Activity, not a plain Context, is kept because launchBillingFlow needs an Activity to
     * show the purchase screen.
     */
    public BillingBuilder(Activity context){
        mContext = context;
    }

    public void init(BillingListener billingListener) {
        mBillingListener = billingListener;

        // enablePendingPurchases is required by the library before build succeeds.
        mBillingClient = BillingClient.newBuilder(mContext)
                .setListener((billingResult, purchases) -> {
                    // An OK result with a null list fails this test and ends in onFailure through
                    // the last branch, the same as an OK result with an empty list.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        // Only the first purchase in the update is acknowledged; any further
                        // entries are ignored.
                        if (!purchases.isEmpty())
                            acknowledgePurchase(purchases.get(0));
                        else
                            mBillingListener.onFailure();
                    } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                        mBillingListener.onUserCanceled();
                    } else {
                        mBillingListener.onFailure();
                    }
                }).enablePendingPurchases().build();

        // The connection is asynchronous; onBillingReady is the signal that the query and launch
        // methods may be used. A disconnect is only reported and is not retried here.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingListener.onBillingReady();
                } else
                    mBillingListener.onFailure();
            }
            @Override
            public void onBillingServiceDisconnected() {
                mBillingListener.onBillingServiceDisconnected();
            }
        });
    }

    /**
     * Acknowledges the purchase if it has not been acknowledged yet.
     */
    public void acknowledgePurchase(Purchase purchase) {
        // A null purchase, or one already acknowledged, produces no listener callback at all.
        if (purchase != null && !purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    mBillingListener.onAcknowledged();
                else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED)
                    mBillingListener.onUserCanceled();
                else
                    mBillingListener.onFailure();
            });
        }
    }

    /**
     * If the client is not connected, this returns without any callback, so callers get no
     * empty-list answer in that case.
     */
    public void checkSubscriptionsActive() {
        if(!mBillingClient.isReady()) return;

        QueryPurchasesParams params =  QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build();

        // Only purchases whose package name is "com.fenlenia" are passed on. An empty list means
        // no matching subscription.
        mBillingClient.queryPurchasesAsync(params, (billingResult, purchases) -> mBillingListener.onSubscriptionActive(purchases.stream().filter(purchase ->
                purchase.getPackageName().equals("com.fenlenia")).collect(Collectors.toList())));
    }

    /**
     * Every ID is requested as a subscription product; on OK the returned list is passed on
     * unchanged, and any other response gives onFailure.
     */
    public void queryProductsDetail(List<String> productIds) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        for (String id : productIds) {
            productList.add(QueryProductDetailsParams.Product.newBuilder().
                    setProductId(id).
                    setProductType(BillingClient.ProductType.SUBS)
                    .build());
        }

        QueryProductDetailsParams.Builder params =  QueryProductDetailsParams.newBuilder();
        params.setProductList(productList);

        mBillingClient.queryProductDetailsAsync(params.build(), (result, productDetailsList) -> {
            if(result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                mBillingListener.onProductsDetail(productDetailsList);
                return;
            }
            mBillingListener.onFailure();
        });
    }

    /**
     * The first subscription offer's token is used. Success is not reported here; the outcome
     * arrives later through the purchases listener set in init.
     */
    public void launchSubscriptionFlow(ProductDetails productDetails) {
        if (productDetails != null && productDetails.getSubscriptionOfferDetails() != null) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            productDetailsParamsList.add(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(productDetails)
                            .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                            .build());

            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            mBillingClient.launchBillingFlow(mContext, billingFlowParams);
            return;
        }
        // Reached for a null ProductDetails or one with no subscription offers.
        mBillingListener.onFailure();
    }

    public void billingBuilderDestroy() {
        // The listener is cleared before the connection ends, and the client is then dropped, so
        // init must run again before any further use.
        mBillingListener = null;
        if(mBillingClient != null)
            mBillingClient.endConnection();

        mBillingClient = null;
    }

    /**
     * Only onBillingReady must be implemented; every other callback defaults to doing nothing.
     */
    public interface BillingListener {
        void onBillingReady();
        default void onBillingServiceDisconnected() {}
        default void onProductsDetail(List<ProductDetails> productDetailsList) {}
        default void onAcknowledged() {}
        default void onUserCanceled() {};
        default void onSubscriptionActive(List<Purchase> purchases) {}
        default void onFailure() {}
    }
}
