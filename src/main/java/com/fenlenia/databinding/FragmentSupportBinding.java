/*
 * Wraps the support form layout so callers reach the toolbar, both text fields and the send button
 * as typed fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind, and bind can also be called on a tree inflated elsewhere. bind resolves
 * each required id once and fails at the first absent one. After that the object only holds final
 * references and keeps no other state.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.fenlenia.ui.view.ViewEditText;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to fragment_support: the toolbar, the e-mail and message fields and the send button.
 */
public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ViewEditText etEmail;

  @NonNull
  public final ViewEditText etMessage;

  @NonNull
  public final FlexiToolbar toolbar;

  private FragmentSupportBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnSend,
      @NonNull ViewEditText etEmail, @NonNull ViewEditText etMessage,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved against any
   * container. The caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to LayoutInflater is false here, because with true it would return
    // the parent rather than the new root, and bind needs the new root. When attachToParent is
    // true the root is added just below, so a null parent combined with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_email;
      ViewEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      ViewEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentSupportBinding((LinearLayout) rootView, btnSend, etEmail, etMessage,
          toolbar);
    }
    // Reached only through a break. For example, a tree that has btn_send but no et_email leaves
    // id at R.id.et_email, and the message then ends with et_email's full resource name. toolbar
    // is never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
