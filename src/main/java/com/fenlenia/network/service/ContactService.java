/*
 * Single Retrofit endpoint that posts a contact email and message as form fields and returns only
 * the wrapper.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ContactService {

    @FormUrlEncoded
    @POST("contacts/email")
    Call<BaseModel<Empty>> contactsEmail(@Field("email") String email, @Field("message") String message);

}
