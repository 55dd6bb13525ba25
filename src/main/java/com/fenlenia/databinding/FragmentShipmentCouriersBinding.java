/*
 * Binds the fragment_shipment_couriers layout, rooted at a ConstraintLayout, to typed fields for
 * its progress bar, couriers list and title. inflate creates the layout and delegates to bind.
 * bind looks up the three IDs in order and throws, naming the first one that is absent.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

public final class FragmentShipmentCouriersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvCouriers;

  @NonNull
  public final TextView txtTitle;

  private FragmentShipmentCouriersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvCouriers,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvCouriers = rvCouriers;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShipmentCouriersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentCouriersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout root, and a given parent only
    // supplies layout params. addView below attaches it when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_shipment_couriers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentCouriersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_couriers;
      RecyclerView rvCouriers = ViewBindings.findChildViewById(rootView, id);
      if (rvCouriers == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after progress, rv_couriers and txt_title were all found. rootView must
      // itself be a ConstraintLayout for the cast to succeed.
      return new FragmentShipmentCouriersBinding((ConstraintLayout) rootView, progress, rvCouriers,
          txtTitle);
    }
    // id still holds the ID that failed, for example R.id.rv_couriers if only the progress bar was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
