/*
 * Retrofit endpoints to list categories, fetch one category with its services, and report a
 * category; the last two post the category id as a form field.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.response.CategoriesResponse;
import com.fenlenia.network.response.CategoryDetailResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CategoryService {

    @POST("categories/list")
    Call<BaseModel<CategoriesResponse>> categoriesList();

    @FormUrlEncoded
    @POST("categories/detail")
    Call<BaseModel<CategoryDetailResponse>> categoryDetail(@Field("category_id") int category_id);

    /**
     * Reporting returns only the wrapper with an Empty payload.
     */
    @FormUrlEncoded
    @POST("reports/category/add")
    Call<BaseModel<Empty>> reportCategory(@Field("category_id") int category_id);
}
