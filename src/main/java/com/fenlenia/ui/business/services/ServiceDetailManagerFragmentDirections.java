/*
 * Exposes the global fullscreen gallery action from the detail screen by passing the start index
 * and media array to NavGraphDirections.
 */
package com.fenlenia.ui.business.services;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class ServiceDetailManagerFragmentDirections {
  private ServiceDetailManagerFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(int indexImage,
      @NonNull MediaModel[] list) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(indexImage, list);
  }
}
