/*
 * Provides the navigation actions available from SearchProListModeFragment as NavDirections
 * objects. One goes to the user detail screen and carries an int "user_id". The other passes
 * straight through to the global gallery action in NavGraphDirections. A NavController reads
 * getActionId to pick the destination and getArguments for the Bundle it hands there. The detail
 * action can be changed with setUserId, which returns the same object so calls can be chained.
 */
package com.fenlenia.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class SearchProListModeFragmentDirections {
  /**
   * Private constructor: the class holds no state and is used only through its static factories.
   */
  private SearchProListModeFragmentDirections() {
  }

  @NonNull
  public static ActionSearchProListModeFragmentToUserProDetailFragment actionSearchProListModeFragmentToUserProDetailFragment(
      int userId) {
    return new ActionSearchProListModeFragmentToUserProDetailFragment(userId);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] media) {
    // Delegates unchanged, so this fragment reaches the gallery through the same shared action as
    // other screens.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, media);
  }

  public static class ActionSearchProListModeFragmentToUserProDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchProListModeFragmentToUserProDetailFragment(int userId) {
      // The int is autoboxed to Integer in the raw map, and getUserId and getArguments unbox it
      // again.
      this.arguments.put("user_id", userId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchProListModeFragmentToUserProDetailFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("user_id")) {
        // The cast unboxes the Integer stored by the constructor or setUserId; since the key is
        // always present, the Bundle always carries "user_id".
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_searchProListModeFragment_to_userProDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      // Unboxing would throw NullPointerException if "user_id" were absent, but the constructor
      // always stores it.
      return (int) arguments.get("user_id");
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
      ActionSearchProListModeFragmentToUserProDetailFragment that = (ActionSearchProListModeFragmentToUserProDetailFragment) object;
      if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
        return false;
      }
      // The action ID is compared as well, so two directions with the same user ID but different
      // destinations are not equal.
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
      // For example, userId 5 gives 31 * 1 + 5 = 36, which the next line turns into 36 * 31 + the
      // action ID.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchProListModeFragmentToUserProDetailFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
