/*
 * Loads the FAQ list in the device's current language through the FaqService built in the
 * constructor, handing the result to one listener as true with data or false with the failure
 * message.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.FaqsResponse;
import com.fenlenia.network.service.FaqService;
import com.fenlenia.network.utils.ProvidersClient;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Faq network.
 *
 * @see FaqService
 */
public class FaqNetwork extends BaseNetwork {

    private LifecycleOwner mLifecycleOwner;

    private Retrofit mClientRetrofit;
    private FaqService mFaqService;

    public FaqNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mFaqService = mClientRetrofit.create(FaqService.class);
    }

    /**
     * Get faq list.
     *
     * @param listener listener
     */
    public void faqsList(ResponseCallback<FaqsResponse> listener) {
        // The language is read at each call, not at construction, so a locale change applies from
        // the next request. getLanguage gives only the lowercase language code: a device set to
        // English (United States) sends "en", without the country.
        Call<BaseModel<FaqsResponse>> call = mFaqService.faqsList(Locale.getDefault().getLanguage());
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<FaqsResponse>>() {
            @Override
            protected void onSuccess(BaseModel<FaqsResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

}
