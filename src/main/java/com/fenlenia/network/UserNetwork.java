/*
 * Handles the current user's account: loading and editing the profile, uploading a profile image,
 * registering a device instance, and reporting another user. Every method creates a Call from the
 * UserService proxy, registers it with BaseNetwork via addCall, and enqueues it with a
 * RemoteCallback that maps the BaseModel envelope to listener.onResponse. usersMe additionally
 * checks the payload and stores the returned user through UserUtils before notifying the listener.
 */
package com.fenlenia.network;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.UserModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.UserResponse;
import com.fenlenia.network.service.UserService;
import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.utils.FileUtils;
import com.fenlenia.utils.UserUtils;

import java.util.HashMap;
import java.util.Locale;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UserNetwork extends BaseNetwork {

    /* Clients */
    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    /* Http requests */
    private UserService mUserService = mClientRetrofit.create(UserService.class);

    /**
     * The Retrofit client and the UserService proxy are set by field initializers, in declaration
     * order, after this super call.
     */
    public UserNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    /**
     * Loads the signed-in user's profile and keeps the locally stored copy in sync with it.
     */
    public void usersMe(ResponseCallback<UserResponse> listener) {
        Call<BaseModel<UserResponse>> call = mUserService.usersMe();
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<UserResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UserResponse> response) {
                // A success response counts as valid only when the envelope, its data and
                // data.user are all non-null. Any missing level is reported as a failure.
                if (response != null && response.getData() != null && response.getData().user != null) {
                    // The user is stored before the listener is called, so the listener runs after
                    // the local copy has been replaced.
                    UserUtils.updateUser(response.getData().user);
                    listener.onResponse(true, response.getData(), null);
                } else {
                    // A fixed user-facing message stands in for the missing payload, and the data
                    // passed on is null.
                    listener.onResponse(false, null, "Qualcosa è andato storto, riprova!");
                }

            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * The whole UserModel is passed to the service method. Nothing is stored locally on success,
     * unlike usersMe.
     */
    public void usersMeEdit(UserModel user, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mUserService.usersMeEdit(user);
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

    public void updateUserImage(Uri localFile, ResponseCallback<UserResponse> listener) {
        // The image is sent as a single multipart part named "file", built by FileUtils from the
        // local Uri.
        MultipartBody.Part imagePart = FileUtils.getMultipartFile("file", localFile);

        Call<BaseModel<UserResponse>> call = mUserService.updateUserImage(imagePart);
        addCall(call);

        call.enqueue(new RemoteCallback<BaseModel<UserResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UserResponse> response) {
                // The returned UserResponse is passed to the listener without being saved locally.
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Registers this device instance with four string fields in a map.
     */
    public void addInstance(String instanceId, ResponseCallback<Empty> listener) {
        HashMap<String, String> map = new HashMap<>();
        map.put("instance_id", instanceId);
        map.put("os", "android");
        // The language comes from the default Locale at call time, so an Italian-locale device
        // sends "it".
        map.put("lang", Locale.getDefault().getLanguage());
        // The version is a fixed literal, not read from the installed package.
        map.put("version", "1.0.1");

        Call<BaseModel<Empty>> call = mUserService.userInstanceAdd(map);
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
     * Only the reported user's id is sent; the listener gets the Empty payload on success.
     */
    public void reportUser(int id, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mUserService.reportUser(id);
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
}
