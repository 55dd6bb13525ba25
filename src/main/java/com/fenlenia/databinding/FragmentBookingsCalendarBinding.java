/*
 * Binds the fragment_bookings_calendar layout: a date button, a RecyclerView and a toolbar.
 * inflate inflates the layout and hands the root to bind, which finds the views by id in that
 * order and throws at the first one missing. A binding is built only when all three are found.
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
import com.google.android.material.button.MaterialButton;

public final class FragmentBookingsCalendarBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout; returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnChangeDate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentBookingsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnChangeDate, @NonNull RecyclerView rvList,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnChangeDate = btnChangeDate;
    this.rvList = rvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout parameters. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_bookings_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the missing view; for example, a
    // missing rv_list leaves R.id.rv_list.
    missingId: {
      id = R.id.btn_change_date;
      MaterialButton btnChangeDate = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeDate == null) {
        break missingId;
      }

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

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new FragmentBookingsCalendarBinding((ConstraintLayout) rootView, btnChangeDate, rvList,
          toolbar);
    }
    // Nothing catches the exception, so it reaches the caller with the missing view's resource
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
