/*
 * Binds FAQ models to expandable rows, each showing a title and a collapsible answer with an
 * arrow. The open or closed state lives in each model's isVisible flag, so a recycled row shows
 * the right state for whatever item it is bound to next.
 */
package com.fenlenia.ui.faq.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.FaqModel;
import com.fenlenia.databinding.ItemFaqBinding;

import java.util.ArrayList;
import java.util.List;

public class FaqsAdapter extends RecyclerView.Adapter<FaqsAdapter.ViewHolder> {

    private List<FaqModel> mItems;

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding for the row layout, kept so bindData and setLayoutAnswer reach the row's views
         * without lookups.
         */
        ItemFaqBinding view;

        ViewHolder(ItemFaqBinding binding) {
            super(binding.getRoot());
            view = binding;
        }

        public void bindData(FaqModel faq) {
            view.txtTitle.setText(faq.title);
            view.txtDescription.setText(faq.description);
            setLayoutAnswer(faq.isVisible);
            // A tap flips the row's answer on screen and stores the new state on the model; a
            // later rebind replaces this listener with one for the new model.
            view.getRoot().setOnClickListener(v -> {
                setLayoutAnswer(!faq.isVisible);
                faq.isVisible = !faq.isVisible;
            });
        }

        private void setLayoutAnswer(boolean isVisible) {
            if (isVisible) {
                view.layoutDescription.setVisibility(View.VISIBLE);
                view.imgArrow.setRotation(180);
            } else {
                // GONE rather than INVISIBLE, so a closed answer takes no space and the row
                // shrinks to its title.
                view.layoutDescription.setVisibility(View.GONE);
                view.imgArrow.setRotation(0);
            }
        }
    }

    public FaqsAdapter(List<FaqModel> items) {
        this.mItems = items;
    }

    @NonNull
    @Override
    public FaqsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqsAdapter.ViewHolder(ItemFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqsAdapter.ViewHolder holder, int position) {
        holder.bindData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return (mItems == null) ? 0 : mItems.size();
    }

    /**
     * Replaces the contents of the held list in place and redraws every row, so the held list must
     * be mutable.
     */
    public void updateItems(ArrayList<FaqModel> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

}
