/*
 * Builds the navigation actions that leave the bookings calendar screen, each pairing a fixed
 * action id from R.id with its arguments. Each static factory takes the required values and
 * returns an action object whose fluent setters can overwrite them before navigating. getArguments
 * turns the private map into a Bundle with typed puts, and the date-list keys "date" and "is_shop"
 * are the ones BookingsDateListFragmentArgs.fromBundle requires. equals and hashCode cover every
 * argument plus the action id, so two actions are equal only when destination and values match.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class BookingsCalendarFragmentDirections {
  /**
   * Private, so the class is only a holder of static factories.
   */
  private BookingsCalendarFragmentDirections() {
  }

  /**
   * The date is read by BookingsDateListFragment through Calendar.setTimeInMillis, so it is
   * expected in milliseconds.
   */
  @NonNull
  public static ActionBookingsCalendarFragmentToBookingsDateListFragment actionBookingsCalendarFragmentToBookingsDateListFragment(
      long date, boolean isShop) {
    return new ActionBookingsCalendarFragmentToBookingsDateListFragment(date, isShop);
  }

  /**
   * All five values are required here and are passed through as given, with no range check on
   * userId, bookingId or startDate.
   */
  @NonNull
  public static ActionBookingsCalendarFragmentToBookingCreateFragment actionBookingsCalendarFragmentToBookingCreateFragment(
      boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
    return new ActionBookingsCalendarFragmentToBookingCreateFragment(isShop, isGroup, userId, bookingId, startDate);
  }

  /**
   * Delegates to NavGraphDirections, so this screen opens the fullscreen gallery through the
   * graph-wide action with the same position and media array.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, @NonNull MediaModel[] data) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, data);
  }

  public static class ActionBookingsCalendarFragmentToBookingsDateListFragment implements NavDirections {
    /**
     * Keys to boxed values; the getters unbox them, so each needs its key set, which the private
     * constructor ensures.
     */
    private final HashMap arguments = new HashMap();

    private ActionBookingsCalendarFragmentToBookingsDateListFragment(long date, boolean isShop) {
      this.arguments.put("date", date);
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingsDateListFragment setDate(long date) {
      // Overwrites the value given to the factory and returns this so calls can be chained.
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingsDateListFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls do not change a Bundle already
      // returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("date")) {
        long date = (long) arguments.get("date");
        __result.putLong("date", date);
      }
      if (arguments.containsKey("is_shop")) {
        boolean isShop = (boolean) arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      return (long) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }

    @Override
    public int getActionId() {
      // The id of this action in the navigation graph; the destination is resolved from it, not
      // from the arguments.
      return R.id.action_bookingsCalendarFragment_to_bookingsDateListFragment;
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
      ActionBookingsCalendarFragmentToBookingsDateListFragment that = (ActionBookingsCalendarFragmentToBookingsDateListFragment) object;
      // Each argument is checked first for presence on both sides, then for value; the first
      // mismatch returns false.
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != that.getDate()) {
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
      // The long date is folded to an int by XOR of its high and low 32 bits: for 5000000000 the
      // high half is 1 and the low half 705032704, giving 705032705.
      result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
      result = 31 * result + (getIsShop() ? 1 : 0);
      // Folding in the action id keeps actions with equal arguments but different destinations
      // apart.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and all arguments, read through the getters, so each key must be
      // present.
      return "ActionBookingsCalendarFragmentToBookingsDateListFragment(actionId=" + getActionId() + "){"
          + "date=" + getDate()
          + ", isShop=" + getIsShop()
          + "}";
    }
  }

  public static class ActionBookingsCalendarFragmentToBookingCreateFragment implements NavDirections {
    /**
     * Same key-to-boxed-value map as above, filled with all five keys by the private constructor.
     */
    private final HashMap arguments = new HashMap();

    private ActionBookingsCalendarFragmentToBookingCreateFragment(boolean isShop, boolean isGroup,
        int userId, int bookingId, long startDate) {
      // Booleans, ints and the long start date are boxed as Boolean, Integer and Long, which the
      // casts in getArguments and the getters expect.
      this.arguments.put("is_shop", isShop);
      this.arguments.put("is_group", isGroup);
      this.arguments.put("user_id", userId);
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("start_date", startDate);
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingCreateFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingCreateFragment setIsGroup(boolean isGroup) {
      this.arguments.put("is_group", isGroup);
      return this;
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingCreateFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingCreateFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public ActionBookingsCalendarFragmentToBookingCreateFragment setStartDate(long startDate) {
      this.arguments.put("start_date", startDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each argument goes into the Bundle with the put matching its Java type: putBoolean for the
      // flags, putInt for the ids and putLong for start_date.
      Bundle __result = new Bundle();
      if (arguments.containsKey("is_shop")) {
        boolean isShop = (boolean) arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      if (arguments.containsKey("is_group")) {
        boolean isGroup = (boolean) arguments.get("is_group");
        __result.putBoolean("is_group", isGroup);
      }
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      if (arguments.containsKey("booking_id")) {
        int bookingId = (int) arguments.get("booking_id");
        __result.putInt("booking_id", bookingId);
      }
      if (arguments.containsKey("start_date")) {
        long startDate = (long) arguments.get("start_date");
        __result.putLong("start_date", startDate);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGroup() {
      return (boolean) arguments.get("is_group");
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }

    @SuppressWarnings("unchecked")
    public long getStartDate() {
      return (long) arguments.get("start_date");
    }

    @Override
    public int getActionId() {
      // Fixed id of the calendar-to-create action; it does not depend on any argument.
      return R.id.action_bookingsCalendarFragment_to_bookingCreateFragment;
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
      ActionBookingsCalendarFragmentToBookingCreateFragment that = (ActionBookingsCalendarFragmentToBookingCreateFragment) object;
      // Arguments are compared in declaration order, each by presence then value, and the action
      // ids are compared last.
      if (arguments.containsKey("is_shop") != that.arguments.containsKey("is_shop")) {
        return false;
      }
      if (getIsShop() != that.getIsShop()) {
        return false;
      }
      if (arguments.containsKey("is_group") != that.arguments.containsKey("is_group")) {
        return false;
      }
      if (getIsGroup() != that.getIsGroup()) {
        return false;
      }
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
        return false;
      }
      if (getBookingId() != that.getBookingId()) {
        return false;
      }
      if (arguments.containsKey("start_date") != that.arguments.containsKey("start_date")) {
        return false;
      }
      if (getStartDate() != that.getStartDate()) {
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
      // Folds each value in turn with multiplier 31; for isShop true, isGroup false, userId 5,
      // bookingId 0 and startDate 0 the running value goes 32, 992, 30757, 953467, 29557477 before
      // the action id is added to 31 times that, in wrapping int arithmetic.
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + (getIsGroup() ? 1 : 0);
      result = 31 * result + getUserId();
      result = 31 * result + getBookingId();
      result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and all five arguments through the getters.
      return "ActionBookingsCalendarFragmentToBookingCreateFragment(actionId=" + getActionId() + "){"
          + "isShop=" + getIsShop()
          + ", isGroup=" + getIsGroup()
          + ", userId=" + getUserId()
          + ", bookingId=" + getBookingId()
          + ", startDate=" + getStartDate()
          + "}";
    }
  }
}
