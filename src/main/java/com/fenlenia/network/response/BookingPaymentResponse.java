/*
 * Payload of the booking pay call, holding customer, ephemeral key and payment intent strings for
 * Stripe.
 */
package com.fenlenia.network.response;

public class BookingPaymentResponse {

    public Stripe stripe;

    public class Stripe {

        public String customer;

        public String ephemeralKey;

        public String paymentIntent;
    }
}
