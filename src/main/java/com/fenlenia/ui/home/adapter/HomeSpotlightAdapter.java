/*
 * Fills the horizontal spotlight list, binding each HomeServiceModel to a row with company name,
 * service name, address and a thumbnail but no price. Clicking a row passes its serviceID to
 * IServicesListener, the interface declared here that HomeLatestAdapter also uses. updateItems
 * clears and refills the list held since construction, then redraws all rows.
 */
package com.fenlenia.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.HomeServiceModel;
import com.fenlenia.databinding.ItemHomeSpotlightBinding;
import com.fenlenia.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSpotlightAdapter extends RecyclerView.Adapter<HomeSpotlightAdapter.ViewHolder> {

    private List<HomeServiceModel> mItems;
    private IServicesListener mListener;

    public HomeSpotlightAdapter(List<HomeServiceModel> items, IServicesListener listener) {
        // The caller's list reference is stored as is, so it is the object that updateItems later
        // empties and refills.
        this.mItems = items;
        this.mListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeSpotlightBinding view;

        ViewHolder(ItemHomeSpotlightBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    @NonNull
    @Override
    public HomeSpotlightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Get LayoutInflater object.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Inflate the RecyclerView item layout xml.
        ItemHomeSpotlightBinding view = ItemHomeSpotlightBinding.inflate(layoutInflater, parent, false);

        // Create and return our custom RecyclerView.ViewHolder object.
        return new HomeSpotlightAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSpotlightAdapter.ViewHolder holder, int position) {
        HomeServiceModel item = mItems.get(position);

        holder.view.txtUsername.setText(item.companyName);
        holder.view.txtService.setText(item.name);
        holder.view.txtPlace.setText(item.address);
        ImageUtils.setImage(holder.view.imgThumb, item.thumbURL);

        // The click listener is bound per position, and because updateItems redraws all rows, each
        // refill binds it again.
        holder.itemView.setOnClickListener(v -> {
            mListener.onServiceClick(mItems.get(position).serviceID);
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null constructor list, which shows as an empty list.
        if (mItems == null) return 0;
        return mItems.size();
    }

    public void updateItems(List<HomeServiceModel> items) {
        // Refills the list in place and redraws every row. No per-item change events are sent. A
        // null list from the constructor gets a list of its own first.
        if (mItems == null) mItems = new ArrayList<>();
        mItems.clear();
        // Called from HomeFragment only after it has checked that the list is non-null and
        // non-empty.
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    // region Interface
    public interface IServicesListener {
        /**
         * Receives the serviceID of the clicked row, from either this adapter or
         * HomeLatestAdapter.
         */
        void onServiceClick(int serviceId);
    }
    // endregion
}
