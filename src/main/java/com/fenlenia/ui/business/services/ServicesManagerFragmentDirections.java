/*
 * Builds the navigation actions that leave the services list. One is the action to the detail
 * screen carrying service_id; the other is the global fullscreen gallery action, taken from
 * NavGraphDirections. The detail action keeps its argument in a HashMap and puts it into a Bundle
 * in getArguments, where ServiceDetailManagerFragmentArgs.fromBundle reads it back under the same
 * key.
 */
package com.fenlenia.ui.business.services;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class ServicesManagerFragmentDirections {
  private ServicesManagerFragmentDirections() {
  }

  @NonNull
  public static ActionServicesFragmentToServiceDetailManagerFragment actionServicesFragmentToServiceDetailManagerFragment(
      int serviceId) {
    return new ActionServicesFragmentToServiceDetailManagerFragment(serviceId);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(int indexImage,
      @NonNull MediaModel[] list) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(indexImage, list);
  }

  public static class ActionServicesFragmentToServiceDetailManagerFragment implements NavDirections {
    /**
     * Uses the same key name that the Args class reads. If the names differed, fromBundle would
     * throw for a missing argument.
     */
    private final HashMap arguments = new HashMap();

    /**
     * The only constructor stores the id, so every instance has the key set.
     */
    private ActionServicesFragmentToServiceDetailManagerFragment(int serviceId) {
      this.arguments.put("service_id", serviceId);
    }

    @NonNull
    public ActionServicesFragmentToServiceDetailManagerFragment setServiceId(int serviceId) {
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

    @Override
    @IdRes
    public int getActionId() {
      // Navigation uses this resource id to find the action and its destination in the graph.
      return R.id.action_servicesFragment_to_serviceDetailManagerFragment;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getServiceId() {
      return (int) arguments.get("service_id");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionServicesFragmentToServiceDetailManagerFragment that = (ActionServicesFragmentToServiceDetailManagerFragment) object;
      if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
        return false;
      }
      // Equality also requires the same action id, and hashCode mixes in the same two values.
      if (getServiceId() != that.getServiceId()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      // Example: id 5 gives 31 * (31 + 5) = 1116 before the action id is added.
      result = 31 * result + getServiceId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public String toString() {
      return "ActionServicesFragmentToServiceDetailManagerFragment(actionId=" + getActionId() + "){"
          + "serviceId=" + getServiceId()
          + "}";
    }
  }
}
