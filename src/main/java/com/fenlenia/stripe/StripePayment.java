/*
 * Wraps the Stripe PaymentSheet so a fragment or activity can present a payment for a
 * PaymentIntent that already exists, and report the outcome through PaymentResultListener. Either
 * constructor builds the sheet with onPaymentSheetResult as its result handler. startPaymentFlow
 * then checks its three inputs and presents the sheet, and the outcome is mapped onto one of the
 * listener's three methods. The stored context is used only to read the app name shown in the
 * sheet.
 */
package com.fenlenia.stripe;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.fenlenia.R;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.PaymentSheetResult;

public class StripePayment{
    private PaymentSheet paymentSheet;
    private PaymentResultListener mPaymentResultListener;
    private Context mContext;

    public StripePayment(Fragment mFragment, PaymentResultListener paymentResultListener) {
        // The context is read only once, here, so the fragment must be attached when this
        // constructor runs, because startPaymentFlow later reads a string through it.
        this.mContext = mFragment.getContext();
        this.paymentSheet = new PaymentSheet(mFragment, this::onPaymentSheetResult);
        this.mPaymentResultListener = paymentResultListener;
    }

    public StripePayment(AppCompatActivity mActivity, PaymentResultListener paymentResultListener) {
        this.mContext = mActivity;
        this.paymentSheet = new PaymentSheet(mActivity, this::onPaymentSheetResult);
        this.mPaymentResultListener = paymentResultListener;
    }

    public void startPaymentFlow(String customerID, String ephemeralKey, String paymentIntentClientSecret) {
        // All three values must be non-null and non-empty. If any is missing, nothing is shown and
        // the listener gets onPaymentFailed with the text "startPaymentFlow" instead of a Stripe
        // message.
        if(paymentSheet != null && !TextUtils.isEmpty(customerID) && !TextUtils.isEmpty(ephemeralKey) && !TextUtils.isEmpty(paymentIntentClientSecret)) {
            // The app name becomes the merchant display name, and the customer id with its
            // ephemeral key ties the sheet to that customer.
            final PaymentSheet.Configuration configuration = new PaymentSheet.Configuration.Builder(mContext.getString(R.string.app_name))
                    .customer(new PaymentSheet.CustomerConfiguration(
                            customerID,
                            ephemeralKey
                    ))
                    .build();
            paymentSheet.presentWithPaymentIntent(paymentIntentClientSecret, configuration);
        }else{
            if(mPaymentResultListener != null) mPaymentResultListener.onPaymentFailed("startPaymentFlow");
        }
    }

    private void onPaymentSheetResult(PaymentSheetResult paymentSheetResult) {
        // Each result type goes to its matching listener method. With a null listener the result
        // is dropped, and any other result type is ignored.
        if(paymentSheetResult instanceof PaymentSheetResult.Canceled){
            if(mPaymentResultListener != null) mPaymentResultListener.onPaymentCanceled();
        }else if(paymentSheetResult instanceof PaymentSheetResult.Failed){
            if(mPaymentResultListener != null) mPaymentResultListener.onPaymentFailed(((PaymentSheetResult.Failed) paymentSheetResult).getError().getMessage());
        }else if(paymentSheetResult instanceof PaymentSheetResult.Completed){
            if(mPaymentResultListener != null) mPaymentResultListener.onPaymentCompleted();
        }
    }

    public interface PaymentResultListener{
        void onPaymentCompleted();
        void onPaymentCanceled();
        void onPaymentFailed(String error);
    }
}
