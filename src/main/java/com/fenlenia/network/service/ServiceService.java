/*
 * Declares the Retrofit endpoints for a shop's own services and for browsing other users'
 * services. Every call is a POST, and each response is wrapped in a BaseModel envelope. Paths
 * under shops/services act on the caller's shop, while services/list and services/detail read by a
 * user or service id. Ids go as form fields, new services and media uploads go as multipart parts,
 * and edits send a JSON body.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.network.response.ServiceDetailResponse;
import com.fenlenia.network.response.ServiceResponse;
import com.fenlenia.network.response.ServicesResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ServiceService {
    String SHOPS_SERVICE_ADD = "shops/services/add";
    String SHOPS_SERVICE_DETAIL = "shops/services/detail";
    String SHOPS_SERVICE_DELETE = "shops/services/delete";
    String SHOPS_SERVICE_EDIT = "shops/services/edit";
    String SHOPS_SERVICE_LIST = "shops/services/list";
    String SHOPS_SERVICE_MEDIA_ADD = "shops/services/medias/add";
    String SHOPS_SERVICE_MEDIA_DELETE = "shops/services/medias/delete";
    String SERVICES_DETAIL = "services/detail";
    String SERVICES_LIST = "services/list";

    /**
     * Each text field must already be wrapped by the caller as a RequestBody part. The files list
     * supplies ready-built MultipartBody.Part entries, so file names and media types are set
     * there.
     */
    @POST(SHOPS_SERVICE_ADD)
    @Multipart
    Call<BaseModel<Empty>> shopServiceAdd(@Part("title") RequestBody title,
                                          @Part("description") RequestBody description,
                                          @Part("price") RequestBody price,
                                          @Part("duration") RequestBody duration,
                                          @Part("duration_type") RequestBody durationType,
                                          @Part("requirements") RequestBody requirements,
                                          @Part("online") RequestBody online,
                                          @Part List<MultipartBody.Part> files);

    @POST(SHOPS_SERVICE_DETAIL)
    @FormUrlEncoded
    Call<BaseModel<ServiceResponse>> shopServiceDetail(@Field("service_id") int serviceId);

    @POST(SHOPS_SERVICE_DELETE)
    @FormUrlEncoded
    Call<BaseModel<Empty>> shopServiceDelete(@Field("service_id") int serviceId);

    @POST(SHOPS_SERVICE_MEDIA_DELETE)
    @FormUrlEncoded
    Call<BaseModel<Empty>> shopServiceMediaDelete(@Field("media_id") int mediaId);

    /**
     * Unlike the other calls, the whole ServiceModel is serialized by the configured converter as
     * the request body, not sent as form fields.
     */
    @POST(SHOPS_SERVICE_EDIT)
    Call<BaseModel<Empty>> shopServiceEdit(@Body ServiceModel model);

    /**
     * Takes no parameters, so the shop must be identified by the request's authentication rather
     * than by an id.
     */
    @POST(SHOPS_SERVICE_LIST)
    Call<BaseModel<ServicesResponse>> shopServicesList();


    /**
     * Lists the services of the user given by user_id, whereas shopServicesList takes no id.
     */
    @POST(SERVICES_LIST)
    @FormUrlEncoded
    Call<BaseModel<ServicesResponse>> servicesList(@Field("user_id") int userId);

    @POST(SERVICES_DETAIL)
    @FormUrlEncoded
    Call<BaseModel<ServiceDetailResponse>> serviceDetail(@Field("service_id") int serviceId);

    /**
     * Uploads one file to an existing service. The service id travels as its own RequestBody part
     * beside the file part.
     */
    @POST(SHOPS_SERVICE_MEDIA_ADD)
    @Multipart
    Call<BaseModel<Empty>> shopServiceMediaAdd(@Part("service_id") RequestBody serviceId,
                                                @Part MultipartBody.Part filePart);
}
