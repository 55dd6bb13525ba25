/*
 * Lists courier quotes. Each row shows the carrier name, the expected delivery date, the final
 * amount and its currency, and a tap on its select button hands that quote to
 * ShipmentCourierListener. The list is given at construction and shown as given.
 */
package com.fenlenia.ui.shipment.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.data.ShipmentCourierModel;
import com.fenlenia.databinding.ItemShipmentCourierBinding;
import com.fenlenia.utils.DateUtils;

import java.util.List;

public class ShipmentCourierAdapter extends RecyclerView.Adapter<ShipmentCourierAdapter.ViewHolder> {

    private ShipmentCourierListener mListener;
    /**
     * May be null, and getItemCount then reports zero rows.
     */
    private List<ShipmentCourierModel> mItems;

    public interface ShipmentCourierListener {
        void onCourierClick(ShipmentCourierModel item);
    }

    public ShipmentCourierAdapter(List<ShipmentCourierModel> items, ShipmentCourierListener listener) {
        mListener = listener;
        mItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ItemShipmentCourierBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int pos) {
        final ShipmentCourierModel model = mItems.get(pos);
        viewHolder.view.txtName.setText(model.attributes.carrierName);
        // The date arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, so only the order of its
        // parts changes.
        viewHolder.view.txtDate.setText("Consegna prevista: " + DateUtils.changeDateFormat(model.attributes.estimatedDeliveryDate, "yyyy-MM-dd", "dd-MM-yyyy"));
        // Double.toString formats the amount, so 12.5 shows as "12.5" and 10 as "10.0".
        viewHolder.view.txtAmount.setText(Double.toString(model.attributes.finalCost.amount));
        viewHolder.view.txtCurrency.setText(model.attributes.finalCost.currency);
        // The listener receives the model captured at bind time for this row.
        viewHolder.view.btnSelect.setOnClickListener(v -> mListener.onCourierClick(model));
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemShipmentCourierBinding view;

        ViewHolder(ItemShipmentCourierBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

}
