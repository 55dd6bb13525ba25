/*
 * Builds the navigation requests that leave a business's public profile for the chat, service
 * detail, feedbacks and booking screens, and passes through to the global gallery action. Each
 * static factory returns a small NavDirections object whose arguments live in a map keyed by
 * bundle name. Callers may change values through chained setters, then hand the object to
 * navigation, which reads getActionId and getArguments. Each constructor stores every argument, so
 * each bundle carries all of its keys. Equals, hashCode and toString all work from that same map
 * plus the fixed action id.
 */
package com.fenlenia.ui.business.profile_detail;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

/**
 * Static entry points for the navigation actions that leave a business's public profile: chat,
 * service detail, feedbacks, booking and the global gallery.
 */
public class UserProDetailFragmentDirections {
  /**
   * The constructor is private, so the class is never instantiated and is used only through its
   * static factories.
   */
  private UserProDetailFragmentDirections() {
  }

  /**
   * Opens the conversation with a business. Name must be non-null or the constructor throws
   * IllegalArgumentException; user and chat ids are taken as given, with no range check.
   */
  @NonNull
  public static ActionUserProDetailFragmentToChatMessagesFragment actionUserProDetailFragmentToChatMessagesFragment(
      int userId, @NonNull String name, int chatId) {
    return new ActionUserProDetailFragmentToChatMessagesFragment(userId, name, chatId);
  }

  /**
   * Carries only the id of the service to show; any int, including 0 or a negative, passes through
   * unchecked.
   */
  @NonNull
  public static ActionUserProDetailFragmentToServiceDetailFragment actionUserProDetailFragmentToServiceDetailFragment(
      int serviceId) {
    return new ActionUserProDetailFragmentToServiceDetailFragment(serviceId);
  }

  /**
   * The user id here selects whose feedbacks the next screen lists.
   */
  @NonNull
  public static ActionUserProDetailFragmentToFeedbacksFragment actionUserProDetailFragmentToFeedbacksFragment(
      int userId) {
    return new ActionUserProDetailFragmentToFeedbacksFragment(userId);
  }

  /**
   * All five values are required and are stored without checks: two flags, two ids and a long
   * start date.
   */
  @NonNull
  public static ActionUserProDetailFragmentToBookingCreateFragment actionUserProDetailFragmentToBookingCreateFragment(
      boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
    return new ActionUserProDetailFragmentToBookingCreateFragment(isShop, isGroup, userId, bookingId, startDate);
  }

  /**
   * Delegates to NavGraphDirections, so the result is the same type and action that the global
   * factory builds.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] gallery) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, gallery);
  }

  /**
   * Each instance owns its own argument map. Setters mutate it, so an instance reused after a
   * setter call navigates with the new values.
   */
  public static class ActionUserProDetailFragmentToChatMessagesFragment implements NavDirections {
    /**
     * Raw map from bundle key to boxed value; ints go in as Integer, so the getters cast back with
     * (Integer) and unbox.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The null check on name runs after user_id is stored, but the throw discards the half-built
     * object, so no caller ever sees it.
     */
    private ActionUserProDetailFragmentToChatMessagesFragment(int userId, @NonNull String name, int chatId) {
      this.arguments.put("user_id", userId);
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      this.arguments.put("chat_id", chatId);
    }

    /**
     * Overwrites the stored value and returns this so calls chain; for example, factory(1, "A",
     * 0).setChatId(9) carries chat id 9.
     */
    @NonNull
    public ActionUserProDetailFragmentToChatMessagesFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToChatMessagesFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToChatMessagesFragment setChatId(int chatId) {
      this.arguments.put("chat_id", chatId);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call from whatever keys the map holds. The constructor stores
     * all three and nothing removes keys, so the bundle always holds user_id, name and chat_id.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (Integer) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("chat_id")) {
        int chatId = (Integer) arguments.get("chat_id");
        __result.putInt("chat_id", chatId);
      }
      return __result;
    }

    /**
     * Fixed per class; navigation uses this id to pick the action in the graph, so the constant
     * must match the action defined there.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_userProDetailFragment_to_chatMessagesFragment;
    }

    /**
     * Unboxing cannot hit a null here, because user_id is stored at construction and never
     * removed.
     */
    public int getUserId() {
      return (Integer) arguments.get("user_id");
    }

    @NonNull
    public String getName() {
      return (String) arguments.get("name");
    }

    public int getChatId() {
      return (Integer) arguments.get("chat_id");
    }

