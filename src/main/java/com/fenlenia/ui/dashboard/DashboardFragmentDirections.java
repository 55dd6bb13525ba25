/*
 * Builds the navigation requests that leave the dashboard: bookings, categories, chat, search,
 * services, shipment couriers, profiles and several screens that take no arguments, plus a
 * pass-through to the global gallery action. Actions without arguments return a plain
 * ActionOnlyNavDirections holding just the action id. The others return small classes that keep
 * their values in a map keyed by bundle name and copy it into a Bundle in getArguments. Their
 * equals, hashCode and toString are based on that map and the action id. Non-null object and
 * string arguments are checked whenever they are set.
 */
package com.fenlenia.ui.dashboard;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;
import com.fenlenia.network.request.ShipmentRateRequestModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions leaving the dashboard. The tab pages hosted inside it (home, search, shipment,
 * chat) navigate through these too, since the dashboard is the current destination.
 */
public class DashboardFragmentDirections {
  /**
   * Private, so the class only holds static factories and is never instantiated.
   */
  private DashboardFragmentDirections() {
  }

  /**
   * The isShop flag is the only value the bookings calendar receives.
   */
  @NonNull
  public static ActionDashboardFragmentToBookingsCalendarFragment actionDashboardFragmentToBookingsCalendarFragment(
      boolean isShop) {
    return new ActionDashboardFragmentToBookingsCalendarFragment(isShop);
  }

