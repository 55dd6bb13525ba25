/*
 * Loads the chat list and the conversation with one user, and sends a message to that user, all
 * through a ChatService created from the ProvidersClient Retrofit client. Each method creates its
 * call, hands it to addCall, then enqueues a RemoteCallback. That callback maps success to true
 * with the response data and failure to false with null data and the message, dropping the failure
 * code.
 */
package com.fenlenia.network;

import androidx.lifecycle.LifecycleOwner;

import com.fenlenia.data.BaseModel;
import com.fenlenia.network.callback.RemoteCallback;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.ChatDetailResponse;
import com.fenlenia.network.response.ChatResponse;
import com.fenlenia.network.response.ChatSendMessageResponse;
import com.fenlenia.network.service.ChatService;
import com.fenlenia.network.utils.ProvidersClient;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Chat network.
 *
 * @see ChatService
 */
public class ChatNetwork extends BaseNetwork {

    private LifecycleOwner mLifecycleOwner;

    private Retrofit mClientRetrofit;
    private ChatService mChatService;

    public ChatNetwork(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);

        mClientRetrofit = ProvidersClient.provideRetrofitClient();
        mLifecycleOwner = lifecycleOwner;
        mChatService = mClientRetrofit.create(ChatService.class);
    }

    /**
     * Get chat list.
     *
     * @param listener listener
     */
    public void chatList(ResponseCallback<ChatResponse> listener) {
        // The request names no user, so which chats come back is decided entirely by the server.
        Call<BaseModel<ChatResponse>> call = mChatService.chatList();
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ChatResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ChatResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Get chat detail.
     *
     * @param userId   user id
     * @param listener listener
     */
    public void chatDetail(int userId, ResponseCallback<ChatDetailResponse> listener) {
        // userId is passed as given. Whether it exists is decided by the server, and a failure
        // arrives only as a message.
        Call<BaseModel<ChatDetailResponse>> call = mChatService.chatDetail(userId);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ChatDetailResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ChatDetailResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                listener.onResponse(false, null, message);
            }
        });
    }

    /**
     * Send message to chat.
     *
     * @param userId   user id
     * @param text     message text
     * @param listener listener
     */
    public void chatSendMessage(int userId, String text, ResponseCallback<ChatSendMessageResponse> listener) {
        // chatDetail and this method both key the conversation by the other user's id rather than
        // by a chat id. The text goes through unchanged, so an empty or null string is not
        // rejected here but left to the server.
        Call<BaseModel<ChatSendMessageResponse>> call = mChatService.chatSendMessage(userId, text);
        addCall(call);
        call.enqueue(new RemoteCallback<BaseModel<ChatSendMessageResponse>>() {
            @Override
            protected void onSuccess(BaseModel<ChatSendMessageResponse> response) {
                listener.onResponse(true, response.getData(), null);
            }

            @Override
            protected void onFailure(int code, String error, String message) {
                // As in the other methods, only the message reaches the listener; the code and
                // error string are discarded.
                listener.onResponse(false, null, message);
            }
        });
    }


}
