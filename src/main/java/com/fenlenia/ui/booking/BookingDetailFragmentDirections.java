/*
 * Builds the navigation actions that leave the booking detail screen. Each static factory returns
 * a NavDirections object that keeps its arguments in a raw HashMap, keyed by the names the
 * destination reads. A navigator then takes getActionId for the graph action and getArguments for
 * the Bundle. Setters change a value after creation and return the same object, so calls can be
 * chained. The gallery action is handed to the graph-wide NavGraphDirections factory and has no
 * class of its own here.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class BookingDetailFragmentDirections {
  /**
   * Private, so the class is reached only through its static factories and is never instantiated.
   */
  private BookingDetailFragmentDirections() {
  }

  /**
   * Every argument of the booking creation action is required, so all five are taken here and
   * stored before the object is returned; the setters can override them afterwards.
   */
  @NonNull
  public static ActionBookingDetailFragmentToBookingCreateFragment actionBookingDetailFragmentToBookingCreateFragment(
      boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
    return new ActionBookingDetailFragmentToBookingCreateFragment(isShop, isGroup, userId, bookingId, startDate);
  }

  /**
   * Builds the action to the user detail destination, with user_id as its only argument.
   */
  @NonNull
  public static ActionBookingDetailFragmentToUserProDetailFragment actionBookingDetailFragmentToUserProDetailFragment(
      int userId) {
    return new ActionBookingDetailFragmentToUserProDetailFragment(userId);
  }

  /**
   * Builds the feedback action from a booking id; the id is stored at construction, so the Bundle
   * always carries it.
   */
  @NonNull
  public static ActionBookingDetailFragmentToBookingFeedbackFragment actionBookingDetailFragmentToBookingFeedbackFragment(
      int bookingId) {
    return new ActionBookingDetailFragmentToBookingFeedbackFragment(bookingId);
  }

  /**
   * Delegates to the graph-wide factory, so this gallery route has no action class or id of its
   * own and matches the one the feedback screen's directions expose.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, @NonNull MediaModel[] gallery) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, gallery);
  }

  /**
   * Holds the booking creation arguments keyed by the destination's argument names; navigation
   * reads them only through getArguments and getActionId.
   */
  public static class ActionBookingDetailFragmentToBookingCreateFragment implements NavDirections {
    /**
     * Raw map of boxed values keyed by the Bundle names; the constructor fills every key, so the
     * unboxing getters never meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionBookingDetailFragmentToBookingCreateFragment(boolean isShop, boolean isGroup,
        int userId, int bookingId, long startDate) {
      this.arguments.put("is_shop", isShop);
      this.arguments.put("is_group", isGroup);
      this.arguments.put("user_id", userId);
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("start_date", startDate);
    }

    /**
     * Each setter replaces one entry and returns this, so calls can be chained before navigating;
     * the next getArguments call reflects the change.
     */
    @NonNull
    public ActionBookingDetailFragmentToBookingCreateFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @NonNull
    public ActionBookingDetailFragmentToBookingCreateFragment setIsGroup(boolean isGroup) {
      this.arguments.put("is_group", isGroup);
      return this;
    }

    @NonNull
    public ActionBookingDetailFragmentToBookingCreateFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public ActionBookingDetailFragmentToBookingCreateFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public ActionBookingDetailFragmentToBookingCreateFragment setStartDate(long startDate) {
      this.arguments.put("start_date", startDate);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built from the current map on every call and typed per key: booleans,
      // ints, and a long for start_date. The containsKey guards skip absent keys rather than
      // failing.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("is_shop")) {
        boolean isShop = (boolean) arguments.get("is_shop");
        __outBundle.putBoolean("is_shop", isShop);
      }
      if (arguments.containsKey("is_group")) {
        boolean isGroup = (boolean) arguments.get("is_group");
        __outBundle.putBoolean("is_group", isGroup);
      }
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __outBundle.putInt("user_id", userId);
      }
      if (arguments.containsKey("booking_id")) {
        int bookingId = (int) arguments.get("booking_id");
        __outBundle.putInt("booking_id", bookingId);
      }
      if (arguments.containsKey("start_date")) {
        // start_date is stored from a long parameter, so its box is a Long and unboxes with this
        // cast.
        long startDate = (long) arguments.get("start_date");
        __outBundle.putLong("start_date", startDate);
      }
      return __outBundle;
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
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookingDetailFragmentToBookingCreateFragment that = (ActionBookingDetailFragmentToBookingCreateFragment) object;
      // For each argument, key presence is compared first and then the unboxed value, with the
      // action id compared last; the getClass check has already rejected the other action types.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Booleans fold in as 1 or 0 with the usual 31 multiplier; e.g. with isShop true and isGroup
      // false, result goes 31 + 1 = 32, then 32 * 31 + 0 = 992.
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + (getIsGroup() ? 1 : 0);
      result = 31 * result + getUserId();
      result = 31 * result + getBookingId();
      // The 64-bit start date is folded to an int by XORing its high and low halves; e.g.
      // 4294967297 (2^32 + 1) has halves 1 and 1, which cancel to 0.
      result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
      // Mixing in the action id keeps the hash consistent with equals, which also compares it.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads every argument through the getters, so the text shows the current values after any
      // setter call.
      return "ActionBookingDetailFragmentToBookingCreateFragment(actionId=" + getActionId() + "){"
          + "isShop=" + getIsShop()
          + ", isGroup=" + getIsGroup()
          + ", userId=" + getUserId()
          + ", bookingId=" + getBookingId()
          + ", startDate=" + getStartDate()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Resource id of the graph action from booking detail to booking creation; the navigator
      // finds the destination from it.
      return R.id.action_bookingDetailFragment_to_bookingCreateFragment;
    }
  }

  /**
   * Action to the user detail destination carrying a single user_id int, using the same map,
   * setter and getter pattern as the creation action.
   */
  public static class ActionBookingDetailFragmentToUserProDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookingDetailFragmentToUserProDetailFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ActionBookingDetailFragmentToUserProDetailFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __outBundle.putInt("user_id", userId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookingDetailFragmentToUserProDetailFragment that = (ActionBookingDetailFragmentToUserProDetailFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With one argument the hash is 31 * (31 + userId) + actionId; e.g. userId 5 gives 31 * 36 =
      // 1116 before the action id is added.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBookingDetailFragmentToUserProDetailFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_bookingDetailFragment_to_userProDetailFragment;
    }
  }

  /**
   * Action to the feedback destination carrying booking_id, which
   * BookingFeedbackFragmentArgs.fromBundle requires and throws without.
   */
  public static class ActionBookingDetailFragmentToBookingFeedbackFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionBookingDetailFragmentToBookingFeedbackFragment(int bookingId) {
      this.arguments.put("booking_id", bookingId);
    }

    @NonNull
    public ActionBookingDetailFragmentToBookingFeedbackFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("booking_id")) {
        int bookingId = (int) arguments.get("booking_id");
        __outBundle.putInt("booking_id", bookingId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionBookingDetailFragmentToBookingFeedbackFragment that = (ActionBookingDetailFragmentToBookingFeedbackFragment) object;
      if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
        return false;
      }
      if (getBookingId() != that.getBookingId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getBookingId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBookingDetailFragmentToBookingFeedbackFragment(actionId=" + getActionId() + "){"
          + "bookingId=" + getBookingId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_bookingDetailFragment_to_bookingFeedbackFragment;
    }
  }
}
