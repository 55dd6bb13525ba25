/*
 * Builds the NavDirections for each move out of the authentication screen. The signin and
 * dashboard actions carry no arguments and are plain ActionOnlyNavDirections. The signup action is
 * its own class: it holds an optional UserSocialModel under the key "social_model", and
 * getArguments packs it into a Bundle for the destination to read back. The gallery action is
 * forwarded unchanged to the global one in NavGraphDirections.
 */
package com.fenlenia.ui.authentication;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.R;
import com.fenlenia.data.MediaModel;
import com.fenlenia.data.UserSocialModel;

import java.io.Serializable;
import java.util.HashMap;

public class AuthenticationFragmentDirections {
  private AuthenticationFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAuthenticationFragmentToSigninFragment() {
    return new ActionOnlyNavDirections(R.id.action_authenticationFragment_to_signinFragment);
  }

  @NonNull
  public static ActionAuthenticationFragmentToSignupFragment actionAuthenticationFragmentToSignupFragment(
      @Nullable UserSocialModel socialModel) {
    return new ActionAuthenticationFragmentToSignupFragment(socialModel);
  }

  @NonNull
  public static NavDirections actionAuthenticationFragmentToDashboardFragment() {
    return new ActionOnlyNavDirections(R.id.action_authenticationFragment_to_dashboardFragment);
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int index, @NonNull MediaModel[] mediaArray) {
    // Lets this screen open the full-screen gallery at index within mediaArray, using the action
    // shared by the whole graph.
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(index, mediaArray);
  }

  public static class ActionAuthenticationFragmentToSignupFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The constructor always sets the key, so it is present
     * even when the value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionAuthenticationFragmentToSignupFragment(@Nullable UserSocialModel socialModel) {
      this.arguments.put("social_model", socialModel);
    }

    @NonNull
    public ActionAuthenticationFragmentToSignupFragment setSocialModel(
        @Nullable UserSocialModel socialModel) {
      // Returns this so setter calls can be chained before navigating.
      this.arguments.put("social_model", socialModel);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("social_model")) {
        UserSocialModel socialModel = (UserSocialModel) arguments.get("social_model");
        // A null model is stored with putParcelable, so the destination reads null back. Otherwise
        // the type is checked at runtime: Parcelable first, then Serializable, and the method
        // throws if UserSocialModel is neither.
        if (Parcelable.class.isAssignableFrom(UserSocialModel.class) || socialModel == null) {
          __result.putParcelable("social_model", Parcelable.class.cast(socialModel));
        } else if (Serializable.class.isAssignableFrom(UserSocialModel.class)) {
          __result.putSerializable("social_model", Serializable.class.cast(socialModel));
        } else {
          throw new UnsupportedOperationException(UserSocialModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_authenticationFragment_to_signupFragment;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public UserSocialModel getSocialModel() {
      return (UserSocialModel) arguments.get("social_model");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAuthenticationFragmentToSignupFragment that = (ActionAuthenticationFragmentToSignupFragment) object;
      // Two actions are equal only if both hold or both lack the key, their models are equal (two
      // nulls count as equal) and their action ids match.
      if (arguments.containsKey("social_model") != that.arguments.containsKey("social_model")) {
        return false;
      }
      if (getSocialModel() != null ? !getSocialModel().equals(that.getSocialModel()) : that.getSocialModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null model: result = 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getSocialModel() != null ? getSocialModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and the model's own toString, or "null" when there is no model.
      return "ActionAuthenticationFragmentToSignupFragment(actionId=" + getActionId() + "){"
          + "socialModel=" + getSocialModel()
          + "}";
    }
  }
}
