/*
 * Binds HomeServiceModel items to rows showing the company name, service name, address, a
 * euro-prefixed price and a thumbnail, and passes the tapped service's id to the
 * IServicesListener. The adapter uses the list given to its constructor directly. updateItems
 * replaces that list's contents and refreshes all rows.
 */
package com.fenlenia.ui.category.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.HomeServiceModel;
import com.fenlenia.databinding.ItemHomeLatestBinding;
import com.fenlenia.utils.ImageUtils;
import com.fenlenia.utils.Utils;

import java.util.List;

public class ServicesByCategoryAdapter extends RecyclerView.Adapter<ServicesByCategoryAdapter.ViewHolder> {
    private List<HomeServiceModel> mItems;
    private IServicesListener mListener;

    public interface IServicesListener {
        void onServiceClick(int serviceId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemHomeLatestBinding view;

        ViewHolder(ItemHomeLatestBinding view) {
            super(view.getRoot());
            this.view = view;
        }
    }

    public ServicesByCategoryAdapter(List<HomeServiceModel> items, IServicesListener listener) {
        this.mItems = items;
        this.mListener = listener;
    }


    @NonNull
    @Override
    public ServicesByCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHomeLatestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServicesByCategoryAdapter.ViewHolder holder, int position) {
        HomeServiceModel model = mItems.get(position);

        holder.view.txtUsername.setText(model.companyName);
        holder.view.txtService.setText(model.name);
        holder.view.txtPlace.setText(model.address);

        // The euro sign goes before the value from Utils.formatPrice, unlike ServicesAdapter,
        // which appends " Eur".
        holder.view.txtPrice.setText("\u20ac" + Utils.formatPrice(model.price));

        ImageUtils.setImage(holder.view.imgThumb, model.thumbURL);

        // Without a listener a tap does nothing. Otherwise the serviceID of the item at the
        // position bound here is sent.
        holder.itemView.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onServiceClick(mItems.get(position).serviceID);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (mItems == null) ? 0 : mItems.size();
    }

    /**
     * Clears and refills the held list, so the caller's list changes too. notifyDataSetChanged
     * then rebinds every row.
     */
    public void updateItems(List<HomeServiceModel> list) {
        mItems.clear();
        mItems.addAll(list);
        notifyDataSetChanged();
    }
}
