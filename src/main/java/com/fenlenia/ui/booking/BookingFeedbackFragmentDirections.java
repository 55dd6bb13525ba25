/*
 * Exposes only the graph-wide gallery action from the feedback screen, passing the start position
 * and media array straight to NavGraphDirections.
 */
package com.fenlenia.ui.booking;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class BookingFeedbackFragmentDirections {
  private BookingFeedbackFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int position, @NonNull MediaModel[] gallery) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(position, gallery);
  }
}
