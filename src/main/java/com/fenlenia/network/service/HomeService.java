/*
 * Retrofit endpoints for the home screen, plain or filtered by search text, both posting
 * coordinates and returning the same HomeResponse.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.response.HomeResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface HomeService {

    /**
     * Boxed Double lets coordinates be null, in which case Retrofit omits that field.
     */
    @FormUrlEncoded
    @POST("home")
    Call<BaseModel<HomeResponse>> home(@Field("lat") Double latitude, @Field("lon") Double longitude);

    @FormUrlEncoded
    @POST("home/search")
    Call<BaseModel<HomeResponse>> homeSearch(@Field("lat") Double latitudine, @Field("lon") Double longitudine, @Field("text") String text);
}
