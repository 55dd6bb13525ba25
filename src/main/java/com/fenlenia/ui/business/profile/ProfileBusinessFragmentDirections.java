/*
 * Navigation targets reachable from the business profile screen: the gallery screen, with no
 * arguments, and the global fullscreen gallery, which takes a start index and a media array.
 */
package com.fenlenia.ui.business.profile;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class ProfileBusinessFragmentDirections {
  private ProfileBusinessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileBusinessFragmentToGalleryFragment() {
    // Used by the gallery button in ProfileBusinessFragment.
    return new ActionOnlyNavDirections(R.id.action_profileBusinessFragment_to_galleryFragment);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int startIndex, @NonNull MediaModel[] medias) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(startIndex, medias);
  }
}
