/*
 * Sends a support request made of an email address and a message text through the ContactService
 * built in the constructor. The outcome reaches one listener, with no response data in either
 * case.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.FaqsResponse;
import com.fenlenia.network.service.ContactService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;

/**
 * Contact network.
 *
 * @see ContactService
 */
public class ContactNetwork extends BaseNetwork {

    private ContactService mContactService;

    public ContactNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        // Unlike the sibling network classes, neither the Retrofit client nor the lifecycle owner
        // is kept in a field; only the service built from the client is.
        mContactService = ProvidersClient.provideRetrofitClient().create(ContactService.class);
    }

    /**
     * Send support request.
     *
     * @param email   email
     * @param message message
     * @param listener listener
     */
    public void contactsEmail(String email, String message, ResponseCallback<FaqsResponse> listener) {
        Call<BaseModel<Empty>> call = mContactService.contactsEmail(email, message);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                // The listener is typed for FaqsResponse, but the response is read as Empty and
                // null is passed as data, so success delivers only the true flag.
                listener.onResponse(true, null, null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

}
