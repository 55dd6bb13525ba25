/*
 * Adds detailed service, pricing, group and contact fields to the base booking, so one Gson parse
 * fills both levels. Prices, counts and durations are plain ints as received. Of the new fields,
 * only total price, group count and name, quantity and client phone carry @Expose, so a Gson that
 * excludes unannotated fields keeps just those.
 */
package com.fenlenia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingModelExtended extends BookingModelBase {

    @SerializedName("service_description")
    public String serviceDescription;

    @SerializedName("service_requirements")
    public String serviceRequirements;

    @SerializedName("notes")
    public String notes;

    @SerializedName("status_message")
    public String statusMessage;

    @SerializedName("service_duration")
    public int serviceDuration;

    @SerializedName("service_duration_type")
    public int serviceDurationType;

    @SerializedName("partial_price")
    public int partialPrice;

    @Expose
    @SerializedName("total_price")
    public int totalPrice;

    @Expose
    @SerializedName("group_count")
    public int groupCount;

    @Expose
    @SerializedName("group_name")
    public String groupName;

    @Expose
    @SerializedName("quantity")
    public int quantity;

    @Expose
    @SerializedName("client_phone")
    public String clientPhone;

    @SerializedName("payment_type")
    public int paymentType;

}
