/*
 * Maps a category's id, name and thumbnail URL from JSON.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class CategoryModel {

    @SerializedName("category_id")
    public int categoryID;

    @SerializedName("name")
    public String name;

    @SerializedName("thumb_url")
    public String thumbURL;

    public CategoryModel() {}

    /**
     * Builds a category with only a name, so the id stays 0 and the URL null.
     */
    public CategoryModel(
            String name
    ) {
        this.name = name;
    }

}
