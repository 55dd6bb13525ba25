/*
 * Sends the business-profile and gallery requests: editing and reading a business, reading another
 * user's business, and listing, uploading and deleting gallery media. Each public method builds a
 * Retrofit call from the BusinessService made in the constructor, passes it to the inherited
 * addCall, then enqueues it with a RemoteCallback. That callback answers the listener once: true
 * with the response data and a null message, or false with null data and the failure message,
 * while the failure code and error string are dropped. Only businessMediaAdd does work before the
 * request, building its multipart parts and a thumbnail on the calling thread.
 */
package com.fenlenia.network;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.FenleNia;
import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.MediaModel;
import com.fenlenia.data.UserModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.request.UserRequestModel;
import com.fenlenia.network.response.GalleryResponse;
import com.fenlenia.network.response.UserBusinessInfoResponse;
import com.fenlenia.network.response.UserResponse;
import com.fenlenia.network.service.BusinessService;
import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.utils.BitmapUtils;
import com.fenlenia.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Business network.
 *
 * @see BusinessService
 */
public class BusinessNetwork extends BaseNetwork {

    /**
     * Kept from the constructor; the same owner is also handed to BaseNetwork through super.
     */
    private LifecycleOwner mLifecycleOwner;

    /**
     * The client from ProvidersClient; mBusinessService is a Retrofit proxy created from it, so
     * every request here goes through its configuration.
     */
    private Retrofit mClientRetrofit;
    private BusinessService mBusinessService;

    public BusinessNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mBusinessService = mClientRetrofit.create(BusinessService.class);
    }

    /**
     * Edit own business.
     *
     * @param user          user
     * @param categoryIds   category ids
     * @param categoryNames category names
     * @param listener      listener
     */
    public void userBusinessEdit(UserModel user, ArrayList<Integer> categoryIds, ArrayList<String> categoryNames, ResponseCallback<Empty> listener) {
        // Only the fields copied below reach the server, and any other UserModel field stays at
        // the request model's default. Known categories travel as ids in categories and new ones
        // as plain names in newCategories, so the two lists are sent separately and are not
        // merged.
        UserRequestModel request = new UserRequestModel();
        request.companyName = user.companyName;
        request.description = user.description;
        request.address = user.address;
        request.lat = user.lat;
        request.lon = user.lon;
        request.categories = categoryIds;
        request.newCategories = categoryNames;
        request.currency = user.currency;
        request.phone = user.phone;
        request.closeFrom = user.closeFrom;
        request.closeTo = user.closeTo;
        request.closeWeekdays = user.closeWeekdays;
        request.paymentType = user.paymentType;

        Call<BaseModel<Empty>> call = mBusinessService.userBusinessEdit(request);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                // The code and error arguments are not passed on, so the caller sees only the
                // message text and cannot tell a network failure from a server rejection by
                // status.
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Get own business details.
     *
     * @param listener listener
     */
    public void userBusinessInfo(ResponseCallback<UserBusinessInfoResponse> listener) {
        // The request carries no id, unlike userBusinessDetails, so which business comes back is
        // decided by the server.
        Call<BaseModel<UserBusinessInfoResponse>> call = mBusinessService.userBusinessInfo();
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<UserBusinessInfoResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UserBusinessInfoResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Get user details.
     *
     * @param userId   user id
     * @param listener listener
     */
    public void userBusinessDetails(int userId, ResponseCallback<UserResponse> listener) {
        // userId goes to the service unchecked; a zero, negative or unknown id is left for the
        // server to reject.
        Call<BaseModel<UserResponse>> call = mBusinessService.userBusinessDetails(userId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<UserResponse>>() {
            @Override
            protected void onSuccess(BaseModel<UserResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Get accounts gallery.
     *
     * @param listener listener
     */
    public void businessMediaList(ResponseCallback<GalleryResponse> listener) {
        Call<BaseModel<GalleryResponse>> call = mBusinessService.businessMediaList();
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<GalleryResponse>>() {
            @Override
            protected void onSuccess(BaseModel<GalleryResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Add item to gallery.
     *
     * @param type     gallery type
     * @param uri      file uri
     * @param listener listener
     */
    public void businessMediaAdd(int type, Uri uri, ResponseCallback<Empty> listener) {
        // The type travels as a text/plain part holding its decimal string; for example, type 2 is
        // sent as "2".
        RequestBody typeBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(type));
        // The chosen file goes in the part named "file", and the thumbnail built below goes in the
        // part named "thumb_file".
        MultipartBody.Part multipartFile = FileUtils.getMultipartFile("file", uri);

        Bitmap bitmap;
        // Any type other than MEDIA_TYPE_IMAGE takes the retriever path, where a frame read from
        // the file becomes the thumbnail instead of a scaled image.
        if (type == MediaModel.MEDIA_TYPE_IMAGE) {
            bitmap = BitmapUtils.generateThumb(uri);
        } else {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // FenleNia.INSTANCE serves as the Context that resolves the uri. If the uri cannot
                // be opened, setDataSource throws, the finally block releases the retriever, and
                // the exception leaves the method before any call is built, so the listener is
                // never invoked.
                mediaMetadataRetriever.setDataSource(FenleNia.INSTANCE, uri);
                // The time is in microseconds, so 0 asks for a frame at the very start; when no
                // frame can be decoded this can return null, and that null is then handed to
                // getMultipartFileBitmap.
                bitmap = mediaMetadataRetriever.getFrameAtTime(0);
            } finally {
                // Released whether or not the uri could be opened.
                try {
                    // release can throw IOException on newer platform levels; it is swallowed so
                    // cleanup never replaces an exception already on its way out of the try.
                    mediaMetadataRetriever.release();
                } catch (IOException ignored) {
                }
            }
        }
        MultipartBody.Part multipartFileBitmap = FileUtils.getMultipartFileBitmap("thumb_file", bitmap);

        // All three parts were built synchronously on the calling thread, including reading the
        // frame; only the request itself runs through enqueue.
        Call<BaseModel<Empty>> call = mBusinessService.businessMediaAdd(typeBody, multipartFile, multipartFileBitmap);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Delete media from account.
     *
     * @param mediaId  media id
     * @param listener listener
     */
    public void businessMediaDelete(int mediaId, ResponseCallback<Empty> listener) {
        // mediaId is sent as given; a successful delete carries Empty, so only the true flag tells
        // the caller anything.
        Call<BaseModel<Empty>> call = mBusinessService.businessMediaDelete(mediaId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<Empty>>() {
            @Override
            protected void onSuccess(BaseModel<Empty> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

}
