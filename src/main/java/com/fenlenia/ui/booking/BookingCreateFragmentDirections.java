/*
 * Exposes the app-wide gallery-fullscreen action from this screen by passing the start index and
 * image array straight to NavGraphDirections.
 */
package com.fenlenia.ui.booking;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class BookingCreateFragmentDirections {
  private BookingCreateFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int galleryIndex, @NonNull MediaModel[] galleryImages) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(galleryIndex, galleryImages);
  }
}
