/*
 * Service entry with its owner's profile and company. The price, name and address fields have no
 * @SerializedName, so Gson matches them by their own field names.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class HomeServiceModel {

    @SerializedName("service_id")
    public int serviceID;

    @SerializedName("user_id")
    public int userID;

    @SerializedName("profile_url")
    public String profileURL;

    @SerializedName("company_name")
    public String companyName;

    @SerializedName("thumb_url")
    public String thumbURL;

    public int price;

    public String name;

    public String address;

}
