/*
 * Wraps the fragment_services_manager layout: its ConstraintLayout root and four children found by
 * id, stored in final fields. inflate builds the tree and passes the root to bind. bind tries the
 * ids in order and either returns a full binding or throws a NullPointerException that names the
 * first id it could not find.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentServicesManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Called only from bind with views that were all found, so none of the fields is null.
   */
  private FragmentServicesManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull RecyclerView list, @NonNull ProgressBar progress,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.list = list;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the inflated root, not parent, comes back; parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.fragment_services_manager, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id tracks the current lookup; on a break it still identifies the absent view for the
      // message below.
      id = R.id.btn_add;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Last check: with btn_add and toolbar both absent, btn_add is reported since it is looked
      // up first.
      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentServicesManagerBinding((ConstraintLayout) rootView, btnAdd, list, progress,
          toolbar);
    }
    // Converts the id to a package:type/entry name, for example one ending in id/btn_add, before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
