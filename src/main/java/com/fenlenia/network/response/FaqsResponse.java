/*
 * Payload of the FAQ list call, mapping the "faqs" array to FAQ models.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.FaqModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FaqsResponse {

    @SerializedName("faqs")
    public ArrayList<FaqModel> faqs;
}
