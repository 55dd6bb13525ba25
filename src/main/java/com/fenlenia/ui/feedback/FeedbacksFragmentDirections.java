/*
 * Gives the feedback screen a navigation action that opens the fullscreen gallery at a start index
 * over a media array, delegating to the shared global action.
 */
package com.fenlenia.ui.feedback;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class FeedbacksFragmentDirections {
  private FeedbacksFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentItem, @NonNull MediaModel[] mediaList) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentItem, mediaList);
  }
}
