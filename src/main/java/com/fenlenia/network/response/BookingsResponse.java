/*
 * Payload of every booking list call: the "bookings" array as base booking models, null when
 * absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.BookingModelBase;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BookingsResponse {

    @SerializedName("bookings")
    public ArrayList<BookingModelBase> bookings;
}
