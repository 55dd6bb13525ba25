/*
 * Shows the bookings of one day, chosen by the date argument, for the shop or for the user
 * depending on is_shop. onCreate reads the arguments and creates the BookingNetwork; each time the
 * view is created the fragment requests that day's bookings from local midnight to 23:59 and shows
 * the date as a heading. A successful response replaces mBookings and either builds the
 * RecyclerView adapter or hands it the new list. While started, a local broadcast with action
 * "booking" triggers a new request, and tapping a booking opens its detail.
 */
package com.fenlenia.ui.booking;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenlenia.base.BaseFragment;
import com.fenlenia.data.BookingModelBase;
import com.fenlenia.databinding.FragmentBookingsDateListBinding;
import com.fenlenia.network.BookingNetwork;
import com.fenlenia.network.callback.ResponseCallback;
import com.fenlenia.network.response.BookingsResponse;
import com.fenlenia.ui.booking.adapter.BookingsDateAdapter;
import com.fenlenia.utils.DateUtils;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;

public class BookingsDateListFragment extends BaseFragment implements BookingsDateAdapter.IBookingsListener {

  private BookingsDateListFragmentArgs mArgs;

  private BookingNetwork mBookingNetwork;
  private ArrayList<BookingModelBase> mBookings;
  private BookingsDateAdapter mAdapter;

  /*
      Layout
   */

  private FragmentBookingsDateListBinding mView;

  /* *
   *
   * Lifecycle
   *
   * */

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws IllegalArgumentException if the Bundle lacks date or is_shop, so this screen must be
    // opened with both.
    mArgs = BookingsDateListFragmentArgs.fromBundle(requireArguments());

    /* Init */

    mBookingNetwork = new BookingNetwork(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    mView = FragmentBookingsDateListBinding.inflate(inflater, container, false);
    // The new binding's RecyclerView has no adapter yet, so updateBookings sets it up again.
    mAdapter = null;

    return mView.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    applyToolbar(mView.toolbar);

    /* Fetch */

    fetchData();

    /* View */

    mView.txtDate.setText(DateUtils.getDate(mArgs.getDate(), "EEEE dd MMMM yyyy"));
  }

  /* *
   *
   * Data
   *
   * */

  private void fetchData() {
    // The matching hideProgress runs at the top of the callback, on success and failure alike.
    showProgress();

    /* Fetch */

    Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(mArgs.getDate());
    // Clears the time to the start of the day in the device's default time zone, which
    // Calendar.getInstance uses.
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    // Instant.ofEpochSecond(x).getEpochSecond() returns x unchanged, so with midnight at M
    // milliseconds, start is M / 1000 seconds.
    final long start = Instant.ofEpochSecond(calendar.getTimeInMillis() / 1000).getEpochSecond();

    // Same day at 23:59, seconds and milliseconds stay zero
    calendar.set(Calendar.HOUR_OF_DAY, 23);
    calendar.set(Calendar.MINUTE, 59);
    // On a day without a clock change, end is start + 86340, that is 23 hours and 59 minutes
    // later.
    final long end = Instant.ofEpochSecond(calendar.getTimeInMillis() / 1000).getEpochSecond();

    // The flag picks the shop or the user request; both take the same range and the same kind of
    // callback.
    if (mArgs.getIsShop()) {
      mBookingNetwork.shopBookingsDateList(start, end, callbackBookingsDateList());
    } else {
      mBookingNetwork.bookingsDateList(start, end, callbackBookingsDateList());
    }
  }

  private ResponseCallback<BookingsResponse> callbackBookingsDateList() {
    return (success, response, errorMessage) -> {
      // Runs before the success check, so the progress indicator is hidden even when the request
      // fails.
      hideProgress();

      // On failure mBookings and the shown list keep their previous contents.
      if (success) {
        mBookings = response.bookings;
        updateBookings();
      }
    };
  }

  /* *
   *
   * Methods
   *
   * */

  private void updateBookings() {
    // The adapter is built on the first successful load of each view. Later loads only hand it
    // the new list.
    if (mAdapter == null) {
      mView.rvList.setHasFixedSize(true);
      mView.rvList.setLayoutManager(new LinearLayoutManager(mContext));
      // The adapter gets the same is_shop flag and this fragment as its click listener.
      mAdapter = new BookingsDateAdapter(mContext, mBookings, mArgs.getIsShop(), this);
      mView.rvList.setAdapter(mAdapter);
    } else {
      mAdapter.updateItems(mBookings);
    }
  }

  /* *
   *
   * Listeners
   *
   * */

  @Override
  public void onClickBooking(final int id) {
    // Passes the clicked booking's id and this screen's is_shop flag on to the detail screen.
    navigate(BookingsDateListFragmentDirections.actionBookingsDateListFragmentToBookingDetailFragment(id, mArgs.getIsShop()));
  }

  /* *
   *
   * Broadcasts
   *
   * */

  public BroadcastReceiver mNotificationsReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      // Requests the day's bookings again on each matching broadcast; the intent's contents are
      // not read.
      fetchData();
    }
  };

  @Override
  public void onStart() {
    super.onStart();

    // Registered in onStart and unregistered in onStop, so broadcasts only cause a reload while
    // the fragment is started.
    LocalBroadcastManager.getInstance(mContext).registerReceiver(mNotificationsReceiver, new IntentFilter("booking"));
  }

  @Override
  public void onStop() {
    super.onStop();

    LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mNotificationsReceiver);
  }
}
