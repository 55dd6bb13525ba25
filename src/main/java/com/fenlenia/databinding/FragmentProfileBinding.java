/*
 * Turns the profile layout into a holder of five typed children plus the root. Both inflate paths
 * end in bind, which finds btn_edit_profile, btn_save, et_email, et_username and img_profile under
 * the root, in that order. The holder is constructed only once all five are present. The first one
 * missing stops the search and is named in a NullPointerException.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.ViewEditText;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Typed handle to fragment_profile, the profile tab: the photo with its edit button, username and
 * e-mail fields, and the save button.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ViewEditText etEmail;

  @NonNull
  public final ViewEditText etUsername;

  @NonNull
  public final CircularImageView imgProfile;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEditProfile,
      @NonNull MaterialButton btnSave, @NonNull ViewEditText etEmail,
      @NonNull ViewEditText etUsername, @NonNull CircularImageView imgProfile) {
    this.rootView = rootView;
    this.btnEditProfile = btnEditProfile;
    this.btnSave = btnSave;
    this.etEmail = etEmail;
    this.etUsername = etUsername;
    this.imgProfile = imgProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params suited to parent. The
    // addView below attaches it only when asked, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id first, so the code after the block can report which lookup failed.
    // For example, a layout without img_profile passes the first four checks and fails with the
    // name of img_profile.
    missingId: {
      id = R.id.btn_edit_profile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_email;
      ViewEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_username;
      ViewEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      // The root is cast unchecked to LinearLayout, so a different root type throws
      // ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, btnEditProfile, btnSave, etEmail,
          etUsername, imgProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
