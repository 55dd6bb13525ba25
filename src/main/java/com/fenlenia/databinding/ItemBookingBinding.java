/*
 * Lets a list adapter fill one booking row through four typed TextViews instead of searching the
 * row each time it is shown. inflate creates the row and passes it to bind. bind checks all four
 * ids in order and throws at the first one absent, so a row binding never has a null field.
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

/**
 * Binding for item_booking, one row of a day's bookings, with a LinearLayout root.
 */
public final class ItemBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtClient;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtService;

  private ItemBookingBinding(@NonNull LinearLayout rootView, @NonNull TextView status,
      @NonNull TextView txtClient, @NonNull TextView txtDate, @NonNull TextView txtService) {
    this.rootView = rootView;
    this.status = status;
    this.txtClient = txtClient;
    this.txtDate = txtDate;
    this.txtService = txtService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root's layout_ width and height from the row XML are ignored. For list
   * rows the three-argument form is usually the one wanted.
   */
  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a RecyclerView row, pass the list as parent with attachToParent false. The parent then
    // supplies the layout params, while the list itself decides when to add the row. Passing true
    // for a RecyclerView row would add it twice.
    View root = inflater.inflate(R.layout.item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_client;
      TextView txtClient = ViewBindings.findChildViewById(rootView, id);
      if (txtClient == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      // Reached only when status, txt_client, txt_date and txt_service were all found. The cast
      // then requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ItemBookingBinding((LinearLayout) rootView, status, txtClient, txtDate,
          txtService);
    }
    // Example: a row without txt_date but with the other views breaks at the third check. The
    // exception names txt_date, and txt_service is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
