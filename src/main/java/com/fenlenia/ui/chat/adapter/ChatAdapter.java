/*
 * Shows chat conversations in a RecyclerView, one row per ChatModel with its username, a counter
 * badge and a profile image, and passes row taps to an IChatListener. Rows are bound straight from
 * the list given to the constructor, and updateItems refills that same list in place before
 * redrawing every row.
 */
package com.fenlenia.ui.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.ChatModel;
import com.fenlenia.databinding.ItemChatBinding;
import com.fenlenia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ViewHolder> {

    // INTERFACES
    public interface IChatListener {
        void onChatClicked(ChatModel item);
    }

    // FIELDS
    private List<ChatModel> mItems;

    /**
     * Called without a null check in the click handler, so a listener must be supplied whenever
     * rows can be tapped.
     */
    private IChatListener mListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemChatBinding view;
        ViewHolder(ItemChatBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    // CONSTRUCTOR
    public ChatAdapter(List<ChatModel> items, IChatListener listener) {
        super();
        // Keeps the caller's list reference rather than a copy, so updateItems writes into the
        // caller's list, which must therefore be mutable.
        mItems = items;
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChatModel item = mItems.get(position);
        holder.view.txtFullname.setText(item.username);

        // Both branches set visibility because a recycled row may still show the previous item's
        // badge; a counter of 0 or less hides it with GONE, which also frees its space.
        if (item.counter > 0) {
            holder.view.txtCounter.setVisibility(View.VISIBLE);
            holder.view.txtCounter.setText(String.valueOf(item.counter));
        } else {
            holder.view.txtCounter.setVisibility(View.GONE);
        }

        // PROFILE PHOTO
        ImageUtils.setImageProfile(holder.view.imgProfile, item.profileURL);

        // The position is read when the click happens, not captured at bind time, so a row that
        // has moved since binding reports its current item. Before the next layout it can be
        // NO_POSITION (-1), and the tap is dropped.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION) mListener.onChatClicked(mItems.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return mItems == null ? 0 : mItems.size();
    }

    public void updateItems(ArrayList<ChatModel> items) {
        // Clearing comes first, so passing the adapter's own list here would empty it before
        // addAll and leave zero rows; notifyDataSetChanged then rebinds every visible row.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
}
