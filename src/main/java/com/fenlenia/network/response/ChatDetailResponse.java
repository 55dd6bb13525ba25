/*
 * Wraps one chat under "chat", returned by the chat detail call.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ChatModel;
import com.google.gson.annotations.SerializedName;

public class ChatDetailResponse {

    @SerializedName("chat")
    public ChatModel chat;
}
