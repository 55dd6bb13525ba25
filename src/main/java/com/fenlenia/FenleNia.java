/*
 * Sets up process-wide state when the app starts: a static handle to this Application, Paper
 * storage, and Stripe's publishable key read from string resources.
 */
package com.fenlenia;

import android.app.Application;

import com.stripe.android.PaymentConfiguration;

import io.paperdb.Paper;

public class FenleNia extends Application {
    public static FenleNia INSTANCE;

    @Override
    public void onCreate() {
        super.onCreate();
        INSTANCE = this;

        Paper.init(this);

        PaymentConfiguration.init(getApplicationContext(), getString(R.string.stripe_key));
    }
}
