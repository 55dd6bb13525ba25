/*
 * One chat message, readable by Gson and by the Firebase Realtime Database, where @PropertyName
 * maps the snake_case keys.
 */
package com.fenlenia.data;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

public class ChatMessageModel {

    @SerializedName("user_id")
    @PropertyName("user_id")
    public int userId;

    @SerializedName("message")
    public String message;

    @SerializedName("creation_date")
    @PropertyName("creation_date")
    public long creationDate;

    /**
     * Returns creationDate times 1000, so 42 becomes 42000.
     */
    public long getCreationDate() {
        return creationDate * 1000;
    }
}
