/*
 * Builds the navigation actions the business dashboard can follow, each tied to an action ID in
 * R.id. Actions without arguments return ActionOnlyNavDirections. The feedbacks and bookings
 * calendar actions return small classes that keep their argument in a map keyed by argument name
 * and turn it into a Bundle when navigation reads getArguments. The gallery action is passed
 * straight through to NavGraphDirections, and the objects are handed to navigate by
 * DashboardBusinessFragment.
 */
package com.fenlenia.ui.business;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class DashboardBusinessFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private DashboardBusinessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDashboardBusinessFragmentToSubscriptionFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_dashboardBusinessFragment_to_subscriptionFragment);
  }

  @NonNull
  public static NavDirections actionDashboardBusinessFragmentToServicesFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_dashboardBusinessFragment_to_servicesFragment);
  }

  @NonNull
  public static ActionDashboardBusinessFragmentToFeedbacksFragment actionDashboardBusinessFragmentToFeedbacksFragment(
      int userId) {
    return new ActionDashboardBusinessFragmentToFeedbacksFragment(userId);
  }

  @NonNull
  public static ActionDashboardBusinessFragmentToBookingsCalendarFragment actionDashboardBusinessFragmentToBookingsCalendarFragment(
      boolean isShop) {
    return new ActionDashboardBusinessFragmentToBookingsCalendarFragment(isShop);
  }

  @NonNull
  public static NavDirections actionDashboardBusinessFragmentToProfileBusinessFragment() {
    return new ActionOnlyNavDirections(R.id.action_dashboardBusinessFragment_to_profileBusinessFragment);
  }

  /**
   * Delegates to NavGraphDirections without adding anything, so callers here get the global
   * gallery action with its index and image array.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int selectedIndex, @NonNull MediaModel[] images) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(selectedIndex, images);
  }

  public static class ActionDashboardBusinessFragmentToFeedbacksFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor always stores user_id and nothing
     * removes it, so the unboxing in getUserId always finds the key.
     */
    private final HashMap arguments = new HashMap();

    private ActionDashboardBusinessFragmentToFeedbacksFragment(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public ActionDashboardBusinessFragmentToFeedbacksFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies user_id into the Bundle under the same key. The key check keeps an absent argument
      // out of the Bundle.
      if (this.arguments.containsKey("user_id")) {
        int userId = (int) this.arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardBusinessFragment_to_feedbacksFragment;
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
      ActionDashboardBusinessFragmentToFeedbacksFragment that = (ActionDashboardBusinessFragmentToFeedbacksFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      // Two actions are equal only when both hold user_id with the same value and share the action
      // ID, which matches hashCode below.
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
      // With userId 0 the first step gives 31, and the second gives 31 * 31 + actionId, that is
      // 961 plus the action ID.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardBusinessFragmentToFeedbacksFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }

  public static class ActionDashboardBusinessFragmentToBookingsCalendarFragment implements NavDirections {
    /**
     * Same layout as the feedbacks action, but holding the is_shop flag as a boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionDashboardBusinessFragmentToBookingsCalendarFragment(boolean isShop) {
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    public ActionDashboardBusinessFragmentToBookingsCalendarFragment setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("is_shop")) {
        // The cast unboxes the stored Boolean. Because the constructor always stores it, the
        // Bundle always carries is_shop.
        boolean isShop = (boolean) this.arguments.get("is_shop");
        __result.putBoolean("is_shop", isShop);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dashboardBusinessFragment_to_bookingsCalendarFragment;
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
      ActionDashboardBusinessFragmentToBookingsCalendarFragment that = (ActionDashboardBusinessFragmentToBookingsCalendarFragment) object;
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
      // The flag adds 1 or 0, so isShop true gives 32 after the first step and 992 plus the action
      // ID at the end.
      result = 31 * result + (getIsShop() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDashboardBusinessFragmentToBookingsCalendarFragment(actionId=" + getActionId() + "){"
          + "isShop=" + getIsShop()
          + "}";
    }
  }
}
