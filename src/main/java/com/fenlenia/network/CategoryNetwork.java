/*
 * Fetches the category list and the details of one category, and reports a category by id, each
 * through the CategoryService built in the constructor from the ProvidersClient Retrofit client.
 * Every method follows the same order: create the call, register it with addCall, then enqueue a
 * RemoteCallback. That callback answers the listener once, as true with the response data or as
 * false with null data and the failure message.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.data.Empty;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.CategoriesResponse;
import com.fenlenia.network.response.CategoryDetailResponse;
import com.fenlenia.network.service.CategoryService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Category network.
 *
 * @see CategoryService
 */
public class CategoryNetwork extends BaseNetwork {

    private LifecycleOwner mLifecycleOwner;

    private Retrofit mClientRetrofit;
    private CategoryService mCategoryService;

    public CategoryNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mCategoryService = mClientRetrofit.create(CategoryService.class);
    }

    /**
     * Get categories list.
     *
     * @param listener listener
     */
    public void categoriesList(ResponseCallback<CategoriesResponse> listener) {
        // The list request takes no filter or paging arguments, so the whole result the server
        // sends arrives in one CategoriesResponse.
        Call<BaseModel<CategoriesResponse>> call = mCategoryService.categoriesList();
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<CategoriesResponse>>() {
            @Override
            protected void onSuccess(BaseModel<CategoriesResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Report category.
     *
     * @param categoryId category id
     * @param listener   listener
     */
    public void reportCategory(int categoryId, ResponseCallback<Empty> listener) {
        // categoryId is sent unchecked; a report answers with Empty, so on success the data handed
        // to the listener carries no payload and only the flag matters.
        Call<BaseModel<Empty>> call = mCategoryService.reportCategory(categoryId);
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
     * Get category details.
     *
     * @param categoryId category id
     * @param listener   listener
     */
    public void categoryDetail(int categoryId, ResponseCallback<CategoryDetailResponse> listener) {
        // On failure the code and error string are dropped, so an unknown category and a network
        // error both reach the listener as false, with only the message to tell them apart.
        Call<BaseModel<CategoryDetailResponse>> call = mCategoryService.categoryDetail(categoryId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<CategoryDetailResponse>>() {
            @Override
            protected void onSuccess(BaseModel<CategoryDetailResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

}
