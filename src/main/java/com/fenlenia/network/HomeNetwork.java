/*
 * Wraps the two home-screen endpoints of a Retrofit-generated HomeService for callers that supply
 * a ResponseCallback. Each method builds a Call from the service proxy, hands it to BaseNetwork
 * through addCall, and enqueues it asynchronously. A RemoteCallback then turns the BaseModel
 * envelope into listener.onResponse(success, data, message). Both methods share one Retrofit
 * client and one service proxy per instance.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.HomeResponse;
import com.fenlenia.network.service.HomeService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class HomeNetwork extends BaseNetwork {

    /* Clients */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    /* Http requests */
    private HomeService mHomeService = mClientRetrofit.create(HomeService.class);

    /**
     * Field initializers run after this super call returns, in the order they are declared. That
     * is why mClientRetrofit already exists when mHomeService is created from it.
     */
    public HomeNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * The coordinates are boxed Doubles, so a caller may pass null, and it is handed to the
     * service unchanged.
     */
    public void home(Double lat, Double lng, ResponseCallback<HomeResponse> listener) {
        Call<BaseModel<HomeResponse>> call = mHomeService.home(lat, lng);
        // The call is registered with BaseNetwork before it is enqueued, so the base class knows
        // about it before any response can arrive.
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<HomeResponse>>() {
            @Override
            protected void onSuccess(BaseModel<HomeResponse> response) {
                // Only the envelope's data reaches the listener, and the message is null.
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                // The status code and error body are dropped, so on failure listeners only ever see
                // the message.
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Same flow as home, with the free-text query q forwarded alongside the coordinates as given.
     */
    public void homeSearch(Double lat, Double lng, String q, ResponseCallback<HomeResponse> listener) {
        Call<BaseModel<HomeResponse>> call = mHomeService.homeSearch(lat, lng, q);
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<HomeResponse>>() {
            @Override
            protected void onSuccess(BaseModel<HomeResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }
}
