/*
 * Shows bookable services as a single-choice list in which only the selected row expands to show
 * description, duration, requirements and an acceptance checkbox. The selection is kept as a
 * service ID in mSelectedID. Picking a row updates it, rebinds every row so the previous choice
 * collapses, and then tells IBookingsServicesListener. The acceptance state lives on each
 * ServiceModel, so it survives rebinding and can be read back from the items later.
 */
package com.fenlenia.ui.booking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.data.ServiceModel;
import com.fenlenia.databinding.ItemBookingServiceBinding;
import com.fenlenia.utils.BookingUtils;
import com.fenlenia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class BookingsServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ServiceModel> mServices;
    /**
     * Starts at 0, so before any selection only a service whose ID is 0 shows as selected.
     */
    private int mSelectedID;
    private IBookingsServicesListener mListener;

    public BookingsServicesAdapter(Context context, List<ServiceModel> services, IBookingsServicesListener listener) {
        mContext = context;
        mServices = services;
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVH(ItemBookingServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemVH vh = (ItemVH) holder;
        final ServiceModel item = mServices.get(position);

        vh.view.txtName.setText(item.getTitle());
        vh.view.txtPrice.setText("Importo: " + Utils.formatPrice(item.getPrice()));

        // Every row is rebound when the selection changes, so both branches must reset the radio
        // button and the info panel on recycled views.
        if (mSelectedID == item.getServiceID()) {
            vh.view.rbService.setChecked(true);
            vh.view.layoutServiceInfo.setVisibility(View.VISIBLE);
            vh.view.txtDescription.setText(item.getDescription());

            // For a duration of 3 the text is "3 " followed by the unit word BookingUtils returns
            // for the duration type and quantity 3.
            vh.view.txtDuration.setText(String.format("%s %s", item.getDuration(), BookingUtils.getBookingTypeQuantity(mContext, item.getDurationType(), item.getDuration())));

            vh.view.txtRequirements.setText(TextUtils.isEmpty(item.getRequirements()) ? mContext.getString(R.string.booking_requirements_empty) : item.getRequirements());

            // The checkbox shows only when the service has requirements. Otherwise the text above
            // shows the empty-requirements message.
            vh.view.cbAcceptRequirements.setVisibility(!TextUtils.isEmpty(item.getRequirements()) ? View.VISIBLE : View.GONE);
            vh.view.cbAcceptRequirements.setChecked(item.getRequirementsChecked());
            // A click listener is used rather than a checked-change listener, so the setChecked
            // call made while binding does not flip the stored flag. Each user tap inverts it.
            vh.view.cbAcceptRequirements.setOnClickListener(v -> {
                item.setRequirementsChecked(!item.getRequirementsChecked());
            });

        } else {
            vh.view.layoutServiceInfo.setVisibility(View.GONE);
            vh.view.rbService.setChecked(false);
        }

        // The selection is set and all rows redrawn before the listener runs. Tapping the row that
        // is already selected repeats the callback.
        vh.view.rbService.setOnClickListener(v -> {
            mSelectedID = item.getServiceID();
            notifyDataSetChanged();
            if (mListener != null) {
                mListener.onClickService(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mServices == null) {
            return 0;
        }
        return mServices.size();
    }

    /**
     * Lets the host set the selection without triggering onClickService.
     */
    public void updateSelectedItem(int id) {
        mSelectedID = id;
        notifyDataSetChanged();
    }

    public void updateItems(ArrayList<ServiceModel> services) {
        mServices.clear();
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        ItemBookingServiceBinding view;

        public ItemVH(ItemBookingServiceBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    public interface IBookingsServicesListener {
        void onClickService(ServiceModel item);
    }
}
