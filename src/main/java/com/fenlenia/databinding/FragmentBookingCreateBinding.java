/*
 * Binds the views of the fragment_booking_create layout so callers can reach them through fields
 * instead of repeated lookups. Both inflate methods inflate that layout resource and pass its root
 * to bind. bind looks up each required child by id and throws as soon as one is absent. When every
 * lookup succeeds, bind hands the views to the private constructor, and the finished object only
 * holds those references. getRoot returns the root view, which the caller places on screen.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.fenlenia.ui.view.ViewEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentBookingCreateBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the view it receives to ConstraintLayout, so a layout
   * with a different root type fails there with a ClassCastException before this field is ever
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null. bind throws
   * instead of building a binding when any of these views is absent, so callers can use them
   * without null checks.
   */
  @NonNull
  public final MaterialButton btnCreateBooking;

  @NonNull
  public final MaterialButton btnStartDate;

  @NonNull
  public final ViewEditText etClientName;

  @NonNull
  public final ViewEditText etClientPhone;

  @NonNull
  public final ViewEditText etGroupCount;

  @NonNull
  public final ViewEditText etGroupName;

  @NonNull
  public final ViewEditText etNotes;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spQuantity;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtServicesEmpty;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view. The argument order in bind must match this list exactly: several parameters share a
   * type, and a swap would still compile while wiring the wrong views.
   */
  private FragmentBookingCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCreateBooking, @NonNull MaterialButton btnStartDate,
      @NonNull ViewEditText etClientName, @NonNull ViewEditText etClientPhone,
      @NonNull ViewEditText etGroupCount, @NonNull ViewEditText etGroupName,
      @NonNull ViewEditText etNotes, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutPrice, @NonNull ProgressBar progress, @NonNull RecyclerView rvList,
      @NonNull Spinner spQuantity, @NonNull FlexiToolbar toolbar, @NonNull TextView txtAmount,
      @NonNull TextView txtEndDate, @NonNull TextView txtPaymentInfo,
      @NonNull TextView txtServicesEmpty, @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.btnCreateBooking = btnCreateBooking;
    this.btnStartDate = btnStartDate;
    this.etClientName = etClientName;
    this.etClientPhone = etClientPhone;
    this.etGroupCount = etGroupCount;
    this.etGroupName = etGroupName;
    this.etNotes = etNotes;
    this.layoutBottom = layoutBottom;
    this.layoutPrice = layoutPrice;
    this.progress = progress;
    this.rvList = rvList;
    this.spQuantity = spQuantity;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtEndDate = txtEndDate;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtServicesEmpty = txtServicesEmpty;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere; the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build the root's layout parameters, and
    // attachment, if asked for, happens just below. When attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booking_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingCreateBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it and skips the
    // constructor. Reaching the return means all eighteen views were found.
    missingId: {
      id = R.id.btn_create_booking;
      // The lookup searches beneath rootView, and its generic result is cast to the declared type
      // on assignment. A view that has this id but a different class therefore fails here with a
      // ClassCastException rather than the missing-view error.
      MaterialButton btnCreateBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBooking == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are absent only the first in the
      // sequence is reported. For example, if btn_create_booking exists but btn_start_date does
      // not, id is left at R.id.btn_start_date and the block is exited.
      id = R.id.btn_start_date;
      MaterialButton btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.et_client_name;
      ViewEditText etClientName = ViewBindings.findChildViewById(rootView, id);
      if (etClientName == null) {
        break missingId;
      }

      id = R.id.et_client_phone;
      ViewEditText etClientPhone = ViewBindings.findChildViewById(rootView, id);
      if (etClientPhone == null) {
        break missingId;
      }

      id = R.id.et_group_count;
      ViewEditText etGroupCount = ViewBindings.findChildViewById(rootView, id);
      if (etGroupCount == null) {
        break missingId;
      }

      id = R.id.et_group_name;
      ViewEditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.et_notes;
      ViewEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sp_quantity;
      Spinner spQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spQuantity == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_payment_info;
      TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInfo == null) {
        break missingId;
      }

      id = R.id.txt_services_empty;
      TextView txtServicesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtServicesEmpty == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The cast is checked only at run time and succeeds only when the layout's root element is a
      // ConstraintLayout.
      return new FragmentBookingCreateBinding((ConstraintLayout) rootView, btnCreateBooking,
          btnStartDate, etClientName, etClientPhone, etGroupCount, etGroupName, etNotes,
          layoutBottom, layoutPrice, progress, rvList, spQuantity, toolbar, txtAmount, txtEndDate,
          txtPaymentInfo, txtServicesEmpty, txtStartDate);
    }
    // Turns the numeric id left by the failed lookup into its resource name, in package:type/entry
    // form (for example, ending in id/btn_start_date), so the message names the view as written in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this NullPointerException, so it reaches whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
