/*
 * Exposes only the shared full-screen gallery action, forwarding index and mediaArray to
 * NavGraphDirections.
 */
package com.fenlenia.ui.authentication;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class ForgotFragmentDirections {
  private ForgotFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int index, @NonNull MediaModel[] mediaArray) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(index, mediaArray);
  }
}
