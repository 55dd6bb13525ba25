/*
 * Lists users by username and profile image in a RecyclerView and reports taps to a UserListener.
 * The row of the signed-in user gets no click handling. updateItems replaces the contents of the
 * list the adapter was built with and redraws every row.
 */
package com.fenlenia.ui.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.UserModel;
import com.fenlenia.databinding.ItemSearchUserBinding;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchUsersAdapter extends RecyclerView.Adapter<SearchUsersAdapter.ViewHolder> {

    private Context mContext;
    private List<UserModel> mItems;
    private UserListener mListener;

    public SearchUsersAdapter(Context context, List<UserModel> userModels, UserListener listener) {
        mContext = context;
        mItems = userModels;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemSearchUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserModel model = mItems.get(position);
        holder.view.txtFullname.setText(model.username);

        ImageUtils.setImageProfile(holder.view.imgProfile, model.profileURL);
        // Each row's id is compared with the current user's id from UserUtils; only other users'
        // rows get a click listener.
        if (UserUtils.getUserId() != model.userID) {
            // The position is read at click time, so the item matches the row even after the list
            // changes; before the next layout it can be NO_POSITION (-1), and the tap is dropped.
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) mListener.onClickUser(mItems.get(pos));
            });
        } else {
            // A recycled holder may still carry another user's listener.
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    // Utils

    public void updateItems(ArrayList<UserModel> items) {
        // The list is changed in place, so the list the caller passed to the constructor changes
        // too; notifyDataSetChanged redraws all rows because no finer change is reported.
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchUserBinding view;

        ViewHolder(ItemSearchUserBinding binding) {
            super(binding.getRoot());
            view = binding;
        }
    }

    public interface UserListener {
        void onClickUser(UserModel userModel);
    }
}
