/*
 * Retrofit endpoints to list feedback for a user and to add feedback to a booking with a message
 * and an integer rating.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.response.FeedbacksResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FeedbackService {

    @FormUrlEncoded
    @POST("feedbacks/list")
    Call<BaseModel<FeedbacksResponse>> feedbacksList(@Field("user_id") int userId);

    /**
     * Feedback is added by booking id, while listing is done by user id.
     */
    @FormUrlEncoded
    @POST("feedbacks/add")
    Call<BaseModel<Empty>> feedbacksAdd(@Field("booking_id") int booking_id, @Field("message") String message, @Field("rating") int rating);
}
