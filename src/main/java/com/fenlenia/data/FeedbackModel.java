/*
 * One piece of feedback with its author, location id, message and integer rating, mapped by Gson
 * from JSON.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class FeedbackModel {

    @SerializedName("feedback_id")
    public int feedbackID;

    @SerializedName("user_id")
    public int userID;

    @SerializedName("location_id")
    public int locationID;

    @SerializedName("profile_url")
    public String profileURL;

    @SerializedName("username")
    public String username;

    @SerializedName("message")
    public String message;

    @SerializedName("rating")
    public int rating;

    @SerializedName("date")
    public long date;

    /**
     * Returns the raw date times 1000, so 7 yields 7000, and the stored field keeps the raw value.
     */
    public long getDate() {
        return date * 1000;
    }

}
