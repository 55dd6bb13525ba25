/*
 * Binds one row per day of a calendar list, showing the weekday, the day number and how many of
 * the held bookings cover that day, with a colour that signals whether attention is needed. The
 * day list and the booking list are kept as the same list objects passed in, and updateItems
 * refills them in place before a full rebind. The shop flag decides which statuses count as
 * highlighted and whether the book button shows. Taps are forwarded to IBookingsListener with the
 * day value rather than a position.
 */
package com.fenlenia.ui.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlenia.R;
import com.fenlenia.data.BookingModelBase;
import com.fenlenia.databinding.ItemCalendarDayBinding;
import com.fenlenia.utils.DateUtils;

import java.util.ArrayList;

public class BookingsCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<Long> mDays;
    private ArrayList<BookingModelBase> mBookings;
    private IBookingsListener mListener;
    /**
     * When true the row is in merchant mode: the book button is shown and only new requests
     * trigger the highlight colour.
     */
    private boolean mIsShop;

    public BookingsCalendarAdapter(Context context, ArrayList<Long> days, ArrayList<BookingModelBase> bookings, boolean isShop, IBookingsListener listener) {
        mContext = context;
        mDays = days;
        mBookings = bookings;
        mListener = listener;
        mIsShop = isShop;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemVH(ItemCalendarDayBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final long dayStart = mDays.get(position);
        ItemVH vh = (ItemVH) holder;
        vh.view.btnBook.setVisibility(mIsShop ? View.VISIBLE : View.GONE);
        vh.view.txtWeekday.setText(DateUtils.getDate(dayStart, "EEEE"));
        vh.view.txtDay.setText(DateUtils.getDate(dayStart, "d"));
        // Recounted on every bind by scanning all of mBookings, so each visible day costs one pass
        // over the list. A booking counts when DateUtils.isDayBetweenDates places dayStart within
        // its start and end dates.
        final long bookingsCount = mBookings.stream()
                .filter(m -> DateUtils.isDayBetweenDates(dayStart, m.getStartDate(), m.getEndDate()))
                .count();
        // With a count of 2 the text becomes "2 " followed by the form the bookings plural
        // resource gives for quantity 2. The long is cast to int only to pick the plural.
        vh.view.txtBookingsCounter.setText(String.format("%s %s", bookingsCount, mContext.getResources().getQuantityText(R.plurals.bookings, (int) bookingsCount)));
        if (bookingsCount > 0) {
            // Shop mode highlights a day holding any STATUS_NEW_REQUEST booking, and user mode
            // highlights one holding a STATUS_CONFIRMED or STATUS_REFUSED booking. Any other mix
            // falls back to color_1.
            boolean hasNewRequests = mBookings.stream()
                    .anyMatch(m -> DateUtils.isDayBetweenDates(dayStart, m.getStartDate(), m.getEndDate()) && ((mIsShop && m.status == BookingModelBase.STATUS_NEW_REQUEST) || (!mIsShop && m.status == BookingModelBase.STATUS_CONFIRMED) || (!mIsShop && m.status == BookingModelBase.STATUS_REFUSED)));
            vh.view.txtBookingsCounter.setBackgroundColor(hasNewRequests ? ContextCompat.getColor(mContext, R.color.order_status_new_request) : ContextCompat.getColor(mContext, R.color.color_1));
        } else {
            // A day with no bookings uses the red background.
            vh.view.txtBookingsCounter.setBackgroundColor(ContextCompat.getColor(mContext, R.color.red));
        }

        // The book button forwards every tap, though it is only visible in shop mode.
        vh.view.btnBook.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBook(dayStart);
            }
        });
        // The counter and the whole row open the day's bookings only when the day has at least
        // one, so taps on empty days do nothing.
        vh.view.txtBookingsCounter.setOnClickListener(v -> {
            if (mListener != null && bookingsCount > 0) {
                mListener.onClickBooking(dayStart);
            }
        });
        vh.itemView.setOnClickListener(v -> {
            if (mListener != null && bookingsCount > 0) {
                mListener.onClickBooking(dayStart);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (mDays == null) {
            return 0;
        }
        return mDays.size();
    }

    /**
     * Copies into the existing lists instead of replacing the references, then rebinds every row
     * because no per-item change is computed.
     */
    public void updateItems(ArrayList<Long> days, ArrayList<BookingModelBase> bookings) {
        mDays.clear();
        mDays.addAll(days);
        mBookings.clear();
        mBookings.addAll(bookings);
        notifyDataSetChanged();
    }

    static class ItemVH extends RecyclerView.ViewHolder {
        ItemCalendarDayBinding view;

        public ItemVH(ItemCalendarDayBinding v) {
            super(v.getRoot());
            view = v;
        }
    }

    /**
     * Callbacks receive the day value taken from mDays: onClickBook comes from the book button,
     * onClickBooking from the counter or the row.
     */
    public interface IBookingsListener {
        void onClickBook(long day);

        void onClickBooking(long day);
    }
}
