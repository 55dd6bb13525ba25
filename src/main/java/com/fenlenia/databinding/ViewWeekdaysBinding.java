/*
 * Wraps the view_weekdays layout, exposing seven CheckBox children, cb1 to cb7, over a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which also accepts a
 * view inflated elsewhere. bind looks the boxes up by ID from cb_1 to cb_7 and stops at the first
 * one absent, throwing with its resource name; only when all seven are found does it build the
 * binding.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

public final class ViewWeekdaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each cbN field is filled from the view with ID cb_N; the fields are final and set once in the
   * constructor.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  private ViewWeekdaysBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull CheckBox cb7) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeekdaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekdaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned; it is added to parent by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_weekdays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekdaysBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A failed lookup breaks here with id left at that box's ID; if cb_4 is missing, cb_5 to cb_7
    // are never searched and the error names cb_4.
    missingId: {
      id = R.id.cb_1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb_4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb_5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb_6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb_7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new ViewWeekdaysBinding((LinearLayout) rootView, cb1, cb2, cb3, cb4, cb5, cb6, cb7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
