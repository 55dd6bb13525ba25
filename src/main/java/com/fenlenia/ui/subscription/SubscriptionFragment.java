/*
 * Subscription screen that sells one store subscription through a BillingBuilder helper. The
 * helper is created in onCreate, connected once the view exists, reports back through the
 * BillingListener callbacks and is released in onDestroy. Readiness triggers a product query and
 * an active-subscription check. The returned product is kept for the Subscribe button and its
 * first price is shown. Purchase state moves the button between enabled, disabled with a
 * subscribed label, and hidden, and every callback changes views only inside runOnUiThread.
 */
package com.fenlenia.ui.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.databinding.FragmentSubscriptionBinding;
import com.fenlenia.utils.BillingBuilder;

import java.util.Collections;
import java.util.List;

public class SubscriptionFragment extends BaseFragment implements BillingBuilder.BillingListener {
    private FragmentSubscriptionBinding mView;
    private BillingBuilder mBillingPlayStore;
    private ProductDetails mProductGoogle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created with the activity rather than the view, so one helper lives for the whole
        // fragment and is released only in onDestroy.
        mBillingPlayStore = new BillingBuilder(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = FragmentSubscriptionBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        // Connection starts here, after mView exists, because the listener callbacks write to the
        // binding.
        mBillingPlayStore.init(this);

        mView.btnShareApp.setOnClickListener(view1 -> navigate(SubscriptionFragmentDirections.actionSubscriptionFragmentToShareAppFragment()));
        // mProductGoogle stays null until onProductsDetail accepts a product, and a tap before
        // that passes null to the helper.
        mView.btnSubscribe.setOnClickListener(view1 -> mBillingPlayStore.launchSubscriptionFlow(mProductGoogle));
    }

    @Override
    public void onBillingReady() {
        // Both requests go out as soon as billing connects. Their answers arrive separately
        // through onProductsDetail and onSubscriptionActive, in no order this code fixes.
        mBillingPlayStore.queryProductsDetail(Collections.singletonList("subscription_1"));
        mBillingPlayStore.checkSubscriptionsActive();
    }

    @Override
    public void onProductsDetail(List<ProductDetails> productDetails) {
        requireActivity().runOnUiThread(() -> {
            if (!productDetails.isEmpty()) {
                // Only the first product is used, and only if it has at least one offer. An empty
                // list or a product with no offers leaves the price hidden and mProductGoogle
                // unchanged.
                if (productDetails.get(0) != null &&
                    productDetails.get(0).getSubscriptionOfferDetails() != null &&
                    !productDetails.get(0).getSubscriptionOfferDetails().isEmpty()) {
                    mProductGoogle = productDetails.get(0);

                    ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails = productDetails.get(0).getSubscriptionOfferDetails().get(0);
                    // The shown price is the formatted price of the first pricing phase of the
                    // first offer, inserted into the price description string.
                    String price = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();

                    mView.txtPrice.setText(getString(R.string.subcription_price_description, price));
                    mView.txtPrice.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAcknowledged() {
        // The button stays on screen but is disabled and relabelled, the same state
        // onSubscriptionActive sets for an active purchase.
        requireActivity().runOnUiThread(() -> {
            mView.btnSubscribe.setVisibility(View.VISIBLE);
            mView.btnSubscribe.setEnabled(false);
            mView.btnSubscribe.setText(R.string.subscribed);
        });
    }

    @Override
    public void onSubscriptionActive(List<Purchase> purchases) {
        // A null or empty list means no active subscription, so the button is reset to its enabled
        // subscribe state through onUserCanceled.
        if (purchases != null && !purchases.isEmpty()) {
            requireActivity().runOnUiThread(() -> {
                mView.btnSubscribe.setVisibility(View.VISIBLE);
                mView.btnSubscribe.setEnabled(false);
                mView.btnSubscribe.setText(R.string.subscribed);
            });
        } else {
            onUserCanceled();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Hides the button until another callback, such as onUserCanceled, shows it again.
        requireActivity().runOnUiThread(() -> {
            mView.btnSubscribe.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.error_google_billing_disconnected, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onFailure() {
        requireActivity().runOnUiThread(() -> {
            mView.btnSubscribe.setVisibility(View.GONE);
            Toast.makeText(mContext, R.string.error_code_generic, Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onUserCanceled() {
        requireActivity().runOnUiThread(() -> {
            mView.btnSubscribe.setVisibility(View.VISIBLE);
            mView.btnSubscribe.setEnabled(true);
            mView.btnSubscribe.setText(R.string.subscribe_now);
        });
    }

    @Override
    public void onDestroy() {
        // Releases the helper before the superclass teardown, pairing with its creation in
        // onCreate.
        mBillingPlayStore.billingBuilderDestroy();
        super.onDestroy();
    }
}
