/*
 * Binds CategoryModel items to grid cells that show a name and a thumbnail, and reports the tapped
 * category's id to the ICategoriesListener. It works directly on the list reference passed to its
 * constructor. updateItems clears and refills that list and redraws every cell.
 */
package com.fenlenia.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.CategoryModel;
import com.fenlenia.databinding.ItemHomeCategoryBinding;
import com.fenlenia.utils.ImageUtils;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
    private List<CategoryModel> mItems;
    private ICategoriesListener mListener;

    public interface ICategoriesListener {
        void onCategoryClick(int categoryId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeCategoryBinding view;

        ViewHolder(ItemHomeCategoryBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public CategoriesAdapter(List<CategoryModel> items, ICategoriesListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }


    @NonNull
    @Override
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHomeCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {
        CategoryModel model = mItems.get(position);

        holder.view.txtName.setText(model.name);
        // ImageUtils.setImage puts the thumbnail URL's image into the cell's image view.
        ImageUtils.setImage(holder.view.imgThumb, model.thumbURL);

        // At click time the id is read from the list, at the position captured during binding.
        holder.itemView.setOnClickListener(view -> mListener.onCategoryClick(mItems.get(position).categoryID));
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    /**
     * Replaces all items and rebinds every cell, since no per-item change is reported.
     */
    public void updateItems(List<CategoryModel> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }
}
