/*
 * Shows the current user's chat list inside the dashboard and opens a conversation when a row is
 * tapped. Each created view gets a fresh adapter and starts a load through ChatNetwork, whose
 * callback fills the adapter and toggles the empty-state view. A local broadcast receiver,
 * registered from onStart to onStop, reloads the whole list on every new-message broadcast.
 */
package com.fenlenia.ui.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.ChatModel;
import com.fenlenia.databinding.FragmentChatBinding;
import com.fenlenia.network.ChatNetwork;
import com.fenlenia.ui.chat.adapter.ChatAdapter;
import com.fenlenia.ui.dashboard.DashboardFragmentDirections;
import com.fenlenia.utils.Constants;

import java.util.ArrayList;

/**
 * The chat inbox, a page of the dashboard. It reloads whenever a new chat message broadcast
 * arrives while it is started.
 */
public class ChatFragment extends BaseFragment implements ChatAdapter.IChatListener {

    private FragmentChatBinding mView;
    /**
     * Created once per fragment in onCreate, so it outlives view recreation, unlike the binding
     * and the adapter.
     */
    private ChatNetwork mChatNetwork;
    private ChatAdapter mAdapter;

    /**
     * Takes no arguments; the fragment needs nothing from its host to load.
     */
    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mChatNetwork = new ChatNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentChatBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new binding comes with each view, so the adapter is built with it.
        mView.list.setLayoutManager(new LinearLayoutManager(mContext));
        mView.list.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        mAdapter = new ChatAdapter(new ArrayList<>(), this);
        mView.list.setAdapter(mAdapter);

        // Loads on each new view, so coming back to the page after its view was destroyed
        // refreshes the list.
        fetchData();
    }

    private void fetchData() {
        showProgress();
        mChatNetwork.chatList((success, response, message) -> {
            hideProgress();
            if (success) {
                mAdapter.updateItems(response.chats);
                // The empty-state view is shown only when the server answered with zero chats; on
                // failure its visibility is left as it was.
                mView.chatEmpty.setVisibility(response.chats.isEmpty() ? View.VISIBLE : View.GONE);
            } else {
                // On failure the adapter keeps its earlier items and only the server's message is
                // shown.
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onChatClicked(ChatModel item) {
        // The action belongs to the dashboard, the destination holding this page.
        navigate(DashboardFragmentDirections.actionDashboardFragmentToChatMessagesFragment(item.userID, item.username, item.chatID));
    }

    /**
     * Ignores the intent's contents: any broadcast matching the filter causes a full list reload
     * rather than a single-row update.
     */
    public BroadcastReceiver mNewMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchData();
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so the receiver is active only while the fragment
        // is started, and each registration has one matching removal.
        LocalBroadcastManager.getInstance(mContext).registerReceiver(mNewMessageReceiver, new IntentFilter(Constants.BROADCAST_INTENT_NEW_MESSAGE));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNewMessageReceiver);
    }
}
