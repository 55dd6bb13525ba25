/*
 * Builds the navigation requests that leave the service-detail screen. Each static factory returns
 * a NavDirections object that keeps its arguments in a private map, and the navigation controller
 * reads that object through getActionId and getArguments. The user-profile and booking actions
 * fill every argument in their constructors, so their getters, equals, hashCode and toString can
 * always unbox a value. The gallery factory forwards to the graph-wide action in
 * NavGraphDirections. Setters return the same object, so callers can chain changes before passing
 * it to navigate.
 */
package com.fenlenia.ui.service;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class ServiceDetailFragmentDirections {
  /**
   * Private because the class only offers static factories.
   */
  private ServiceDetailFragmentDirections() {
  }

  /**
   * Wraps the target user id in a request for the action that opens the user-profile screen.
   */
  @NonNull
  public static ActionServiceDetailFragmentToUserProDetailFragment actionServiceDetailFragmentToUserProDetailFragment(
      int userId) {
    return new ActionServiceDetailFragmentToUserProDetailFragment(userId);
  }

  /**
   * All five booking values are required here; later changes go through the chained setters.
   */
  @NonNull
  public static ActionServiceDetailFragmentToBookingCreateFragment actionServiceDetailFragmentToBookingCreateFragment(
      boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
    return new ActionServiceDetailFragmentToBookingCreateFragment(isShop, isGroup, userId, bookingId, startDate);
  }

  /**
   * Delegates to the global gallery action, so this screen can open it with the same position and
   * media array.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, MediaModel[] galleries) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, galleries);
  }

  public static class ActionServiceDetailFragmentToUserProDetailFragment implements NavDirections {
    /**
     * Keys are the argument names the destination reads back from its Bundle; the value here is a
     * boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionServiceDetailFragmentToUserProDetailFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ActionServiceDetailFragmentToUserProDetailFragment setUserId(int userId) {
      // Overwrites the value set in the constructor; the key is never removed, so getUserId can
      // still unbox it.
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Copies each stored value into a fresh Bundle under the same key, e.g. user id 5 becomes
      // the int entry "user_id" = 5.
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (Integer) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // The action id ties this request to the matching action in the navigation graph resource.
      return R.id.action_serviceDetailFragment_to_userProDetailFragment;
    }

    public int getUserId() {
      return (Integer) arguments.get("user_id");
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
      ActionServiceDetailFragmentToUserProDetailFragment that = (ActionServiceDetailFragmentToUserProDetailFragment) object;
      // Key presence is compared before values, so two requests match only when they hold the same
      // set of arguments; because the constructor sets the key, this check passes for any two
      // instances.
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
      // The hash folds in the user id and the action id with the usual 31 multiplier, e.g. userId
      // 5 gives 31*1+5 = 36, and then 31*36 + actionId.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionServiceDetailFragmentToUserProDetailFragment(actionId=" + getActionId() + "){" +
          "userId=" + getUserId() +
          "}";
    }
  }

  public static class ActionServiceDetailFragmentToBookingCreateFragment implements NavDirections {
    /**
     * Holds boxed Boolean, Integer and Long values; each getter casts back to exactly one of these
     * types, so a value of any other type under a key would throw ClassCastException.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Every key is filled here, which lets the getters unbox without a null check.
     */
    private ActionServiceDetailFragmentToBookingCreateFragment(boolean isShop, boolean isGroup,
        int userId, int bookingId, long startDate) {
      this.arguments.put("is_shop", isShop);
      this.arguments.put("is_group", isGroup);
      this.arguments.put("user_id", userId);
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("start_date", startDate);
    }

    @NonNull
    public ActionServiceDetailFragmentToBookingCreateFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @NonNull
    public ActionServiceDetailFragmentToBookingCreateFragment setIsGroup(boolean isGroup) {
      this.arguments.put("is_group", isGroup);
      return this;
    }

    @NonNull
    public ActionServiceDetailFragmentToBookingCreateFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public ActionServiceDetailFragmentToBookingCreateFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public ActionServiceDetailFragmentToBookingCreateFragment setStartDate(long startDate) {
      this.arguments.put("start_date", startDate);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Each value is written with the Bundle method for its own type, so the destination must
      // read "start_date" as a long and both ids as ints.
      Bundle __result = new Bundle();
      if (arguments.containsKey("is_shop")) {
        boolean isShop = (Boolean) arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      if (arguments.containsKey("is_group")) {
        boolean isGroup = (Boolean) arguments.get("is_group");
        __result.putBoolean("is_group", isGroup);
      }
      if (arguments.containsKey("user_id")) {
        int userId = (Integer) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      if (arguments.containsKey("booking_id")) {
        int bookingId = (Integer) arguments.get("booking_id");
        __result.putInt("booking_id", bookingId);
      }
      if (arguments.containsKey("start_date")) {
        long startDate = (Long) arguments.get("start_date");
        __result.putLong("start_date", startDate);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_serviceDetailFragment_to_bookingCreateFragment;
    }

    public boolean getIsShop() {
      return (Boolean) arguments.get("is_shop");
    }

    public boolean getIsGroup() {
      return (Boolean) arguments.get("is_group");
    }

    public int getUserId() {
      return (Integer) arguments.get("user_id");
    }

    public int getBookingId() {
      return (Integer) arguments.get("booking_id");
    }

    public long getStartDate() {
      return (Long) arguments.get("start_date");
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
      ActionServiceDetailFragmentToBookingCreateFragment that = (ActionServiceDetailFragmentToBookingCreateFragment) object;
      // Each argument is checked for presence and then for value, in the order the arguments are
      // declared, and the action id is compared last.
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
      // Each boolean adds 1 or 0 to the hash.
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + (getIsGroup() ? 1 : 0);
      result = 31 * result + getUserId();
      result = 31 * result + getBookingId();
      // Folds the 64-bit start date into 32 bits by XOR-ing its high half into its low half, so
      // both halves affect the hash. For example, 2^32 + 7 has a high half of 1, and the XOR gives
      // 2^32 + 6, which casts to 6.
      result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id and every argument, for logs and debugging.
      return "ActionServiceDetailFragmentToBookingCreateFragment(actionId=" + getActionId() + "){" +
          "isShop=" + getIsShop() +
          ", isGroup=" + getIsGroup() +
          ", userId=" + getUserId() +
          ", bookingId=" + getBookingId() +
          ", startDate=" + getStartDate() +
          "}";
    }
  }
}
