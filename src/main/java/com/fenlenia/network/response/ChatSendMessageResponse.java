/*
 * Payload of the send message call, returning the resulting chat under "chat".
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ChatModel;
import com.google.gson.annotations.SerializedName;

public class ChatSendMessageResponse {

    @SerializedName("chat")
    public ChatModel chat;
}
