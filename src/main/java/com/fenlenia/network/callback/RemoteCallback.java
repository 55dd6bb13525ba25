/*
 * Adapts Retrofit results to two subclass hooks: onSuccess with the parsed body, or onFailure with
 * a status code, the raw error body if readable, and a user-facing message.
 */
package com.fenlenia.network.callback;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.utils.HandleError;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RemoteCallback<T extends BaseModel<?>> implements Callback<T> {

    protected abstract void onFailure(int error, String errorBody, String message);
    protected abstract void onSuccess(T response);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx reply whose body code is, say, 404 still goes to onFailure; Retrofit sets
        // errorBody only for non-2xx replies, so it is null and the call becomes onFailure(200,
        // null, generic message).
        if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
            onSuccess(response.body());
        } else {
            try {
                ResponseBody responseBody = response.errorBody();
                if (responseBody == null) {
                    onFailure(response.code(), null, "Qualcosa \u00e8 andato storto, riprova!");
                } else {
                    String errorString = responseBody.string();
                    onFailure(response.code(), errorString, HandleError.checkErrorMessage(errorString));
                }
            } catch (Exception e) {
                onFailure(response.code(), null, "Qualcosa \u00e8 andato storto, riprova!");
            }

        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Ignore if the request was cancelled
        if (!call.isCanceled()) {
            // No HTTP status exists here, so 500 stands in for any transport or parsing failure.
            onFailure(500, null, "Qualcosa \u00e8 andato storto, riprova!");
        }
    }
}
