/*
 * Payload of the feedback list call, mapping the "feedbacks" array to feedback models for one user
 * id.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.FeedbackModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbacksResponse {

    @SerializedName("feedbacks")
    public ArrayList<FeedbackModel> feedbacks;
}
