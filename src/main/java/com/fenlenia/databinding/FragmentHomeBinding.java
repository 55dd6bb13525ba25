/*
 * Binds the home screen layout to ten fields: the root, the search field, three section
 * containers, a progress bar, three lists and a categories label. inflate creates the tree and
 * hands the root to bind, which searches for nine children one at a time in the order of the
 * fields. The holder is built only once all nine are found. Because the lookups run in this fixed
 * order, a layout missing several views reports only the earliest of them.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.ViewEditText;

/**
 * Holds the views of R.layout.fragment_home: the search field and the three sections of the home
 * feed (categories, nearby services, new services), each with its list.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewEditText etSearch;

  @NonNull
  public final LinearLayout layoutCategories;

  @NonNull
  public final LinearLayout layoutLatest;

  @NonNull
  public final LinearLayout layoutSpotlight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final RecyclerView rvLatest;

  @NonNull
  public final RecyclerView rvSpotlight;

  @NonNull
  public final TextView txtCategories;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ViewEditText etSearch,
      @NonNull LinearLayout layoutCategories, @NonNull LinearLayout layoutLatest,
      @NonNull LinearLayout layoutSpotlight, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvCategories, @NonNull RecyclerView rvLatest,
      @NonNull RecyclerView rvSpotlight, @NonNull TextView txtCategories) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.layoutCategories = layoutCategories;
    this.layoutLatest = layoutLatest;
    this.layoutSpotlight = layoutSpotlight;
    this.progress = progress;
    this.rvCategories = rvCategories;
    this.rvLatest = rvLatest;
    this.rvSpotlight = rvSpotlight;
    this.txtCategories = txtCategories;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is requested, so parent
    // only supplies layout params. The explicit addView that follows does the attaching and
    // requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // For example, if progress is missing, the searches for et_search and the three layouts
    // succeed, id is set to R.id.progress and the null check breaks out. The rv_* and
    // txt_categories lookups then never run.
    missingId: {
      id = R.id.et_search;
      ViewEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.layout_categories;
      LinearLayout layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }

      id = R.id.layout_latest;
      LinearLayout layoutLatest = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatest == null) {
        break missingId;
      }

      id = R.id.layout_spotlight;
      LinearLayout layoutSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpotlight == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.rv_latest;
      RecyclerView rvLatest = ViewBindings.findChildViewById(rootView, id);
      if (rvLatest == null) {
        break missingId;
      }

      id = R.id.rv_spotlight;
      RecyclerView rvSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (rvSpotlight == null) {
        break missingId;
      }

      id = R.id.txt_categories;
      TextView txtCategories = ViewBindings.findChildViewById(rootView, id);
      if (txtCategories == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root; a different root type throws ClassCastException even
      // though every child was found.
      return new FragmentHomeBinding((FrameLayout) rootView, etSearch, layoutCategories,
          layoutLatest, layoutSpotlight, progress, rvCategories, rvLatest, rvSpotlight,
          txtCategories);
    }
    // Converting id back to its resource name makes the exception say which view the layout lacks,
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
