/*
 * Single-method listener reporting success, a result and an error message together.
 */
package com.fenlenia.network.callback;

public interface ResponseCallback<T> {

    void onResponse(boolean success, T response, String errorMessage);

}
