/*
 * Wraps the fragment_share_app layout, whose root is a LinearLayout, together with three child
 * views found by id. inflate creates the tree and hands its root to bind, which looks up each id
 * in turn. bind throws a NullPointerException naming the first absent id; otherwise it returns a
 * binding with every field set.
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

public final class FragmentShareAppBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so getRoot returns that type and bind's cast requires the top element of
   * the layout to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtShareAppDescription;

  private FragmentShareAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnShare,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtShareAppDescription) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.toolbar = toolbar;
    this.txtShareAppDescription = txtShareAppDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so the inflater returns the inflated root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_share_app, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareAppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is stored before its lookup so a break leaves the failing id for the error
      // message.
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

      id = R.id.txt_share_app_description;
      TextView txtShareAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtShareAppDescription == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentShareAppBinding((LinearLayout) rootView, btnShare, toolbar,
          txtShareAppDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
