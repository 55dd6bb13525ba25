/*
 * Binds the business gallery layout to a holder exposing its add button, list and toolbar. Both
 * inflate overloads end in bind, which checks fab_add, list and toolbar in turn and stops at the
 * first one it cannot find under the root. The private constructor is reached only when all three
 * are present.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the views of R.layout.fragment_gallery_business: the add button, the media grid and the
 * toolbar.
 */
public final class FragmentGalleryBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FlexiToolbar toolbar;

  private FragmentGalleryBusinessBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull RecyclerView list,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment, so the caller must add
    // getRoot() to a view hierarchy before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_gallery_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryBusinessBinding bind(@NonNull View rootView) {
    int id;
    // The block either returns the finished holder or is left by break. Falling out of it always
    // means id names a view for which findChildViewById returned null.
    missingId: {
      id = R.id.fab_add;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; the unchecked cast throws ClassCastException for
      // any other container.
      return new FragmentGalleryBusinessBinding((ConstraintLayout) rootView, fabAdd, list,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
