/*
 * Holds one chat's id, a user's id, name and picture URL, and an int counter, all filled by Gson
 * from JSON.
 */
package com.fenlenia.data;

import com.google.gson.annotations.SerializedName;

public class ChatModel {

    @SerializedName("chat_id")
    public int chatID;

    @SerializedName("user_id")
    public int userID;

    @SerializedName("username")
    public String username;

    @SerializedName("profile_url")
    public String profileURL;

    @SerializedName("counter")
    public int counter;

}
