/*
 * Creates the navigation actions that leave the day's bookings list: one to a booking's detail
 * carrying booking_id and is_shop, and the graph-wide fullscreen gallery action. The detail action
 * keeps its arguments in a private map, lets setters overwrite them, and getArguments copies them
 * into a new Bundle as an int and a boolean. equals and hashCode cover both arguments and the
 * action id.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class BookingsDateListFragmentDirections {
  private BookingsDateListFragmentDirections() {
  }

  /**
   * Called from BookingsDateListFragment.onClickBooking with the clicked id and that screen's
   * is_shop flag.
   */
  @NonNull
  public static ActionBookingsDateListFragmentToBookingDetailFragment actionBookingsDateListFragmentToBookingDetailFragment(
      int bookingId, boolean isShop) {
    return new ActionBookingsDateListFragmentToBookingDetailFragment(bookingId, isShop);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, @NonNull MediaModel[] data) {
    // Delegates to NavGraphDirections so the list can open the fullscreen gallery through the
    // graph-wide action.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, data);
  }

  public static class ActionBookingsDateListFragmentToBookingDetailFragment implements NavDirections {
    /**
     * Filled with both keys by the private constructor; the getters unbox these values.
     */
    private final HashMap arguments = new HashMap();

    private ActionBookingsDateListFragmentToBookingDetailFragment(int bookingId, boolean isShop) {
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    public ActionBookingsDateListFragmentToBookingDetailFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public ActionBookingsDateListFragmentToBookingDetailFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes booking_id with putInt and is_shop with putBoolean, matching the boxed Integer and
      // Boolean in the map.
      if (arguments.containsKey("booking_id")) {
        int bookingId = (int) arguments.get("booking_id");
        __result.putInt("booking_id", bookingId);
      }
      if (arguments.containsKey("is_shop")) {
        boolean isShop = (boolean) arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }

    @Override
    public int getActionId() {
      // Fixed id of the list-to-detail action in the navigation graph.
      return R.id.action_bookingsDateListFragment_to_bookingDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookingsDateListFragmentToBookingDetailFragment that = (ActionBookingsDateListFragmentToBookingDetailFragment) object;
      // Each argument is compared for presence, then value, and the action ids last; the first
      // mismatch returns false.
      if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
        return false;
      }
      if (getBookingId() != that.getBookingId()) {
        return false;
      }
      if (arguments.containsKey("is_shop") != that.arguments.containsKey("is_shop")) {
        return false;
      }
      if (getIsShop() != that.getIsShop()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      // With bookingId 7 and isShop false the running value goes 38, then 1178, and the result is
      // 36518 plus the action id, in wrapping int arithmetic.
      result = 31 * result + getBookingId();
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and both arguments through the getters.
      return "ActionBookingsDateListFragmentToBookingDetailFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + ", isShop=" + getIsShop()
          + "}";
    }
  }
}
