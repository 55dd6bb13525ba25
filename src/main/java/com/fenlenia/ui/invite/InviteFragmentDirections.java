/*
 * Static navigation factories for the invite screen: one action without arguments to the payment
 * detail screen, and a shortcut to the app-wide gallery action.
 */
package com.fenlenia.ui.invite;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class InviteFragmentDirections {
  /**
   * Private so that the class is used only through its static methods.
   */
  private InviteFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionInviteFragmentToInvitePaymentDetailFragment() {
    // ActionOnlyNavDirections carries just the action id and passes no arguments to the
    // destination.
    return new ActionOnlyNavDirections(R.id.action_inviteFragment_to_invitePaymentDetailFragment);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int currentID, @NonNull MediaModel[] mediaList) {
    // Delegates to the global action in NavGraphDirections, so the same gallery route works from
    // this screen.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(currentID, mediaList);
  }
}
