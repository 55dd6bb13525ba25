/*
 * Builds the navigation request that opens the fullscreen gallery. A static factory returns an
 * action object that holds the start index and the media array in a map. getArguments copies these
 * into a Bundle under the keys current_item and gallery, and getActionId pairs them with the
 * global action id. The setters replace the stored values in place and return the same object, so
 * calls can be chained before navigating.
 */
package com.fenlenia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fenlenia.data.MediaModel;

import java.util.Arrays;
import java.util.HashMap;

public class NavGraphDirections {
  private NavGraphDirections() {
  }

  @NonNull
  public static ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] gallery) {
    return new ActionGlobalGalleryFullscreenFragment(currentItem, gallery);
  }

  public static class ActionGlobalGalleryFullscreenFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value; the constructor fills both keys, so every
     * containsKey check below finds them present.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionGlobalGalleryFullscreenFragment(
        int currentItem, @NonNull MediaModel[] gallery) {
      arguments.put("current_item", currentItem);
      // The index is put first, but a null gallery still throws here before the object is
      // returned, so no half-filled action escapes.
      if (gallery == null) {
        throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
      }
      arguments.put("gallery", gallery);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalGalleryFullscreenFragment setCurrentItem(int currentItem) {
      this.arguments.put("current_item", currentItem);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionGlobalGalleryFullscreenFragment setGallery(@NonNull MediaModel[] gallery) {
      if (gallery == null) {
        throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("gallery", gallery);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are written, so the Bundle mirrors exactly what the
      // constructor and setters stored.
      if (arguments.containsKey("current_item")) {
        int currentItem = (int) arguments.get("current_item");
        __result.putInt("current_item", currentItem);
      }
      if (arguments.containsKey("gallery")) {
        MediaModel[] gallery = (MediaModel[]) arguments.get("gallery");
        // putParcelableArray accepts this array only because MediaModel is Parcelable.
        __result.putParcelableArray("gallery", gallery);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_galleryFullscreenFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCurrentItem() {
      return (int) arguments.get("current_item");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MediaModel[] getGallery() {
      return (MediaModel[]) arguments.get("gallery");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalGalleryFullscreenFragment that = (ActionGlobalGalleryFullscreenFragment) object;
      if (arguments.containsKey("current_item") != that.arguments.containsKey("current_item")) {
        return false;
      }
      if (getCurrentItem() != that.getCurrentItem()) {
        return false;
      }
      if (arguments.containsKey("gallery") != that.arguments.containsKey("gallery")) {
        return false;
      }
      // Arrays compare with Object.equals, which is by reference, so two actions match only when
      // they share the same array instance.
      if (getGallery() != null ? !getGallery().equals(that.getGallery()) : that.getGallery() != null) {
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
      // Folds the fields with multiplier 31: for currentItem 2, gallery hash h and action id a,
      // the result is 31*(31*(31+2)+h)+a.
      result = 31 * result + getCurrentItem();
      result = 31 * result + Arrays.hashCode(getGallery());
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalGalleryFullscreenFragment(actionId=" + getActionId() + "){"
          + "currentItem=" + getCurrentItem()
          + ", gallery=" + getGallery()
          + "}";
    }
  }
}
