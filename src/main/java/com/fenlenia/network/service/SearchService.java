/*
 * Retrofit endpoints for finding businesses: suggestions with no input, a text search, and a map
 * search over a box given by minimum and maximum latitude and longitude; all return a list of
 * users.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.response.UsersResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchService {

    @POST("bookings/business/suggestions/list")
    Call<BaseModel<UsersResponse>> usersBusinessSuggestions();

    @FormUrlEncoded
    @POST("bookings/business/search/list")
    Call<BaseModel<UsersResponse>> searchUsersBusiness(@Field("text") String text);

    /**
     * Primitive doubles, so all four bounds are always sent.
     */
    @FormUrlEncoded
    @POST("bookings/business/search/map")
    Call<BaseModel<UsersResponse>> searchUsersBusinessMap(@Field("min_lat") double minLat, @Field("min_lon") double minLon, @Field("max_lat") double maxLat, @Field("max_lon") double maxLon);

}
