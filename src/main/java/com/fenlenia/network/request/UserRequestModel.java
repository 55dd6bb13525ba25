/*
 * Body for the business edit call, serialized with the snake_case keys from SerializedName; it
 * carries profile text, existing category ids plus new category names, currency, payment type,
 * coordinates and closing periods.
 */
package com.fenlenia.network.request;

import com.fenlenia.data.CloseWeekdayModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserRequestModel {

    @SerializedName("address")
    @Expose
    public String address;

    @SerializedName("company_name")
    @Expose
    public String companyName;

    @SerializedName("description")
    @Expose
    public String description;

    @SerializedName("phone")
    @Expose
    public String phone;

    @SerializedName("categories")
    @Expose
    public ArrayList<Integer> categories;

    @SerializedName("new_categories")
    @Expose
    public ArrayList<String> newCategories;

    @SerializedName("currency")
    @Expose
    public String currency;

    @SerializedName("payment_type")
    @Expose
    public int paymentType;

    @SerializedName("lat")
    @Expose
    public double lat;

    @SerializedName("lon")
    @Expose
    public double lon;

    /**
     * These and the other primitive fields default to 0 and are always sent, while null Strings
     * and lists are left out under Gson's default settings.
     */
    @SerializedName("close_from")
    @Expose
    public long closeFrom;

    @SerializedName("close_to")
    @Expose
    public long closeTo;

    @SerializedName("close_weekdays")
    @Expose
    public ArrayList<CloseWeekdayModel> closeWeekdays = new ArrayList<>();

}
