/*
 * Shows one conversation and lets the user send messages in it. On each new view it asks
 * ChatNetwork for the chat with the argument user, then attaches a Realtime Database child
 * listener to that chat's messages; each added child is appended to the list and scrolled into
 * view. Sending goes only through the backend, using the other user's id. The listener and its
 * reference are kept in fields so onDestroyView can detach them.
 */
package com.fenlenia.ui.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.ChatMessageModel;
import com.fenlenia.databinding.FragmentChatMessagesBinding;
import com.fenlenia.network.ChatNetwork;
import com.fenlenia.ui.chat.adapter.ChatMessagesAdapter;
import com.fenlenia.utils.FirebaseUtils;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import java.util.ArrayList;
import java.util.List;

/**
 * A conversation with one user. Messages come from the chat's Realtime Database list and are sent
 * through the backend, which writes them there.
 */
public class ChatMessagesFragment extends BaseFragment {

    private FragmentChatMessagesBinding mView;
    private ChatMessagesFragmentArgs mArgs;
    private ChatNetwork mChatNetwork;
    /**
     * Comes from the chatDetail answer, not from the navigation arguments, and selects which
     * database list the listener watches.
     */
    private int mChatId;

    /**
     * Only onChildAdded appends to this list. A new list is made for every view, so messages never
     * carry over between views.
     */
    private List<ChatMessageModel> mMessages;
    private ChatMessagesAdapter mAdapter;

    private DatabaseReference mMessagesReference;
    /**
     * Kept beside the reference so that the same listener instance can be removed; both fields are
     * null until a chat is found.
     */
    private ChildEventListener mMessagesListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments, and fromBundle throws when
        // user_id, name or chat_id is missing.
        mArgs = ChatMessagesFragmentArgs.fromBundle(requireArguments());
        mChatNetwork = new ChatNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentChatMessagesBinding.inflate(inflater, container, false);
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyToolbar(mView.toolbar);
        mView.toolbar.setTitle(mArgs.getName());

        // The listener hands back every stored message when attached, so the list starts empty.
        mMessages = new ArrayList<>();
        mAdapter = new ChatMessagesAdapter(mMessages, mArgs.getName());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Items fill from the bottom of the list, so a short conversation sits next to the input
        // rather than at the top.
        layoutManager.setStackFromEnd(true);
        mView.rvChat.setLayoutManager(layoutManager);
        mView.rvChat.setAdapter(mAdapter);

        mView.btnSend.setOnClickListener(v -> sendMessage());

        // The backend finds the chat with this user (or creates it, when opened from a profile) and
        // marks it read.
        fetchChat();
    }

    private void fetchChat() {
        mView.pbProgress.setVisibility(View.VISIBLE);
        mChatNetwork.chatDetail(mArgs.getUserId(), (success, response, message) -> {
            // An answer after the view went must not attach a listener that nothing removes.
            if (getView() == null) return;
            mView.pbProgress.setVisibility(View.GONE);
            // A successful answer without a chat is treated like a failure: a toast is shown, no
            // listener is attached, and the list stays empty.
            if (success && response.chat != null) {
                mChatId = response.chat.chatID;
                listenMessages();
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void listenMessages() {
        mMessagesReference = FirebaseUtils.getChatMessages(mChatId);
        mMessagesListener = mMessagesReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                ChatMessageModel item = snapshot.getValue(ChatMessageModel.class);
                // Children that do not map to a ChatMessageModel are skipped rather than added as
                // null rows.
                if (item == null) return;
                mMessages.add(item);
                // The position is the index just appended; with three messages stored, the new one
                // is at 2.
                mAdapter.notifyItemInserted(mMessages.size() - 1);
                mView.rvChat.scrollToPosition(mMessages.size() - 1);
            }

            // Edits, removals and moves are not applied; the list only grows while the view lives.
            @Override
            public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onChildRemoved(@NonNull DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(mActivity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendMessage() {
        // Trimming turns a whitespace-only entry into an empty one, so it is not sent.
        String text = mView.etChatMessage.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        // The backend takes the other side's user id and stores the message in the chat's list,
        // from where the listener shows it.
        mView.pbProgress.setVisibility(View.VISIBLE);
        // Keeping send disabled until the callback runs stops a second tap from posting the same
        // text twice.
        mView.btnSend.setEnabled(false);
        mChatNetwork.chatSendMessage(mArgs.getUserId(), text, (success, response, message) -> {
            mView.pbProgress.setVisibility(View.GONE);
            mView.btnSend.setEnabled(true);
            if (success) {
                // The field is cleared only on success, so after a failure the text stays for
                // another try.
                mView.etChatMessage.setText("");
            } else {
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Both fields are set only after listenMessages ran, so a view whose chat lookup failed or
        // is still pending has nothing to detach.
        if (mMessagesReference != null && mMessagesListener != null) {
            mMessagesReference.removeEventListener(mMessagesListener);
        }
        // Cleared so the next view starts without a stale reference and attaches its own listener.
        mMessagesReference = null;
        mMessagesListener = null;
        super.onDestroyView();
    }
}
