/*
 * Binds MediaModel items into grid cells: each cell loads the thumbnail, or the full URL when
 * there is none, with Glide, shows a play icon for any non-image type, and passes taps and delete
 * presses to a GalleryListener. The item list is held by reference and changed in place by
 * addItems, updateItems and removeItem, so an owner that shares the list sees each change.
 * Deleting takes two steps: the adapter only reports the media id and position, and the owner
 * calls removeItem once the server confirms.
 */
package com.fenlenia.ui.business.gallery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlenia.data.MediaModel;
import com.fenlenia.databinding.ItemGalleryBinding;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null counts as empty in getItemCount; addItems, updateItems and removeItem need a non-null
     * list.
     */
    private ArrayList<MediaModel> mItems;
    private GalleryListener mGalleryListener;

    public GalleryAdapter(Context context, ArrayList<MediaModel> items, GalleryListener listener) {
        this.mContext = context;
        this.mItems = items;
        this.mGalleryListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The current item
        MediaModel media = mItems.get(position);

        holder.view.image.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));

        // type 0 is an image, anything else shows the play icon
        if (media.type == MediaModel.MEDIA_TYPE_IMAGE) {
            holder.view.imgPlay.setVisibility(View.GONE);
        } else {
            holder.view.imgPlay.setVisibility(View.VISIBLE);
        }

        // URL or Thumbnail
        final String url = TextUtils.isEmpty(media.thumbURL) ? media.url : media.thumbURL;
        Glide.with(mContext).load(url).into(holder.view.image);

        // Item click listener
        holder.itemView.setOnClickListener(view -> {
            if (mGalleryListener != null) {
                // The position is read when the cell is tapped, not when it is bound, so it stays
                // right after rows above it are removed.
                mGalleryListener.onImageClick(holder.getBindingAdapterPosition());
            }
        });

        holder.view.btnDelete.setOnClickListener(v -> {
            // NO_POSITION (-1) while the row is being removed: there is no item to delete.
            int pos = holder.getAdapterPosition();
            if (mGalleryListener != null && pos != RecyclerView.NO_POSITION) {
                // The id is read from the list at press time and sent with the position the owner
                // later passes to removeItem.
                mGalleryListener.onDeleteGalleryItem(mItems.get(pos).mediaID, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void addItems(ArrayList<MediaModel> list) {
        // New items go in front: [a, b] plus [c] gives [c, a, b], and the whole grid is redrawn.
        mItems.addAll(0, list);
        notifyDataSetChanged();
    }

    public void updateItems(ArrayList<MediaModel> list) {
        // The same list object is cleared and refilled rather than replaced, so it stays shared
        // with the fragment's mList.
        this.mItems.clear();
        this.mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void removeItem(int pos) {
        mItems.remove(pos);
        notifyItemRemoved(pos);
        // Rebinds from pos to the end, since each of those rows moved up by one.
        notifyItemRangeChanged(pos, getItemCount());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for one cell, holding image, imgPlay and btnDelete.
         */
        ItemGalleryBinding view;

        ViewHolder(ItemGalleryBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    /**
     * Implemented by the screen that owns the grid, here GalleryFragment.
     */
    public interface GalleryListener {
        void onDeleteGalleryItem(int mediaID, int position);

        void onImageClick(int position);
    }
}
