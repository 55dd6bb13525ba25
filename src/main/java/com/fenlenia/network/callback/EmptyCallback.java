/*
 * Retrofit callback that only writes the response or failure to the debug log, for calls whose
 * result the caller ignores.
 */
package com.fenlenia.network.callback;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmptyCallback<T> implements Callback<T> {

    /**
     * Tag is the runtime class name, so a subclass logs under its own name.
     */
    private String LOG = this.getClass().getName();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Log.d(LOG, response.toString());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Log.d(LOG, t.toString());
    }
}
