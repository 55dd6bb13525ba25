/*
 * Shows a four-column grid of the days in one month, with bookings for either the shop or the
 * user, and lets the user switch months. onViewCreated resets to the current month, draws the grid
 * and fetches that month's bookings; each fetch result redraws through updateCalendar. mCalendar
 * is shared state: the month picker writes it, fetchData reads its month and year, and
 * getDaysInMonth moves its day field. Tapping a day either confirms and opens booking creation or
 * opens that day's list. While the fragment is started, a local "booking" broadcast triggers a
 * refetch.
 */
package com.fenlenia.ui.booking;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.fenlenia.R;
import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.BookingModelBase;
import com.fenlenia.databinding.FragmentBookingsCalendarBinding;
import com.fenlenia.network.BookingNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.BookingsResponse;
import com.fenlenia.ui.booking.adapter.BookingsCalendarAdapter;
import com.fenlenia.utils.DateUtils;
import com.fenlenia.utils.ItemOffsetDecoration;
import com.fenlenia.utils.UserUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.kal.rackmonthpicker.RackMonthPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class BookingsCalendarFragment extends BaseFragment implements BookingsCalendarAdapter.IBookingsListener {
    private FragmentBookingsCalendarBinding mView;
    private BookingsCalendarFragmentArgs mArgs;
    private BookingNetwork mBookingNetwork;
    private Calendar mCalendar;
    private BookingsCalendarAdapter mAdapter;
    private ArrayList<BookingModelBase> mBookings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isShop argument chooses between the shop and personal booking endpoints and is also
        // passed to the adapter and onward navigation.
        mArgs = BookingsCalendarFragmentArgs.fromBundle(requireArguments());
        mBookingNetwork = new BookingNetwork(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = FragmentBookingsCalendarBinding.inflate(inflater, container, false);
        // The new binding's RecyclerView has no adapter yet, so updateCalendar sets it up again.
        mAdapter = null;
        return mView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        applyToolbar(mView.toolbar);

        // Starts from an empty list, so the first grid draws the bare days before the fetch
        // returns.
        mBookings = new ArrayList<>();
        mCalendar = Calendar.getInstance();
        updateDateLabelButton();
        updateCalendar();
        fetchData();

        mView.btnChangeDate.setOnClickListener(v -> onChangeDatePressed());
    }

    private void updateDateLabelButton() {
        // Shows the month name and four-digit year, upper-cased with the default locale.
        mView.btnChangeDate.setText(DateUtils.getDate(mCalendar, "MMMM yyyy").toUpperCase());
    }

    /**
     * The first call for each view sets up its RecyclerView; later calls only swap items. Running
     * the setup again would add a second decoration and double the spacing.
     */
    private void updateCalendar() {
        if (mAdapter == null) {
            mView.rvList.setHasFixedSize(true);
            int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dimen_4);
            mView.rvList.addItemDecoration(new ItemOffsetDecoration(spacingInPixels, 4, false));
            mView.rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
            mAdapter = new BookingsCalendarAdapter(
                    mContext,
                    getDaysInMonth(mCalendar),
                    mBookings,
                    mArgs.getIsShop(),
                    this
            );
            mView.rvList.setAdapter(mAdapter);
        } else {
            mAdapter.updateItems(
                    getDaysInMonth(mCalendar),
                    mBookings
            );
        }
        // Clears any progress indicator after each redraw; the fetchData call that follows at view
        // creation shows it again.
        hideProgress();
    }


    private void fetchData() {
        showProgress();
        if (mArgs.getIsShop()) {
            // Calendar.MONTH is zero-based, so 1 is added and the server gets 1 to 12; e.g.
            // January (0) is sent as 1.
            mBookingNetwork.shopBookingsList(mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.YEAR), callbackBookingsList());
        } else {
            mBookingNetwork.bookingsList(mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.YEAR), callbackBookingsList());
        }
    }

    private ResponseCallback<BookingsResponse> callbackBookingsList() {
        return (success, response, message) -> {
            hideProgress();
            if (success) {
                // The list is replaced wholesale with the response's list; on failure nothing
                // changes and the previous bookings stay on screen.
                mBookings = response.bookings;
                updateCalendar();
            }
        };
    }

    /**
     * Returns the timestamp of each day within the calendar's month.
     * The calendar is left set to the last day of that month.
     *
     * @param calendar the calendar with desired Month/Year.
     * @return list of day timestamps in milliseconds.
     */
    private ArrayList<Long> getDaysInMonth(Calendar calendar) {
        ArrayList<Long> daysInMonth = new ArrayList<>();

        // The bound is the actual length of that month, 28 to 31, so a leap-year February yields
        // 29 entries. Each timestamp keeps the calendar's time of day.
        for (int i = 1; i <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            daysInMonth.add(calendar.getTimeInMillis());
        }
        return daysInMonth;
    }

    public void onChangeDatePressed() {
        final RackMonthPicker rackMonthPicker = new RackMonthPicker(mContext);
        rackMonthPicker.setLocale(Locale.getDefault())
                .setPositiveButton((month, startDate, endDate, year, monthLabel) -> {
                    // The picker reports a one-based month, so 1 is subtracted. The day is set to
                    // 1 because getDaysInMonth left the calendar on the month's last day; e.g. day
                    // 31 carried into a 30-day month would roll over.
                    mCalendar.set(year, month - 1, 1);
                    updateDateLabelButton();
                    fetchData();
                })
                .setNegativeButton(dateMonthDialog -> rackMonthPicker.dismiss());
        rackMonthPicker.setPositiveText(getString(R.string.ok));
        rackMonthPicker.setNegativeText(getString(R.string.close));
        rackMonthPicker.show();
        rackMonthPicker.setSelectedMonth(mCalendar.get(Calendar.MONTH));
        rackMonthPicker.setSelectedYear(mCalendar.get(Calendar.YEAR));
    }

    @Override
    public void onClickBook(long timestamp) {
        // Asks for confirmation before the booking type list is shown; closing the dialog leaves
        // the screen unchanged.
        new MaterialAlertDialogBuilder(mContext)
                .setMessage(getString(R.string.booking_manual))
                .setPositiveButton(getString(R.string.proceed), (dialog, which) -> {
                    dialog.dismiss();
                    openBookingCreation(timestamp);
                })
                .setNegativeButton(getString(R.string.close), (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void openBookingCreation(long timestamp) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.section_booking);
        // The chosen index decides group mode: index 0 is not a group, and any other index is. The
        // current user and booking id 0 are passed along with the tapped timestamp.
        builder.setItems(R.array.bookings_type, (dialog, which) -> {
            navigate(BookingsCalendarFragmentDirections.actionBookingsCalendarFragmentToBookingCreateFragment(
                    mArgs.getIsShop(), which != 0, UserUtils.getUserId(), 0, timestamp));
        });
        builder.create().show();
    }

    @Override
    public void onClickBooking(long timestamp) {
        // Tapping a day that has bookings opens the list for that day, keeping the shop or
        // personal mode.
        navigate(BookingsCalendarFragmentDirections.actionBookingsCalendarFragmentToBookingsDateListFragment(timestamp, mArgs.getIsShop()));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so broadcasts refresh the grid only
        // while the fragment is started; the two calls must stay paired.
        LocalBroadcastManager.getInstance(mContext).registerReceiver((mNotificationsReceiver), new IntentFilter("booking"));
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNotificationsReceiver);
    }

    /**
     * Any "booking" broadcast refetches the month currently held in mCalendar; the intent's
     * contents are ignored.
     */
    public BroadcastReceiver mNotificationsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchData();
        }
    };
}
