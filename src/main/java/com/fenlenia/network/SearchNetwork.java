/*
 * Issues the user and business search requests through a Retrofit SearchService proxy and reports
 * results to a ResponseCallback. Each public method follows the same sequence: create the Call,
 * register it with BaseNetwork via addCall, then enqueue it. Its RemoteCallback unwraps
 * BaseModel.getData() on success, or passes only the message on failure. The Retrofit client and
 * the service proxy are per-instance state shared by all three methods.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.UsersResponse;
import com.fenlenia.network.service.SearchService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SearchNetwork extends BaseNetwork {

    /* Clients */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    /* Http requests */
    private SearchService mSearchService;

    /* Other properties */
    private LifecycleOwner mLifecycleOwner;

    /**
     * The proxy is built in the constructor body. Field initializers have already run at that
     * point, so mClientRetrofit is set before create is called.
     */
    public SearchNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mLifecycleOwner = lifecycleOwner;

        mSearchService = mClientRetrofit.create(SearchService.class);
    }

    /**
     * The bounding box is forwarded unchecked, in min/max order. For example, a box from (45.0,
     * 9.0) to (45.5, 9.5) sends minLat 45.0, minLon 9.0, maxLat 45.5, maxLon 9.5. The parameters
     * are primitive doubles, so null cannot be passed.
     */
    public void searchUsersBusinessMap(double minLat, double minLon, double maxLat, double maxLon, ResponseCallback<UsersResponse> listener) {
        Call<BaseModel<UsersResponse>> call = mSearchService.searchUsersBusinessMap(minLat, minLon, maxLat, maxLon);
        // Registered with BaseNetwork before enqueue, as in every method here.
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<UsersResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UsersResponse> response) {
                // The listener receives the unwrapped UsersResponse with a null message.
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                // Status code and error body are discarded; only the message goes to the listener.
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * The search string is sent as given, with no trimming or empty check, so an empty string
     * still produces a request.
     */
    public void searchUsersBusiness(String search, ResponseCallback<UsersResponse> listener) {
        Call<BaseModel<UsersResponse>> call = mSearchService.searchUsersBusiness(search);
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<UsersResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UsersResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                // Failure reports carry neither data nor status code, only the message.
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Takes no input; the suggestions come entirely from the server side of the call.
     */
    public void usersBusinessSuggestions(ResponseCallback<UsersResponse> listener) {
        Call<BaseModel<UsersResponse>> call = mSearchService.usersBusinessSuggestions();
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<UsersResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UsersResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }
}