  /**
   * ActionOnlyNavDirections gives an empty argument bundle, so the categories screen gets nothing
   * but the action.
   */
  @NonNull
  public static NavDirections actionDashboardFragmentToCategoriesFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_categoriesFragment);
  }

  /**
   * ChatFragment calls this with a chat row's user id, name and chat id. The conversation screen
   * reads those three keys and throws if any is missing.
   */
  @NonNull
  public static ActionDashboardFragmentToChatMessagesFragment actionDashboardFragmentToChatMessagesFragment(
      int userId, @NonNull String name, int chatId) {
    return new ActionDashboardFragmentToChatMessagesFragment(userId, name, chatId);
  }

  /**
   * Like the other argument-free actions, this one differs from its siblings only in the action id
   * it carries.
   */
  @NonNull
  public static NavDirections actionDashboardFragmentToDashboardBusinessFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_dashboardBusinessFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToFaqFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_faqFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToInviteFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_inviteFragment);
  }

  /**
   * The search result travels as a single string, which must be non-null or the constructor
   * throws.
   */
  @NonNull
  public static ActionDashboardFragmentToSearchProListModeFragment actionDashboardFragmentToSearchProListModeFragment(
      @NonNull String usersResult) {
    return new ActionDashboardFragmentToSearchProListModeFragment(usersResult);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToSearchUsersFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_searchUsersFragment);
  }

  /**
   * Takes the service id as given, with no check on its range.
   */
  @NonNull
  public static ActionDashboardFragmentToServiceDetailFragment actionDashboardFragmentToServiceDetailFragment(
      int serviceId) {
    return new ActionDashboardFragmentToServiceDetailFragment(serviceId);
  }

  /**
   * The category id picks which services the next screen shows; any int is accepted.
   */
  @NonNull
  public static ActionDashboardFragmentToServicesFragment actionDashboardFragmentToServicesFragment(
      int categoryId) {
    return new ActionDashboardFragmentToServicesFragment(categoryId);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToShareAppFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_shareAppFragment);
  }

  /**
   * Takes a shipment request object, which is put into the bundle as a Parcelable or a
   * Serializable only when getArguments runs.
   */
  @NonNull
  public static ActionDashboardFragmentToShipmentCouriersFragment actionDashboardFragmentToShipmentCouriersFragment(
      @NonNull ShipmentRateRequestModel shipment) {
    return new ActionDashboardFragmentToShipmentCouriersFragment(shipment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_subscriptionFragment);
  }

  @NonNull
  public static NavDirections actionDashboardFragmentToSupportFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardFragment_to_supportFragment);
  }

  /**
   * Opens a business profile by user id; from that screen, UserProDetailFragmentDirections builds
   * the onward actions.
   */
  @NonNull
  public static ActionDashboardFragmentToUserProDetailFragment actionDashboardFragmentToUserProDetailFragment(
      int userId) {
    return new ActionDashboardFragmentToUserProDetailFragment(userId);
  }

  /**
   * Forwards to the global gallery action, so it can be reached from this screen's directions.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] gallery) {
    // Returns exactly what the global factory builds, so both routes produce equal directions for
    // equal arguments.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, gallery);
  }

  /**
   * Holds one boolean under is_shop; the setter may change it before the object is used.
   */
  public static class ActionDashboardFragmentToBookingsCalendarFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToBookingsCalendarFragment(boolean isShop) {
      // Autoboxes to Boolean in the map, and the (boolean) casts below unbox it.
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToBookingsCalendarFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("is_shop")) {
        // Casting an Object to boolean first checks that it is a Boolean and then unboxes it; a
        // value of any other type would throw ClassCastException.
        boolean isShop = (boolean) arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToBookingsCalendarFragment that = (ActionDashboardFragmentToBookingsCalendarFragment) object;
      // The key checks always agree here, because the constructor stores is_shop, so the real
      // tests are the value and then the action id.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Example: isShop true gives 31 * 1 + 1 = 32, then 32 * 31 = 992, plus the action id. False
      // gives 31, then 961, plus the id.
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToBookingsCalendarFragment(actionId=" + getActionId() + "){"
          + "isShop=" + getIsShop()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // Navigation resolves this id in the graph, so it must match an action defined there.
      return R.id.action_dashboardFragment_to_bookingsCalendarFragment;
    }
  }

  /**
   * Uses the same keys and types as the profile screen's chat directions, so the conversation
   * screen receives the same bundle layout from either origin.
   */
  public static class ActionDashboardFragmentToChatMessagesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToChatMessagesFragment(int userId, @NonNull String name, int chatId) {
      this.arguments.put("user_id", userId);
      // Rejects a null name before the object reaches the caller; the user_id already put is
      // discarded along with the object when this throws.
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      this.arguments.put("chat_id", chatId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToChatMessagesFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    /**
     * Replaces the name in place and returns this; a null throws before anything changes.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToChatMessagesFragment setName(@NonNull String name) {
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("name", name);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToChatMessagesFragment setChatId(int chatId) {
      this.arguments.put("chat_id", chatId);
      return this;
    }

    /**
     * All three keys are always present, so the bundle always carries user_id, name and chat_id.
     */
    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      if (arguments.containsKey("name")) {
        String name = (String) arguments.get("name");
        __result.putString("name", name);
      }
      if (arguments.containsKey("chat_id")) {
        int chatId = (int) arguments.get("chat_id");
        __result.putInt("chat_id", chatId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getName() {
      return (String) arguments.get("name");
    }

    @SuppressWarnings("unchecked")
    public int getChatId() {
      return (int) arguments.get("chat_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToChatMessagesFragment that = (ActionDashboardFragmentToChatMessagesFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      if (getUserId() != that.getUserId()) {
        return false;
      }
      if (arguments.containsKey("name") != that.arguments.containsKey("name")) {
        return false;
      }
      // Compares names by content; for objects built here the null branch is not reached, since
      // name cannot be null.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Ints go in as they are and the name goes in by its String hash, with the running total
      // multiplied by 31 at each step.
      result = 31 * result + getUserId();
      result = 31 * result + (getName() != null ? getName().hashCode() : 0);
      result = 31 * result + getChatId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToChatMessagesFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + ", name=" + getName()
          + ", chatId=" + getChatId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardFragment_to_chatMessagesFragment;
    }
  }

  /**
   * Holds one non-null string under users_result.
   */
  public static class ActionDashboardFragmentToSearchProListModeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToSearchProListModeFragment(@NonNull String usersResult) {
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("users_result", usersResult);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToSearchProListModeFragment setUsersResult(@NonNull String usersResult) {
      // The setter repeats the constructor's null check, so the non-null rule holds however the
      // value is set.
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("users_result", usersResult);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Stored as a plain string in the bundle; the receiving screen reads it with getString.
      if (arguments.containsKey("users_result")) {
        String usersResult = (String) arguments.get("users_result");
        __result.putString("users_result", usersResult);
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getUsersResult() {
      return (String) arguments.get("users_result");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToSearchProListModeFragment that = (ActionDashboardFragmentToSearchProListModeFragment) object;
      if (arguments.containsKey("users_result") != that.arguments.containsKey("users_result")) {
        return false;
      }
      // Strings compare by content, so two directions built from equal result strings are equal.
      if (getUsersResult() != null ? !getUsersResult().equals(that.getUsersResult()) : that.getUsersResult() != null) {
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
      // Mixes the string's content hash with the action id, in the same 31-multiplier pattern as
      // the other classes.
      result = 31 * result + (getUsersResult() != null ? getUsersResult().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToSearchProListModeFragment(actionId=" + getActionId() + "){"
          + "usersResult=" + getUsersResult()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardFragment_to_searchProListModeFragment;
    }
  }

  /**
   * One int under service_id, passed through unchecked.
   */
  public static class ActionDashboardFragmentToServiceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToServiceDetailFragment(int serviceId) {
      this.arguments.put("service_id", serviceId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToServiceDetailFragment setServiceId(int serviceId) {
      this.arguments.put("service_id", serviceId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("service_id")) {
        int serviceId = (int) arguments.get("service_id");
        __result.putInt("service_id", serviceId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getServiceId() {
      return (int) arguments.get("service_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToServiceDetailFragment that = (ActionDashboardFragmentToServiceDetailFragment) object;
      if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
        return false;
      }
      // The constructor always stores service_id, so this value comparison is what separates two
      // instances before the action id.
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
      return "ActionDashboardFragmentToServiceDetailFragment(actionId=" + getActionId() + "){"
          + "serviceId=" + getServiceId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardFragment_to_serviceDetailFragment;
    }
  }

  /**
   * One int under category_id.
   */
  public static class ActionDashboardFragmentToServicesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToServicesFragment(int categoryId) {
      this.arguments.put("category_id", categoryId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToServicesFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("category_id")) {
        int categoryId = (int) arguments.get("category_id");
        __result.putInt("category_id", categoryId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToServicesFragment that = (ActionDashboardFragmentToServicesFragment) object;
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      if (getCategoryId() != that.getCategoryId()) {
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
      // Example: category 3 gives 31 * 1 + 3 = 34, then 34 * 31 = 1054, plus the action id.
      result = 31 * result + getCategoryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToServicesFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardFragment_to_servicesFragment;
    }
  }

  /**
   * Keeps a shipment request object. The map holds the reference passed in, and getShipment
   * returns that same reference.
   */
  public static class ActionDashboardFragmentToShipmentCouriersFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToShipmentCouriersFragment(@NonNull ShipmentRateRequestModel shipment) {
      // Null is rejected here and in the setter, so getShipment always returns an object.
      if (shipment == null) {
        throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shipment", shipment);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToShipmentCouriersFragment setShipment(@NonNull ShipmentRateRequestModel shipment) {
      if (shipment == null) {
        throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shipment", shipment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("shipment")) {
        ShipmentRateRequestModel shipment = (ShipmentRateRequestModel) arguments.get("shipment");
        // Decides at run time how the model fits in a Bundle: as a Parcelable when its class
        // implements Parcelable, otherwise as a Serializable.
        if (Parcelable.class.isAssignableFrom(ShipmentRateRequestModel.class) || shipment == null) {
          __result.putParcelable("shipment", Parcelable.class.cast(shipment));
        } else if (Serializable.class.isAssignableFrom(ShipmentRateRequestModel.class)) {
          __result.putSerializable("shipment", Serializable.class.cast(shipment));
        } else {
          // Reached only when the model class implements neither interface; the failure shows up
          // when the bundle is built, not when the directions are created.
          throw new UnsupportedOperationException(ShipmentRateRequestModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShipmentRateRequestModel getShipment() {
      return (ShipmentRateRequestModel) arguments.get("shipment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionDashboardFragmentToShipmentCouriersFragment that = (ActionDashboardFragmentToShipmentCouriersFragment) object;
      if (arguments.containsKey("shipment") != that.arguments.containsKey("shipment")) {
        return false;
      }
      // Delegates to the model's own equals, so ShipmentRateRequestModel decides what counts as
      // the same shipment.
      if (getShipment() != null ? !getShipment().equals(that.getShipment()) : that.getShipment() != null) {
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
      // Uses the model's own hashCode, folded in with the action id.
      result = 31 * result + (getShipment() != null ? getShipment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToShipmentCouriersFragment(actionId=" + getActionId() + "){"
          + "shipment=" + getShipment()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardFragment_to_shipmentCouriersFragment;
    }
  }

  /**
   * One int under user_id for the business profile screen.
   */
  public static class ActionDashboardFragmentToUserProDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionDashboardFragmentToUserProDetailFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionDashboardFragmentToUserProDetailFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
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
      ActionDashboardFragmentToUserProDetailFragment that = (ActionDashboardFragmentToUserProDetailFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      // With user_id always stored, equality comes down to this value and the action id.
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
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardFragmentToUserProDetailFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // The last action id in this holder; like the others, it must match an action in the
      // navigation graph.
      return R.id.action_dashboardFragment_to_userProDetailFragment;
    }
  }
}
