/*
 * Lays out a conversation's messages in a RecyclerView as two row types: a message whose userId
 * equals the current user's id uses the right layout, any other uses the left. getItemViewType
 * picks the type per position, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts back to that holder class and fills it. The current user's id is read
 * once at construction, and every left row shows the one name passed to the constructor rather
 * than a name carried by the message.
 */
package com.fenlenia.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.ChatMessageModel;
import com.fenlenia.databinding.ItemChatMessageLeftBinding;
import com.fenlenia.databinding.ItemChatMessageRightBinding;
import com.fenlenia.utils.UserUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ChatMessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // CONSTANTS
    private static final int ITEM_TYPE_LEFT = 0;
    /**
     * Returned by getItemViewType and matched in both switches below; the two values must stay
     * distinct.
     */
    private static final int ITEM_TYPE_RIGHT = 1;

    // FIELDS
    private SimpleDateFormat
            sdf_today = new SimpleDateFormat("HH:mm", Locale.getDefault()),
            sdf = new SimpleDateFormat("EEEE dd MMM yyyy - HH:mm", Locale.getDefault());

    private List<ChatMessageModel> mItems;

    /**
     * Read once in the constructor, so if the logged-in user changes later, sides are still chosen
     * by this stored id.
     */
    private int mUserId;
    private String mFullname;

    static class ViewHolderLeft extends RecyclerView.ViewHolder {
        ItemChatMessageLeftBinding view;
        ViewHolderLeft(ItemChatMessageLeftBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    static class ViewHolderRight extends RecyclerView.ViewHolder {
        ItemChatMessageRightBinding view;
        ViewHolderRight(ItemChatMessageRightBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    // CONSTRUCTOR
    public ChatMessagesAdapter(List<ChatMessageModel> items, final String fullname) {
        super();
        mItems = items;
        mUserId = UserUtils.getUserId();

        // save fields
        mFullname = fullname;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // default sits above the left case and falls into it, so an unknown view type still gets a
        // left holder, and every path returns a holder.
        switch (viewType) {
            default:
            case ITEM_TYPE_LEFT: {
                return new ViewHolderLeft(ItemChatMessageLeftBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case ITEM_TYPE_RIGHT: {
                return new ViewHolderRight(ItemChatMessageRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ChatMessageModel item = mItems.get(position);
        // Switching on the holder's own type instead of recomputing it from the item keeps each
        // cast matched to the class onCreateViewHolder created.
        final int viewType = viewHolder.getItemViewType();

        // Both branches format the creation time with sdf, the full weekday, date and time pattern
        // in the device's default locale; new Date reads getCreationDate as milliseconds since the
        // epoch.
        switch (viewType) {
            case ITEM_TYPE_LEFT: {
                // Only left rows have a name field, and it is always the constructor's fullname,
                // whatever the message holds.
                ViewHolderLeft holder = (ViewHolderLeft) viewHolder;

                // FULLNAME
                holder.view.txtFullname.setText(mFullname);

                // MESSAGE
                holder.view.txtMessage.setText(item.message);

                // CREATION DATE
                holder.view.txtCreationDate.setText(sdf.format(new Date(item.getCreationDate())));
                break;
            }
            case ITEM_TYPE_RIGHT: {
                ViewHolderRight holder = (ViewHolderRight) viewHolder;

                // MESSAGE
                holder.view.txtMessage.setText(item.message);

                // CREATION DATE
                holder.view.txtCreationDate.setText(sdf.format(new Date(item.getCreationDate())));
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with a stored id of 42, a message whose userId is 42 gives ITEM_TYPE_RIGHT
        // (1) and any other userId gives ITEM_TYPE_LEFT (0).
        return mItems.get(position).userId == mUserId ? ITEM_TYPE_RIGHT : ITEM_TYPE_LEFT;
    }
}
