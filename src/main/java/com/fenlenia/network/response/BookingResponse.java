/*
 * Holds one extended booking under the "booking" key, returned by both booking detail calls.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.BookingModelExtended;
import com.google.gson.annotations.SerializedName;

public class BookingResponse {

    @SerializedName("booking")
    public BookingModelExtended booking;
}
