/*
 * Retrofit endpoint fetching FAQs, posting the parameter lang under the form key "language".
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.response.FaqsResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface FaqService {

    @FormUrlEncoded
    @POST("faqs/list")
    Call<BaseModel<FaqsResponse>> faqsList(@Field("language") String lang);
}
