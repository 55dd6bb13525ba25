package com.fenlenia.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.databinding.ItemHomeCategoryBinding;
import com.fenlenia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of categories showing name and thumbnail. A tap reports the category id to the
 * listener.
 */
public class HomeCategoriesAdapter extends RecyclerView.Adapter<HomeCategoriesAdapter.ViewHolder> {

    private List<CategoryModel> mItems;
    private ICategoriesListener mListener;

    public HomeCategoriesAdapter(List<CategoryModel> items, ICategoriesListener listener) {
        // The list is held by reference, not copied. updateItems edits it in place, so the
        // caller's list changes too.
        this.mItems = items;
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemHomeCategoryBinding view;

        ViewHolder(ItemHomeCategoryBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    @NonNull
    @Override
    public HomeCategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Get LayoutInflater object.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflate the RecyclerView item layout xml.
        ItemHomeCategoryBinding view =
                ItemHomeCategoryBinding.inflate(layoutInflater, parent, false);

        // Create and return our custom RecyclerView.ViewHolder object.
        return new HomeCategoriesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CategoryModel item = mItems.get(position);

        holder.view.txtName.setText(item.name);
        ImageUtils.setImage(holder.view.imgThumb, item.thumbURL);

        holder.itemView.setOnClickListener(v -> {
            // The id is read from the list at the bound position when the row is tapped.
            mListener.onCategoryServiceClick(mItems.get(position).categoryID);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (mItems == null) return 0;
        return mItems.size();
    }

    public void updateItems(List<CategoryModel> items) {
        // Refills the list in place and redraws every row. No per-item change events are sent. A
        // null list from the constructor gets a list of its own first.
        if (mItems == null) mItems = new ArrayList<>();
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    // region Interface
    public interface ICategoriesListener {
        void onCategoryServiceClick(int categoryId);
    }
    // endregion
}
