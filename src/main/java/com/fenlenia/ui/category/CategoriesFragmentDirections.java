/*
 * Builds the navigation actions that leave the categories screen: one to the services screen
 * carrying a category id, and the global fullscreen-gallery action taken from NavGraphDirections.
 * The services action keeps its argument in a map and copies it into a Bundle when the navigation
 * library asks for the arguments.
 */
package com.fenlenia.ui.category;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

import java.util.HashMap;

public class CategoriesFragmentDirections {
  private CategoriesFragmentDirections() {
  }

  @NonNull
  public static ActionCategoriesFragmentToServicesFragment actionCategoriesFragmentToServicesFragment(
      int categoryId) {
    return new ActionCategoriesFragmentToServicesFragment(categoryId);
  }

  /**
   * Delegates to the graph-wide action, so this screen can open the gallery with a start index and
   * media items.
   */
  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int startIdx, MediaModel[] items) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(startIdx, items);
  }

  public static class ActionCategoriesFragmentToServicesFragment implements NavDirections {
    /**
     * Keyed by argument name. The constructor always stores category_id, so the getters that unbox
     * it always find a value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCategoriesFragmentToServicesFragment(int categoryId) {
      this.arguments.put("category_id", categoryId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionCategoriesFragmentToServicesFragment setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied. For categoryId 7, the Bundle holds the int 7
      // under category_id.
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
    public int getActionId() {
      return R.id.action_categoriesFragment_to_servicesFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCategoriesFragmentToServicesFragment that = (ActionCategoriesFragmentToServicesFragment) object;
      if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
        return false;
      }
      // Two actions are equal only when both hold the same category id and the same action id.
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
      // Works out to 961 + 31 * categoryId + actionId, so equal actions produce equal hashes.
      int result = 1;
      result = 31 * result + getCategoryId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCategoriesFragmentToServicesFragment(actionId=" + getActionId() + "){"
          + "categoryId=" + getCategoryId()
          + "}";
    }
  }
}
