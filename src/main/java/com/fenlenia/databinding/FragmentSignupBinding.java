/*
 * Binds the sign-up layout to eleven typed children and its root. inflate creates the views and
 * hands the root to bind, which resolves the children one by one in field order. bind reaches the
 * private constructor only after all eleven are found. The TextInputLayouts and the edit texts are
 * separate required fields, so both wrapper and field must carry their ids in the layout; if
 * either is absent, binding fails with a NullPointerException naming the first absent id.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handle to fragment_signup: the sign-up form, with the password fields in their own
 * TextInputLayouts so a social sign-up can hide them.
 */
public final class FragmentSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSignup;

  @NonNull
  public final CheckBox cbPrivacyTerms;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etRepeatPassword;

  @NonNull
  public final TextInputEditText etUsername;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilRepeatPassword;

  @NonNull
  public final TextView txtInviteCode;

  @NonNull
  public final TextView txtPrivacyTerms;

  private FragmentSignupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnSignup, @NonNull CheckBox cbPrivacyTerms,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etRepeatPassword, @NonNull TextInputEditText etUsername,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilRepeatPassword,
      @NonNull TextView txtInviteCode, @NonNull TextView txtPrivacyTerms) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignup = btnSignup;
    this.cbPrivacyTerms = cbPrivacyTerms;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.etRepeatPassword = etRepeatPassword;
    this.etUsername = etUsername;
    this.tilPassword = tilPassword;
    this.tilRepeatPassword = tilRepeatPassword;
    this.txtInviteCode = txtInviteCode;
    this.txtPrivacyTerms = txtPrivacyTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout params. The addView that
    // follows attaches on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    int id;
    // One labelled block serves all eleven lookups. id is set before each search and a null result
    // breaks out, so at the exit id always names the failing view.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_signup;
      Button btnSignup = ViewBindings.findChildViewById(rootView, id);
      if (btnSignup == null) {
        break missingId;
      }

      id = R.id.cb_privacy_terms;
      CheckBox cbPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_repeat_password;
      TextInputEditText etRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (etRepeatPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      TextInputEditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // Found after all four edit texts. If the password field is present but til_password is
      // missing, the check below breaks and the error names til_password.
      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.til_repeat_password;
      TextInputLayout tilRepeatPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilRepeatPassword == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      TextView txtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCode == null) {
        break missingId;
      }

      id = R.id.txt_privacy_terms;
      TextView txtPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTerms == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type throws ClassCastException at this
      // cast.
      return new FragmentSignupBinding((ConstraintLayout) rootView, btnBack, btnSignup,
          cbPrivacyTerms, etEmail, etPassword, etRepeatPassword, etUsername, tilPassword,
          tilRepeatPassword, txtInviteCode, txtPrivacyTerms);
    }
    // For example, a layout lacking only txt_privacy_terms gets through ten checks and ends here,
    // with that view's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
