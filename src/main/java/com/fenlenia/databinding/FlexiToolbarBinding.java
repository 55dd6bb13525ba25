/*
 * Binds the flexi_toolbar layout, exposing its LinearLayout root, a MaterialToolbar, a right-side
 * ImageView and a view typed only as View. The two inflate overloads inflate the layout and hand
 * the result to bind. bind looks up the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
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
import com.google.android.material.appbar.MaterialToolbar;

public final class FlexiToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar flexiToolbar;

  @NonNull
  public final ImageView imgLogoRight;

  @NonNull
  public final View line;

  private FlexiToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar flexiToolbar, @NonNull ImageView imgLogoRight,
      @NonNull View line) {
    this.rootView = rootView;
    this.flexiToolbar = flexiToolbar;
    this.imgLogoRight = imgLogoRight;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexiToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root; attaching happens
    // afterwards, only on request, and needs a non-null parent.
    View root = inflater.inflate(R.layout.flexi_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexiToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path, reached by break, reports which child
    // was absent.
    missingId: {
      id = R.id.flexi_toolbar;
      MaterialToolbar flexiToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flexiToolbar == null) {
        break missingId;
      }

      id = R.id.img_logo_right;
      ImageView imgLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoRight == null) {
        break missingId;
      }

      // Typed as a plain View, so any widget class under this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast to succeed.
      return new FlexiToolbarBinding((LinearLayout) rootView, flexiToolbar, imgLogoRight, line);
    }
    // For example, a missing img_logo_right yields a message ending in
    // com.fenlenia:id/img_logo_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
