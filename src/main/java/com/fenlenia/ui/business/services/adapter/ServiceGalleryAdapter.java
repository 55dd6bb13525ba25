package com.fenlenia.ui.business.services.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlenia.databinding.ItemServiceGalleryBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows picked image URIs. The adapter owns its list, which starts empty and changes only through
 * updateItems, addItem and removeItem.
 */
public class ServiceGalleryAdapter extends RecyclerView.Adapter<ServiceGalleryAdapter.ViewHolder> {
    private ArrayList<Uri> mItems;
    private Context mContext;
    private ServiceGalleryListener mListener;
    private boolean mHideDelete = false;

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemServiceGalleryBinding view;

        ViewHolder(ItemServiceGalleryBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public ServiceGalleryAdapter(Context context, ServiceGalleryListener listener) {
        this.mContext = context;
        this.mItems = new ArrayList<>();
        this.mListener = listener;
    }


    @NonNull
    @Override
    public ServiceGalleryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemServiceGalleryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceGalleryAdapter.ViewHolder holder, int position) {
        Uri uri = mItems.get(position);

        // Set a background color while loading the image
        holder.view.image.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        // Use Glide to load the image
        Glide.with(mContext)
                .load(uri)
                .into(holder.view.image);

        // Set on every bind because recycled holders may still carry another row's visibility.
        holder.view.btnDelete.setVisibility(mHideDelete ? View.GONE : View.VISIBLE);

        // The listener is told the index before the row is removed, so it can drop the same entry
        // from its own data. The index is read at click time; it is NO_POSITION (-1) while the row
        // is already being removed.
        holder.view.btnDelete.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onDeleteGalleryItem(pos);
            }
            removeItem(pos);
        });
    }

    public interface ServiceGalleryListener {
        void onDeleteGalleryItem(int position);
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the argument do not
     * show here.
     */
    public void updateItems(List<Uri> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(Uri uri) {
        // New images go to the front. The full refresh rebinds every row.
        mItems.add(0,uri);
        notifyDataSetChanged();
    }

    public void removeItem(int index) {
        mItems.remove(index);
        // Rows after the removed one are rebound too, since they now stand one place higher.
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount());
    }

}
