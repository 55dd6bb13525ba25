/*
 * Client for service listings: a shop's own services (list, detail, add, edit, delete, media add
 * and remove) and the public service list and detail by id. Every method builds a Call from the
 * ServiceService proxy, registers it with BaseNetwork through addCall, and enqueues it with a
 * RemoteCallback. That callback maps success to onResponse(true, data, null) and failure to
 * onResponse(false, null, message). The add methods first encode their inputs as OkHttp multipart
 * bodies: scalar fields become text/plain parts, and files go through FileUtils.getMultipartFile.
 */
package com.fenlenia.network;

import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.ServiceDetailResponse;
import com.fenlenia.network.response.ServiceResponse;
import com.fenlenia.network.response.ServicesResponse;
import com.fenlenia.network.service.ServiceService;
import com.fenlenia.network.utils.ProvidersClient;
import com.fenlenia.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ServiceNetwork extends BaseNetwork {

    private Retrofit mClientRetrofit = ProvidersClient.provideRetrofitClient();

    private ServiceService mServiceService;

    private LifecycleOwner mLifecycleOwner;

    /**
     * Field initializers run before this body, so mClientRetrofit is available when the
     * ServiceService proxy is created.
     */
    public ServiceNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        mLifecycleOwner = lifecycleOwner;
        mServiceService = mClientRetrofit.create(ServiceService.class);
    }

    /**
     * No id is sent; the list refers to the shop implied by the request itself, unlike
     * servicesList, which takes an id.
     */
    public void shopServicesList(ResponseCallback<ServicesResponse> listener) {
        Call<BaseModel<ServicesResponse>> call = mServiceService.shopServicesList();
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ServicesResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ServicesResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * The result type is ServiceResponse, not the ServiceDetailResponse returned by serviceDetail.
     */
    public void shopServiceDetail(int id, ResponseCallback<ServiceResponse> listener) {
        Call<BaseModel<ServiceResponse>> call = mServiceService.shopServiceDetail(id);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ServiceResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ServiceResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Sends a new service as a multipart request: seven text fields taken from the model, plus one
     * file part per Uri.
     */
    public void shopServiceAdd(ServiceModel service, List<Uri> uris, ResponseCallback<Empty> listener) {
        // Every field is sent as a text/plain part, so numbers and flags must be turned into
        // strings first.
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), service.getTitle());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), service.getDescription());
        // String.valueOf gives the plain decimal form of the number, so a duration of 30 becomes
        // the part body "30".
        RequestBody price = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(service.getPrice()));
        RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(service.getDuration()));
        RequestBody durationType = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(service.getDurationType()));
        RequestBody requirements = RequestBody.create(MediaType.parse("text/plain"), service.getRequirements());
        // The boolean is encoded as "1" or "0" rather than "true" or "false".
        RequestBody isOnline = RequestBody.create(MediaType.parse("text/plain"), service.isOnline() ? "1" : "0");

        // parse files
        List<MultipartBody.Part> files = new ArrayList<>();
        // Each Uri becomes a part named "file", so the name repeats once per file. An empty uris
        // list leaves files empty and sends no file parts.
        for (Uri uri : uris) {
            files.add(FileUtils.getMultipartFile("file", uri));
        }

        // The argument order must match the parameter order of ServiceService.shopServiceAdd,
        // because the parts are positional.
        Call<BaseModel<Empty>> call = mServiceService.shopServiceAdd(title, description, price, duration, durationType, requirements, isOnline, files);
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
     * Unlike add, the whole ServiceModel object is passed to the service method, and no multipart
     * encoding or files are involved.
     */
    public void shopServiceEdit(ServiceModel service, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mServiceService.shopServiceEdit(service);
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
     * Only the id is sent; on success the listener gets the Empty payload from the envelope.
     */
    public void shopServiceDelete(int id, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mServiceService.shopServiceDelete(id);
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
     * Uploads a single file for an existing service, identified by id.
     */
    public void shopServiceMediaAdd(int id, Uri uri, ResponseCallback<Empty> listener) {
        // The id travels as a text part, so 42 is sent as "42".
        RequestBody serviceId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(id));
        // Uses the same part name, "file", as shopServiceAdd.
        MultipartBody.Part file = FileUtils.getMultipartFile("file", uri);

        Call<BaseModel<Empty>> call = mServiceService.shopServiceMediaAdd(serviceId, file);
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
     * The id here is passed straight to shopServiceMediaDelete rather than wrapped in a text part
     * as in shopServiceMediaAdd.
     */
    public void shopServiceMediaDelete(int id, ResponseCallback<Empty> listener) {
        Call<BaseModel<Empty>> call = mServiceService.shopServiceMediaDelete(id);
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
     * The id selects whose services are listed, and the result uses the same ServicesResponse type
     * as shopServicesList.
     */
    public void servicesList(int id, ResponseCallback<ServicesResponse> listener) {
        Call<BaseModel<ServicesResponse>> call = mServiceService.servicesList(id);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ServicesResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ServicesResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Returns the richer ServiceDetailResponse type, in contrast to shopServiceDetail.
     */
    public void serviceDetail(int id, ResponseCallback<ServiceDetailResponse> listener) {
        Call<BaseModel<ServiceDetailResponse>> call = mServiceService.serviceDetail(id);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ServiceDetailResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ServiceDetailResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int statusCode, String errorBody, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }
}
