/*
 * Builds the navigation requests that leave the services list. One action goes to the
 * service-detail screen and carries the chosen service id; a second factory forwards to the
 * graph-wide gallery action. The detail request stores its id in a private map from the
 * constructor onward, so getServiceId, equals, hashCode and toString can always unbox it. The
 * navigation controller reads getActionId and getArguments to perform the move.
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

public class ServicesFragmentDirections {
  /**
   * Private because the class only offers static factories.
   */
  private ServicesFragmentDirections() {
  }

  @NonNull
  public static ActionCategoryDetailFragmentToServiceDetailFragment actionCategoryDetailFragmentToServiceDetailFragment(
      int serviceId) {
    // ServicesFragment calls this with the id of the tapped list item.
    return new ActionCategoryDetailFragmentToServiceDetailFragment(serviceId);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, MediaModel[] galleries) {
    // Forwards to NavGraphDirections, so this screen can reach the gallery action with the same
    // position and media array.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, galleries);
  }

  public static class ActionCategoryDetailFragmentToServiceDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionCategoryDetailFragmentToServiceDetailFragment(int serviceId) {
      this.arguments.put("service_id", serviceId);
    }

    @NonNull
    public ActionCategoryDetailFragmentToServiceDetailFragment setServiceId(int serviceId) {
      // Replaces the id while keeping the key, and returns this so calls can be chained before
      // navigate.
      this.arguments.put("service_id", serviceId);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Writes the id into a new Bundle as an int under "service_id", the key the detail screen
      // reads.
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
      // Id of the navigation graph action that this request follows.
      return R.id.action_categoryDetailFragment_to_serviceDetailFragment;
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
      ActionCategoryDetailFragmentToServiceDetailFragment that = (ActionCategoryDetailFragmentToServiceDetailFragment) object;
      // Compares key presence, then the value, then the action id; two requests are equal only
      // when all three match.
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
      // For example, service id 3 gives 31*1+3 = 34, and then 31*34 plus the action id.
      result = 31 * result + getServiceId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoryDetailFragmentToServiceDetailFragment(actionId=" + getActionId() + "){" +
          "serviceId=" + getServiceId() +
          "}";
    }
  }
}
