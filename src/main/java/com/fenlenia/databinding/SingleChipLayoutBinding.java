/*
 * Wraps the single_chip_layout layout, whose root view is itself a Chip, so the binding holds no
 * child fields and bind just casts the root.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlenia.R;
import com.google.android.material.chip.Chip;

public final class SingleChipLayoutBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private SingleChipLayoutBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_chip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChipLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups to dereference rootView, a null argument is caught here explicitly
    // instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view given is not a Chip, such as the root of another
    // layout.
    return new SingleChipLayoutBinding((Chip) rootView);
  }
}
