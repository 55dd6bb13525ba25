/*
 * Declares subscription endpoints. One shares a subscription with no parameters, and the other
 * stores a PayPal email address sent as a form field.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SubscriptionService {

    String SUBSCRIPTION_SHARE = "subscriptions/share";
    String SUBSCRIPTION_SET_PAYPAL_EMAIL = "subscriptions/paypal_email";

    @POST(SUBSCRIPTION_SHARE)
    Call<BaseModel<Empty>> subscriptionShare();

    /**
     * The email is sent form-encoded under the key paypal_email.
     */
    @FormUrlEncoded
    @POST(SUBSCRIPTION_SET_PAYPAL_EMAIL)
    Call<BaseModel<Empty>> setPaypalEmail(@Field("paypal_email") String email);

}
