/*
 * Shows ServiceModel items as rows with a title, a formatted price, an online marker and an active
 * or inactive status badge, and hands a tapped row's model to the IServiceListener. The adapter
 * works on the list reference it was given, so updateItems and deleteItem change that same list in
 * place.
 */
package com.fenlenia.ui.business.services.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.databinding.ItemServiceBinding;
import com.fenlenia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {
    /**
     * Holds the caller's list itself rather than a copy, so clearing and refilling it in
     * updateItems also changes the caller's list.
     */
    private List<ServiceModel> mItems;
    private IServiceListener mIServiceListener;

    public interface IServiceListener {
        void onClickService(ServiceModel service);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemServiceBinding view;

        ViewHolder(ItemServiceBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public ServicesAdapter(List<ServiceModel> items, IServiceListener listener) {
        this.mItems = items;
        this.mIServiceListener = listener;
    }


    @NonNull
    @Override
    public ServicesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesAdapter.ViewHolder holder, int position) {
        ServiceModel model = mItems.get(position);

        holder.view.txtName.setText(model.getTitle());
        // The price text is the value returned by Utils.formatPrice with " Eur" appended.
        holder.view.txtPrice.setText(Utils.formatPrice(model.getPrice()) + " Eur");
        holder.view.txtOnlineService.setVisibility(model.isOnline() ? View.VISIBLE : View.GONE);
        holder.view.status.setText(model.isEnabled() ? R.string.service_active : R.string.service_inactive);

        // Enabled services get the confirmed-order tint and disabled ones get the canceled-order
        // tint, matching the active or inactive label set just above.
        holder.view.status.setBackgroundTintList(
                AppCompatResources.getColorStateList(holder.itemView.getContext(), model.isEnabled() ? R.color.order_status_confirmed : R.color.order_status_canceled));

        // The listener receives the model captured at bind time. A rebind of this holder for
        // another position replaces this click listener.
        holder.itemView.setOnClickListener(view -> {
            if (mIServiceListener != null) {
                mIServiceListener.onClickService(model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    public void updateItems(ArrayList<ServiceModel> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only this row is animated out. Rows from index onward are rebound because each one moved up
     * a place. For example, deleting index 1 of five items moves the old rows 2 to 4 into
     * positions 1 to 3.
     */
    public void deleteItem(int index) {
        mItems.remove(index);
        notifyItemRemoved(index);
        notifyItemRangeChanged(index, getItemCount());
    }
}
