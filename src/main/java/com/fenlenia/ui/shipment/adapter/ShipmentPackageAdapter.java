/*
 * Holds its own list of packages in the order they are added. Each package is shown as width,
 * height, length in cm and weight in kg, and edit and delete taps are forwarded by position to
 * ShipmentPackageListener. The listener's owner changes its own copy of the list and then calls
 * addItem, updateItem or removeItem with the same index.
 */
package com.fenlenia.ui.shipment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.ShipmentPackageModel;
import com.fenlenia.databinding.ItemShipmentPackageBinding;

import java.util.ArrayList;
import java.util.List;

public class ShipmentPackageAdapter extends RecyclerView.Adapter<ShipmentPackageAdapter.ViewHolder> {

    private ShipmentPackageListener mListener;
    private List<ShipmentPackageModel> mItems;

    public interface ShipmentPackageListener {
        void onPackageEdit(int pos);
        void onPackageDelete(int pos);
    }

    public ShipmentPackageAdapter(ShipmentPackageListener listener) {
        mListener = listener;
        mItems = new ArrayList<>();
    }

    /**
     * Appends the item and reports its new index, which is size minus one: the third package is
     * inserted at 2.
     */
    public void addItem(ShipmentPackageModel item) {
        mItems.add(item);
        notifyItemInserted(mItems.size() - 1);
    }

    public void updateItem(int pos, ShipmentPackageModel item) {
        mItems.set(pos, item);
        notifyItemChanged(pos);
    }

    /**
     * After a removal the whole list is rebound, so every remaining row shows its item at its new
     * index.
     */
    public void removeItem(int pos) {
        mItems.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemShipmentPackageBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int pos) {
        final ShipmentPackageModel model = mItems.get(pos);

        // The numbers are joined with Java's default double text, so 30 shows as "30.0 cm".
        String info = "Larghezza: " + model.dimensions.width + " cm\n" +
                "Altezza: " + model.dimensions.height + " cm\n" +
                "Profondit\u00e0: " + model.dimensions.length + " cm\n" +
                "Peso: " + model.weight.value + " Kg";
        viewHolder.view.txtInfo.setText(info);

        // The position is read at click time, not at bind time, so a row that has moved since
        // binding reports its current index.
        viewHolder.view.btnEdit.setOnClickListener(v -> mListener.onPackageEdit(viewHolder.getAdapterPosition()));
        viewHolder.view.btnDelete.setOnClickListener(v -> mListener.onPackageDelete(viewHolder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemShipmentPackageBinding view;

        ViewHolder(ItemShipmentPackageBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

}
