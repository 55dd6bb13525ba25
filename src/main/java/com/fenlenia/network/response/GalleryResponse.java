/*
 * Payload of the business media list call, mapping the "medias" array to media models.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.MediaModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GalleryResponse {

    @SerializedName("medias")
    public ArrayList<MediaModel> medias;
}
