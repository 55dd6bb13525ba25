/*
 * Sends the sign-in, sign-up and password-reset requests through a Retrofit AuthenticationService
 * and reports each outcome to a ResponseCallback. Every request is registered with BaseNetwork
 * before it is enqueued, so it is cancelled when the lifecycle owner is destroyed. All sign-in and
 * sign-up methods share one callback. On success it stores the token and user in LocalStorage and
 * waits for FirebaseUtils.sendInstance before calling the listener. On failure it parses the error
 * body and, for two specific error codes, passes the parsed data along with the failure.
 */
package com.fenlenia.network;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.SigninResponse;
import com.fenlenia.network.service.AuthenticationService;
import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.utils.Constants;
import com.fenlenia.utils.FirebaseUtils;
import com.fenlenia.utils.LocalStorage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AuthenticationNetwork extends BaseNetwork {
    /**
     * Field initializer, so the Retrofit client is obtained from ProvidersClient before the
     * constructor body creates the service from it.
     */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    private AuthenticationService mAuthenticationService;
    private LifecycleOwner mLifecycleOwner;
    public AuthenticationNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // Kept so the sign-in success path can pass the same owner to FirebaseUtils.sendInstance.
        mLifecycleOwner = lifecycleOwner;
        mAuthenticationService = mClientRetrofit.create(AuthenticationService.class);
    }

    public void signinEmail(String email, String password, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signinEmail(email, password);
        // Registering before enqueue lets BaseNetwork cancel this call if the owner is destroyed
        // while it is in flight.
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public void signupEmail(String username, String email, String password, String inviteCode, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signupEmail(username, email, password, inviteCode);
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public void forgotPassword(String email, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mAuthenticationService.forgotPassword(email);
        addCall(call);
        // Unlike the sign-in callback, this one stores nothing and ignores the error body; only
        // errorMessage reaches the listener on failure.
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> model) {
                listener.onResponse(true, model.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String errorMessage) {
                listener.onResponse(false, null, errorMessage);
            }
        });
    }

    public void signinFacebook(String accessToken, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signinFacebook(accessToken);
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public void signupFacebook(String accessToken, String username, String email, String inviteCode, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signupFacebook(accessToken, username, email, inviteCode);
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public void signinGoogle(String token, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signinGoogle(token);
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public void signupGoogle(String token, String username, String email, String inviteCode, ResponseCallback<SigninResponse> listener) {
        Call<BaseModel<SigninResponse>> call = mAuthenticationService.signupGoogle(token, username, email, inviteCode);
        addCall(call);
        call.enqueue(signGeneralCallback(listener));
    }

    public RemoteCallback<BaseModel<SigninResponse>> signGeneralCallback(ResponseCallback<SigninResponse> listener) {
        return new RemoteCallback<BaseModel<SigninResponse>>() {
            @Override
            protected void onSuccess(BaseModel<SigninResponse> responseBody) {
                // A successful response with no data is reported as a failure with an empty
                // message, before anything is stored.
                if (responseBody.getData() == null) {
                    listener.onResponse(false, null, "");
                    return;
                }
                // Token and user are saved before the listener runs, so code reacting to a
                // successful sign-in can read them from LocalStorage.
                LocalStorage.saveToken(responseBody.getData().auth.token);
                LocalStorage.saveUser(responseBody.getData().user);
                // The listener is called only from these callbacks, and onCompleted and onError
                // both report success, so a push-token error never fails the sign-in.
                FirebaseUtils.sendInstance(mLifecycleOwner, new FirebaseUtils.FirebaseListener() {
                    @Override
                    public void onCompleted(String pushToken) {
                        listener.onResponse(true, responseBody.getData(), null);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onResponse(true, responseBody.getData(), null);
                    }
                });

            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String errorMessage) {
                try {
                    // With no error body there is nothing to parse, so only the message is
                    // forwarded.
                    if (TextUtils.isEmpty(errorBody)) {
                        listener.onResponse(false, null, errorMessage);

                    } else {
                        Type type = new TypeToken<BaseModel<SigninResponse>>() {
                        }.getType();

                        BaseModel<SigninResponse> errorResponse = new Gson().fromJson(errorBody, type);
                        // For these two codes the data parsed from the error body is passed with
                        // the failure; any other code sends null data.
                        if (errorResponse.getCode() == Constants.ERROR_CODE_FACEBOOK_ID_NOT_EXISTS || errorResponse.getCode() == Constants.ERROR_CODE_GOOGLE_NOT_EXISTS) {
                            listener.onResponse(false, errorResponse.getData(), errorMessage);

                        } else {
                            listener.onResponse(false, null, errorMessage);
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the error body, such as malformed
                    // JSON, falls back to a plain failure with the message.
                    listener.onResponse(false, null, errorMessage);
                }
            }
        };
    }
}
