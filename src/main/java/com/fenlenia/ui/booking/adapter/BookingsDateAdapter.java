/*
 * Lists bookings as rows showing their time range, the other party, the service and a coloured
 * status chip. The shop flag picks which side's name is shown and which of BookingUtils' shop or
 * user label and colour mappings apply. updateItems refills the held list in place and rebinds
 * everything, and a row tap reports the booking's ID through IBookingsListener.
 */
package com.fenlenia.ui.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.data.BookingModelBase;
import com.fenlenia.databinding.ItemBookingBinding;
import com.fenlenia.utils.BookingUtils;
import com.fenlenia.utils.DateUtils;

import java.util.ArrayList;

public class BookingsDateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<BookingModelBase> mBookings;
    private IBookingsListener mListener;
    private boolean mIsShop;

    public BookingsDateAdapter(Context context, ArrayList<BookingModelBase> bookings, boolean isShop, IBookingsListener listener) {
        super();
        mContext = context;
        mBookings = bookings;
        mListener = listener;
        mIsShop = isShop;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVH(ItemBookingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemVH vh = (ItemVH) holder;
        // Each bind reads straight from mBookings, so the list must not change without a matching
        // notify call.
        final BookingModelBase item = mBookings.get(position);

        // if the booking starts and ends on the same day, show only the hours, otherwise the full dates
        if (DateUtils.isSameDay(item.startDate, item.endDate)) {
            vh.view.txtDate.setText(String.format("%s - %s", DateUtils.getDate(item.getStartDate(), "HH:mm"), DateUtils.getDate(item.getEndDate(), "HH:mm")));
        } else {
            vh.view.txtDate.setText(String.format("%s - %s", DateUtils.getDate(item.getStartDate(), "dd/MM/yyyy HH:mm"), DateUtils.getDate(item.getEndDate(), "dd/MM/yyyy HH:mm")));
        }
        // A shop sees the client who booked, while a user sees the merchant's company name, which
        // needs item.merchant to be non-null in user-mode lists.
        vh.view.txtClient.setText(mIsShop ? item.clientName : item.merchant.companyName);
        vh.view.txtService.setText(mContext.getString(R.string.booking_service_s, item.serviceTitle));
        vh.view.status.setText(mIsShop ? BookingUtils.getShopBookingStatusLabel(mContext, item.status) : BookingUtils.getUserBookingStatusLabel(mContext, item.status));
        // The tint comes from the same shop or user mapping as the label, so the label and its
        // colour stay matched.
        vh.view.status.setBackgroundTintList(AppCompatResources.getColorStateList(mContext, mIsShop ? BookingUtils.getShopBookingStatusColor(item.status) : BookingUtils.getUserBookingStatusColor(item.status)));

        // The listener receives the booking's own ID, not the adapter position, so the value stays
        // meaningful after the list is refilled.
        vh.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBooking(item.bookingID);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mBookings == null) {
            return 0;
        }
        return mBookings.size();
    }

    /**
     * Clears and refills the held list, then redraws all rows.
     */
    public void updateItems(ArrayList<BookingModelBase> bookings) {
        mBookings.clear();
        mBookings.addAll(bookings);
        notifyDataSetChanged();
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        ItemBookingBinding view;

        public ItemVH(ItemBookingBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    public interface IBookingsListener {
        void onClickBooking(int id);
    }
}
