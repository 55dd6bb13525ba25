/*
 * Payload of the category list call, mapping the "categories" array to category models, null when
 * absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.CategoryModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoriesResponse {

    @SerializedName("categories")
    public ArrayList<CategoryModel> categories;
}
