/*
 * Payload shared by the home and home search calls: new services, nearby services and categories,
 * each mapped from its snake_case key and null when absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.data.HomeServiceModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HomeResponse {

    @SerializedName("new_services")
    public ArrayList<HomeServiceModel> newServices;

    @SerializedName("near_services")
    public ArrayList<HomeServiceModel> nearServices;

    @SerializedName("categories")
    public ArrayList<CategoryModel> categories;
}
