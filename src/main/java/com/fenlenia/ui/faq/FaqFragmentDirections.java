/*
 * Gives this screen a navigation action that opens the fullscreen gallery at a start index over a
 * media array, by delegating to the shared global action.
 */
package com.fenlenia.ui.faq;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class FaqFragmentDirections {
  private FaqFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] mediaList) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, mediaList);
  }
}
