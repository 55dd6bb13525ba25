/*
 * Gives typed, checked access to the views of the fragment_bookings_date_list layout. Both inflate
 * overloads end in bind, which finds each required child by id and hands them all to the private
 * constructor, or throws naming the first id it could not find. Once built, the binding's fields
 * never change and getRoot returns the top-level ConstraintLayout.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;

public final class FragmentBookingsDateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtDate;

  /**
   * Private, so bind is the only way in, which is what lets every field be marked non-null.
   */
  private FragmentBookingsDateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvList, @NonNull FlexiToolbar toolbar, @NonNull TextView txtDate) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsDateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsDateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching is requested, so the call returns the layout's own
    // root rather than the parent, which bind needs; a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_bookings_date_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsDateListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      return new FragmentBookingsDateListBinding((ConstraintLayout) rootView, rvList, toolbar,
          txtDate);
    }
    // If txt_date alone is missing, the first two lookups pass and the message carries that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
