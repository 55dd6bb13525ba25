/*
 * Service list reply plus merchant info: the merchant's currency and its fee percentage as a
 * float, both nested fields mapped from snake_case keys.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ServiceModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ServicesResponse {

    @SerializedName("services")
    public ArrayList<ServiceModel> services;

    @SerializedName("merchant")
    public MerchantInfo merchant;

    public static class MerchantInfo {

        @SerializedName("currency")
        public String currency;

        @SerializedName("fee_percentage")
        public float feePercentage;
    }
}
