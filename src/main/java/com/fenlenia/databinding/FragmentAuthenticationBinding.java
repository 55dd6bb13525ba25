/*
 * Binds the fragment_authentication layout, exposing its ConstraintLayout root and eight child
 * views. These are three MaterialButtons for Facebook, Google and email sign-in, a plain Button
 * for email sign-up, two logo ImageViews, and two TextViews for explore and invite code. Callers
 * inflate the layout or pass an existing tree to bind. bind looks up all eight children in a fixed
 * order and returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException whose message carries the resource name of the first missing id.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the constructor and never null after a successful bind, like every other child
   * field here.
   */
  @NonNull
  public final MaterialButton btnAuthFacebook;

  @NonNull
  public final MaterialButton btnAuthGoogle;

  @NonNull
  public final MaterialButton btnSigninEmail;

  /**
   * Declared as a plain Button, unlike the three MaterialButton fields, so only Button members are
   * reachable through it.
   */
  @NonNull
  public final Button btnSignupEmail;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogoText;

  @NonNull
  public final TextView txtExplore;

  @NonNull
  public final TextView txtInviteCode;

  private FragmentAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAuthFacebook, @NonNull MaterialButton btnAuthGoogle,
      @NonNull MaterialButton btnSigninEmail, @NonNull Button btnSignupEmail,
      @NonNull ImageView imgLogo, @NonNull ImageView imgLogoText, @NonNull TextView txtExplore,
      @NonNull TextView txtInviteCode) {
    this.rootView = rootView;
    this.btnAuthFacebook = btnAuthFacebook;
    this.btnAuthGoogle = btnAuthGoogle;
    this.btnSigninEmail = btnSigninEmail;
    this.btnSignupEmail = btnSignupEmail;
    this.imgLogo = imgLogo;
    this.imgLogoText = imgLogoText;
    this.txtExplore = txtExplore;
    this.txtInviteCode = txtInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is its own root; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the shared error path below, with id holding the id that
    // was not found.
    missingId: {
      // Lookups go Facebook, Google, sign-in, sign-up, logo, logo text, explore, invite code; with
      // both btn_auth_google and txt_explore missing, the error names btn_auth_google.
      id = R.id.btn_auth_facebook;
      MaterialButton btnAuthFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthFacebook == null) {
        break missingId;
      }

      id = R.id.btn_auth_google;
      MaterialButton btnAuthGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthGoogle == null) {
        break missingId;
      }

      id = R.id.btn_signin_email;
      MaterialButton btnSigninEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSigninEmail == null) {
        break missingId;
      }

      id = R.id.btn_signup_email;
      Button btnSignupEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSignupEmail == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logo_text;
      ImageView imgLogoText = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoText == null) {
        break missingId;
      }

      id = R.id.txt_explore;
      TextView txtExplore = ViewBindings.findChildViewById(rootView, id);
      if (txtExplore == null) {
        break missingId;
      }

      // Last lookup, so the constructor runs only after all eight children are found.
      id = R.id.txt_invite_code;
      TextView txtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order must match the
      // constructor's parameters exactly.
      return new FragmentAuthenticationBinding((ConstraintLayout) rootView, btnAuthFacebook,
          btnAuthGoogle, btnSigninEmail, btnSignupEmail, imgLogo, imgLogoText, txtExplore,
          txtInviteCode);
    }
    // The reported name looks like com.fenlenia:id/txt_invite_code, taken from the root view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
