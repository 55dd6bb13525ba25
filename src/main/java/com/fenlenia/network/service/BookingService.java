/*
 * Retrofit endpoints for bookings in two families: customer calls under bookings/ and shop calls
 * under shops/bookings/, each with month list, date range list, detail and status edit, plus a
 * shop-only delete. Add and edit send a full extended booking as a request body; every other call
 * posts form fields. Month lists take month and year as ints, date lists take start and end as
 * longs.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.BookingModelExtended;
import com.fenlenia.data.Empty;
import com.fenlenia.network.response.BookingPaymentResponse;
import com.fenlenia.network.response.BookingResponse;
import com.fenlenia.network.response.BookingsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BookingService {

    /**
     * Not form-encoded, so the whole model is serialized by the configured converter.
     */
    @POST("bookings/edit")
    Call<BaseModel<Empty>> bookingEdit(@Body BookingModelExtended model);

    @POST("bookings/add")
    Call<BaseModel<Empty>> bookingAdd(@Body BookingModelExtended model);

    @FormUrlEncoded
    @POST("bookings/list")
    Call<BaseModel<BookingsResponse>> bookingsList(@Field("month") int month, @Field("year") int year);

    @FormUrlEncoded
    @POST("bookings/date/list")
    Call<BaseModel<BookingsResponse>> bookingsDateList(@Field("start_date") long start_date, @Field("end_date") long end_date);

    @FormUrlEncoded
    @POST("bookings/detail")
    Call<BaseModel<BookingResponse>> bookingDetail(@Field("booking_id") int booking_id);

    /**
     * Returns the Stripe strings needed to pay one booking.
     */
    @FormUrlEncoded
    @POST("bookings/pay")
    Call<BaseModel<BookingPaymentResponse>> bookingsPay(@Field("booking_id") int booking_id);

    @FormUrlEncoded
    @POST("bookings/status/edit")
    Call<BaseModel<Empty>> bookingStatusEdit(@Field("booking_id") int booking_id, @Field("status") int status);

    @FormUrlEncoded
    @POST("shops/bookings/list")
    Call<BaseModel<BookingsResponse>> shopBookingsList(@Field("month") int month, @Field("year") int year);

    @FormUrlEncoded
    @POST("shops/bookings/date/list")
    Call<BaseModel<BookingsResponse>> shopBookingsDateList(@Field("start_date") long start_date, @Field("end_date") long end_date);

    @FormUrlEncoded
    @POST("shops/bookings/detail")
    Call<BaseModel<BookingResponse>> shopBookingDetail(@Field("booking_id") int booking_id);

    /**
     * Unlike the customer status edit, this also sends a status message alongside id and status.
     */
    @FormUrlEncoded
    @POST("shops/bookings/status/edit")
    Call<BaseModel<Empty>> shopBookingStatusEdit(@Field("booking_id") int booking_id, @Field("status") int status, @Field("status_message") String statusMessage);

    @FormUrlEncoded
    @POST("shops/bookings/delete")
    Call<BaseModel<Empty>> shopBookingDelete(@Field("booking_id") int booking_id);
}
