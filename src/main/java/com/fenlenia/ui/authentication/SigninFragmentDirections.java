/*
 * Builds the two argument-free moves out of the sign-in screen, to forgot password and to the
 * dashboard, plus the shared gallery action taken from NavGraphDirections.
 */
package com.fenlenia.ui.authentication;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;

public class SigninFragmentDirections {
  private SigninFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSigninFragmentToForgotFragment() {
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_forgotFragment);
  }

  @NonNull
  public static NavDirections actionSigninFragmentToDashboardFragment() {
    // Uses its own action id, distinct from the authentication screen's dashboard action.
    return new ActionOnlyNavDirections(R.id.action_signinFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int index, @NonNull MediaModel[] mediaArray) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(index, mediaArray);
  }
}
