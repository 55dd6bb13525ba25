/*
 * Payload of the chat list call; holds an empty list when the "chats" key is absent.
 */
package com.fenlenia.network.response;

import com.fenlenia.data.ChatModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatResponse {

    @SerializedName("chats")
    public ArrayList<ChatModel> chats = new ArrayList<>();
}
