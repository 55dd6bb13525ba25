// Stand-in for Stripe (a payment service, not served here): hears how the payment sheet ended.
package com.stripe.android.paymentsheet;

public interface PaymentSheetResultCallback {
    void onPaymentSheetResult(PaymentSheetResult paymentSheetResult);
}
