/*
 * Holds customer, ephemeral key and payment intent strings read from the "stripe" object of a
 * payment reply.
 */
package com.fenlenia.network.response;

import com.google.gson.annotations.SerializedName;

public class PaymentResponse {

    @SerializedName("stripe")
    public Stripe stripe;

    public class Stripe {

        public String customer;

        public String ephemeralKey;

        public String paymentIntent;
    }
}
