/*
 * Calls the subscription endpoints of a Retrofit SubscriptionService proxy. Each request is
 * registered through addCall and enqueued, and the outcome is reported to a ResponseCallback as
 * success, data and message. setPaypalEmail also writes the new address into the locally stored
 * user once the server accepts it. In that method the local change comes before the listener is
 * notified.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.UserModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.service.SubscriptionService;
import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.utils.LocalStorage;
import com.fenlenia.utils.UserUtils;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SubscriptionNetwork extends BaseNetwork {

    /* Clients */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    /* Http requests */
    private SubscriptionService mSubscriptionService;

    /* Other properties */
    private LifecycleOwner mLifecycleOwner;

    /**
     * The proxy is created after the superclass constructor and the field initializers have run.
     */
    public SubscriptionNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mLifecycleOwner = lifecycleOwner;

        mSubscriptionService = mClientRetrofit.create(SubscriptionService.class);
    }

    /**
     * Takes no arguments and returns Empty, so the listener learns only whether the call
     * succeeded.
     */
    public void subscriptionShare(ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mSubscriptionService.subscriptionShare();
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * The email is sent as given. The local user copy is changed only in the success branch, so a
     * failed request leaves it untouched.
     */
    public void setPaypalEmail(String paypalEmail, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mSubscriptionService.setPaypalEmail(paypalEmail);
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                // Requires LocalStorage to hold a user; a null result would throw on the field
                // assignment below.
                UserModel user = LocalStorage.getUser();
                user.paypalEmail = paypalEmail;
                // The updated user is saved through UserUtils before the listener runs.
                UserUtils.updateUser(user);

                // The listener is called after the local update, so its code runs once the changed
                // user has been stored.
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

}