    /**
     * Two directions match only when they are the same class, agree on which keys exist, have
     * equal values key by key, and share the action id. Name is compared with equals, ints with
     * !=.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProDetailFragmentToChatMessagesFragment that = (ActionUserProDetailFragmentToChatMessagesFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
        return false;
      }
      if (arguments.containsKey("chat_id") != that.arguments.containsKey("chat_id")) {
        return false;
      }
      if (getChatId() != that.getChatId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Starts from 1 and folds each value in with the multiplier 31, so equal objects hash alike;
     * the action id is folded in last.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getUserId();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getChatId();
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Text for logs and debugging; navigation reads only the action id and the bundle.
     */
    @Override
    public String toString() {
      return "ActionUserProDetailFragmentToChatMessagesFragment(actionId=" + getActionId() + "){" +
          "userId=" + getUserId() +
          ", name=" + getName() +
          ", chatId=" + getChatId() +
          "}";
    }
  }

  /**
   * Same map pattern, holding a single service_id key.
   */
  public static class ActionUserProDetailFragmentToServiceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionUserProDetailFragmentToServiceDetailFragment(int serviceId) {
      this.arguments.put("service_id", serviceId);
    }

    @NonNull
    public ActionUserProDetailFragmentToServiceDetailFragment setServiceId(int serviceId) {
      this.arguments.put("service_id", serviceId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("service_id")) {
        int serviceId = (Integer) arguments.get("service_id");
        __result.putInt("service_id", serviceId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_userProDetailFragment_to_serviceDetailFragment;
    }

    public int getServiceId() {
      return (Integer) arguments.get("service_id");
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
      ActionUserProDetailFragmentToServiceDetailFragment that = (ActionUserProDetailFragmentToServiceDetailFragment) object;
      if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
        return false;
      }
      if (getServiceId() != that.getServiceId()) {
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
      result = 31 * result + getServiceId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProDetailFragmentToServiceDetailFragment(actionId=" + getActionId() + "){" +
          "serviceId=" + getServiceId() +
          "}";
    }
  }

  /**
   * Same single-key pattern, holding user_id.
   */
  public static class ActionUserProDetailFragmentToFeedbacksFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionUserProDetailFragmentToFeedbacksFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ActionUserProDetailFragmentToFeedbacksFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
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
      return R.id.action_userProDetailFragment_to_feedbacksFragment;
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
      ActionUserProDetailFragmentToFeedbacksFragment that = (ActionUserProDetailFragmentToFeedbacksFragment) object;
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

    /**
     * Example: user id 7 gives 31 * 1 + 7 = 38, then 38 * 31 = 1178, plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProDetailFragmentToFeedbacksFragment(actionId=" + getActionId() + "){" +
          "userId=" + getUserId() +
          "}";
    }
  }

  /**
   * Booking directions hold two boolean flags, two int ids and a long start date, in that
   * constructor order.
   */
  public static class ActionUserProDetailFragmentToBookingCreateFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All five keys are stored here, so every getter below always finds its value.
     */
    private ActionUserProDetailFragmentToBookingCreateFragment(boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
      this.arguments.put("is_shop", isShop);
      this.arguments.put("is_group", isGroup);
      this.arguments.put("user_id", userId);
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("start_date", startDate);
    }

    @NonNull
    public ActionUserProDetailFragmentToBookingCreateFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToBookingCreateFragment setIsGroup(boolean isGroup) {
      this.arguments.put("is_group", isGroup);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToBookingCreateFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToBookingCreateFragment setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public ActionUserProDetailFragmentToBookingCreateFragment setStartDate(long startDate) {
      this.arguments.put("start_date", startDate);
      return this;
    }

    /**
     * Each key goes into the bundle with its matching typed put (boolean, int or long), and the
     * receiving screen must read each one with the same type.
     */
    @NonNull
    @Override
    public Bundle getArguments() {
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
        // The long parameter autoboxes to Long, so this cast holds. Storing an Integer under
        // start_date would throw ClassCastException here.
        long startDate = (Long) arguments.get("start_date");
        __result.putLong("start_date", startDate);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_userProDetailFragment_to_bookingCreateFragment;
    }

    /**
     * Getters unbox straight from the map and rely on the constructor having stored every key.
     */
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

    /**
     * Compares all five values in declaration order and stops at the first difference; start_date
     * is compared as a full long.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionUserProDetailFragmentToBookingCreateFragment that = (ActionUserProDetailFragmentToBookingCreateFragment) object;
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

    /**
     * Booleans count as 1 or 0 in the hash; the other values are folded in with the multiplier 31,
     * as in the other classes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + (getIsGroup() ? 1 : 0);
      result = 31 * result + getUserId();
      result = 31 * result + getBookingId();
      // Folds the long's high half into its low half. A start date of 2^32 + 5 has high half 1 and
      // low half 5, so the xor leaves 4 in the low bits and the cast yields 4.
      result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionUserProDetailFragmentToBookingCreateFragment(actionId=" + getActionId() + "){" +
          "isShop=" + getIsShop() +
          ", isGroup=" + getIsGroup() +
          ", userId=" + getUserId() +
          ", bookingId=" + getBookingId() +
          ", startDate=" + getStartDate() +
          "}";
    }
  }
}
