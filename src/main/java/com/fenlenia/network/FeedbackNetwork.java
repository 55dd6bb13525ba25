/*
 * Lists the feedback for a user and adds feedback tied to a booking, through a FeedbackService
 * created from the ProvidersClient Retrofit client. Each call is registered with addCall before it
 * is enqueued, and its RemoteCallback answers the listener once: true with the response data, or
 * false with null data and the failure message.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.FeedbacksResponse;
import com.fenlenia.network.service.FeedbackService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Feedback network.
 *
 * @see FeedbackService
 */
public class FeedbackNetwork extends BaseNetwork {

    private LifecycleOwner mLifecycleOwner;

    private Retrofit mClientRetrofit;
    private FeedbackService mFeedbackService;

    public FeedbackNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mFeedbackService = mClientRetrofit.create(FeedbackService.class);
    }

    /**
     * Get feedbacks list.
     *
     * @param userId   user id
     * @param listener listener
     */
    public void feedbacksList(int userId, ResponseCallback<FeedbacksResponse> listener) {
        // Feedback is listed by userId, while feedbacksAdd keys new feedback by bookingId, so the
        // user the feedback is about is never sent when adding it.
        Call<BaseModel<FeedbacksResponse>> call = mFeedbackService.feedbacksList(userId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<FeedbacksResponse>>() {
            @Override
            protected void onSuccess(BaseModel<FeedbacksResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Add feedback.
     *
     * @param bookingId booking id
     * @param message   message
     * @param rating    rating
     * @param listener  listener
     */
    public void feedbacksAdd(int bookingId, String message, int rating, ResponseCallback<Empty> listener) {
        // message and rating are sent unchecked; a rating of 0 or a negative value reaches the
        // server as given, and any limit is enforced there.
        Call<BaseModel<Empty>> call = mFeedbackService.feedbacksAdd(bookingId, message, rating);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                // The failure code is dropped, so a rejected rating and a lost connection both
                // reach the listener as false with only the message.
                listener.onResponse(false, null, message);
            }
        });
    }

}
