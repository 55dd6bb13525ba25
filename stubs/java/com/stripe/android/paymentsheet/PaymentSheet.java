// Stand-in for Stripe (a payment service, not served here): a payment sheet that shows nothing
// and answers unpaid. presentWithPaymentIntent hands the callback, on the main thread, what
// `outcome` gives for the PaymentIntent's client secret: Canceled unless a test sets it.
package com.stripe.android.paymentsheet;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import java.util.function.Function;

public class PaymentSheet {
    /**
     * Tests only: the sheet's outcome for a client secret, applied on the main thread when the
     * presented sheet ends (the next main-looper turn). A test may return
     * new PaymentSheetResult.Completed(), after telling the backend of the payment as Stripe would.
     */
    public static Function<String, PaymentSheetResult> outcome = clientSecret -> new PaymentSheetResult.Canceled();

    private final PaymentSheetResultCallback callback;

    public PaymentSheet(Fragment fragment, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public PaymentSheet(ComponentActivity activity, PaymentSheetResultCallback callback) {
        this.callback = callback;
    }

    public void presentWithPaymentIntent(String paymentIntentClientSecret, Configuration configuration) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentSheetResult(outcome.apply(paymentIntentClientSecret)));
    }

    public static final class Configuration {
        private final String merchantDisplayName;
        private final CustomerConfiguration customer;

        private Configuration(String merchantDisplayName, CustomerConfiguration customer) {
            this.merchantDisplayName = merchantDisplayName;
            this.customer = customer;
        }

        public static final class Builder {
            private final String merchantDisplayName;
            private CustomerConfiguration customer;

            public Builder(String merchantDisplayName) {
                this.merchantDisplayName = merchantDisplayName;
            }

            public Builder customer(CustomerConfiguration customer) {
                this.customer = customer;
                return this;
            }

            public Configuration build() {
                return new Configuration(merchantDisplayName, customer);
            }
        }
    }

    public static final class CustomerConfiguration {
        private final String id;
        private final String ephemeralKeySecret;

        public CustomerConfiguration(String id, String ephemeralKeySecret) {
            this.id = id;
            this.ephemeralKeySecret = ephemeralKeySecret;
        }
    }
}
