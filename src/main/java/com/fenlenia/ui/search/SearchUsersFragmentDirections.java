/*
 * Offers the navigation actions reachable from SearchUsersFragment as NavDirections objects. One
 * moves to the user detail screen and carries an int "user_id". The other forwards to the shared
 * gallery action from NavGraphDirections. The NavController takes the destination from getActionId
 * and the arguments from the Bundle built by getArguments. setUserId changes the user ID and
 * returns the same object, so calls can be chained.
 */
package com.fenlenia.ui.search;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class SearchUsersFragmentDirections {
  private SearchUsersFragmentDirections() {
  }

  @NonNull
  public static ActionSearchUsersFragmentToUserProDetailFragment actionSearchUsersFragmentToUserProDetailFragment(
      int userId) {
    // Each call returns a new action object, so changing one with setUserId does not affect any
    // other.
    return new ActionSearchUsersFragmentToUserProDetailFragment(userId);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] media) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, media);
  }

  public static class ActionSearchUsersFragmentToUserProDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionSearchUsersFragmentToUserProDetailFragment(int userId) {
      // Stored boxed in the raw map; getUserId and getArguments unbox it again.
      this.arguments.put("user_id", userId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionSearchUsersFragmentToUserProDetailFragment setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so the Bundle always holds "user_id" as an int.
      if (arguments.containsKey("user_id")) {
        int userId = (int) arguments.get("user_id");
        __result.putInt("user_id", userId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The NavController looks up this action ID from the current destination to find the user
      // detail screen.
      return R.id.action_searchUsersFragment_to_userProDetailFragment;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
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
      ActionSearchUsersFragmentToUserProDetailFragment that = (ActionSearchUsersFragmentToUserProDetailFragment) object;
      // Key presence, user ID and action ID must all match for equality, consistent with the two
      // values folded into hashCode.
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
      // For example, userId 12 gives 31 + 12 = 43, then 43 * 31 + the action ID; int overflow
      // simply wraps around.
      result = 31 * result + getUserId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchUsersFragmentToUserProDetailFragment(actionId=" + getActionId() + "){"
          + "userId=" + getUserId()
          + "}";
    }
  }
}
