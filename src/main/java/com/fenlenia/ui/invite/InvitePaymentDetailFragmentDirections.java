/*
 * Static navigation factories for the payment detail screen, offering only the app-wide gallery
 * action.
 */
package com.fenlenia.ui.invite;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class InvitePaymentDetailFragmentDirections {
  private InvitePaymentDetailFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentID, @NonNull MediaModel[] mediaList) {
    // Delegates to the global action in NavGraphDirections with the same arguments.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentID, mediaList);
  }
}
