/*
 * Merchant reference nested in bookings: a user id and a company name from JSON.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class MerchantModel {

    @SerializedName("user_id")
    public int userID;

    @SerializedName("company_name")
    public String companyName;

}
