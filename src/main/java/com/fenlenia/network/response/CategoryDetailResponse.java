/*
 * Payload of the category detail call: the category under "category" plus its services under
 * "services", each null when absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.HomeServiceModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryDetailResponse {

    @SerializedName("category")
    public CategoryModel category;

    @SerializedName("services")
    public ArrayList<HomeServiceModel> services;
}
