/*
 * Gives typed access to one cell of the bookings calendar: weekday and day texts, a bookings
 * counter and a book button. inflate builds the cell and passes its root to bind. bind resolves
 * the four ids in order and throws with the name of the first missing one. A returned binding
 * therefore always has all four views set.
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

import com.google.android.material.button.MaterialButton;

/**
 * Binding for item_calendar_day, one cell of the bookings month grid, with a LinearLayout root.
 */
public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBook;

  @NonNull
  public final TextView txtBookingsCounter;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtWeekday;

  private ItemCalendarDayBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnBook,
      @NonNull TextView txtBookingsCounter, @NonNull TextView txtDay,
      @NonNull TextView txtWeekday) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.txtBookingsCounter = txtBookingsCounter;
    this.txtDay = txtDay;
    this.txtWeekday = txtWeekday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the cell's layout_ attributes from XML are ignored. In a grid or list
    // the three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the cell root for bind rather than the parent.
    // attachToParent then adds it manually, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // btn_book is checked first, so a cell missing both btn_book and txt_day reports btn_book.
      id = R.id.btn_book;
      MaterialButton btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.txt_bookings_counter;
      TextView txtBookingsCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtBookingsCounter == null) {
        break missingId;
      }

      id = R.id.txt_day;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      id = R.id.txt_weekday;
      TextView txtWeekday = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekday == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast still needs the root to be a LinearLayout, or it
      // throws ClassCastException.
      return new ItemCalendarDayBinding((LinearLayout) rootView, btnBook, txtBookingsCounter,
          txtDay, txtWeekday);
    }
    // getResourceName turns the stored id into a readable name. A missing txt_weekday, for
    // example, is reported as package:id/txt_weekday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
