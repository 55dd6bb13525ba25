/*
 * Carries one booking as Gson maps it from JSON keys, with the merchant nested as a MerchantModel.
 * The raw start and end values are kept as received, and the getters scale them. A Gson built with
 * excludeFieldsWithoutExposeAnnotation would only handle the fields marked @Expose.
 */
package com.fenlenia.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BookingModelBase {

    @SerializedName("booking_id")
    public int bookingID;

    @SerializedName("user_id")
    public int userID;

    @Expose
    @SerializedName("client_name")
    public String clientName;

    @Expose
    @SerializedName("service_id")
    public int serviceID;

    @Expose
    @SerializedName("start_date")
    public long startDate;

    @Expose
    @SerializedName("end_date")
    public long endDate;

    @SerializedName("status")
    public int status;

    @SerializedName("can_rate")
    public boolean canRate;

    @SerializedName("service_title")
    public String serviceTitle;

    @SerializedName("currency")
    public String currency;

    @SerializedName("merchant")
    public MerchantModel merchant;

    /**
     * Named codes for the status field, from 0 to 4.
     */
    public static final int STATUS_NEW_REQUEST = 0;
    public static final int STATUS_CONFIRMED = 1;
    public static final int STATUS_CANCELED = 2;
    public static final int STATUS_REFUSED = 3;
    public static final int STATUS_PAYED = 4;

    /**
     * Returns the raw value times 1000, so 1500 gives 1500000, and leaves the field unchanged;
     * getEndDate does the same.
     */
    public long getStartDate() {
        return startDate * 1000;
    }

    public long getEndDate() {
        return endDate * 1000;
    }

}
