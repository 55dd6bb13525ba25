/*
 * Builds a holder for the invite screen with its two buttons, toolbar and invite-code text.
 * inflate turns the layout into views and delegates to bind, which checks the four children in the
 * order btn_paypal_settings, btn_share, toolbar, txt_invite_code. bind calls the private
 * constructor only when none is missing, so code holding an instance can use each field without a
 * null check.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to fragment_invite: the toolbar, the user's invite code, the share button and the
 * PayPal settings button.
 */
public final class FragmentInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPaypalSettings;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtInviteCode;

  private FragmentInviteBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnPaypalSettings, @NonNull MaterialButton btnShare,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtInviteCode) {
    this.rootView = rootView;
    this.btnPaypalSettings = btnPaypalSettings;
    this.btnShare = btnShare;
    this.toolbar = toolbar;
    this.txtInviteCode = txtInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: nothing is attached, and the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here. Attachment happens in the addView call,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it pointing at the child that was not
    // found.
    missingId: {
      id = R.id.btn_paypal_settings;
      MaterialButton btnPaypalSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnPaypalSettings == null) {
        break missingId;
      }

      id = R.id.btn_share;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      TextView txtInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (txtInviteCode == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new FragmentInviteBinding((LinearLayout) rootView, btnPaypalSettings, btnShare,
          toolbar, txtInviteCode);
    }
    // The message carries the resource name of the absent child, not its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
