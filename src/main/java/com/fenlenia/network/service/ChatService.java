/*
 * Retrofit endpoints for chats: list all chats, open the chat with a given user, and send a
 * message to that user, which returns the resulting chat.
 */
package com.fenlenia.network.service;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.response.ChatDetailResponse;
import com.fenlenia.network.response.ChatResponse;
import com.fenlenia.network.response.ChatSendMessageResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatService {

    @POST("chats/list")
    Call<BaseModel<ChatResponse>> chatList();

    @FormUrlEncoded
    @POST("chats/detail")
    Call<BaseModel<ChatDetailResponse>> chatDetail(@Field("user_id") int user_id);

    /**
     * The chat is addressed by user_id rather than by a chat id.
     */
    @FormUrlEncoded
    @POST("chats/message/send")
    Call<BaseModel<ChatSendMessageResponse>> chatSendMessage(@Field("user_id") int user_id, @Field("message") String message);

}
