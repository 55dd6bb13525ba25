/*
 * Gives typed access to one selectable service row of the booking form: a radio button, the name,
 * price and duration texts, a description, and requirements with an acceptance checkbox inside a
 * details layout. inflate builds the row and passes its root to bind. bind checks all eight ids in
 * order and throws at the first one missing. Only bind calls the private constructor, so every
 * field is non-null on a returned instance.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

/**
 * Binding for item_booking_service, one choosable service of the booking form, with a
 * LinearLayout root. layoutServiceInfo holds the details shown for the selected service.
 */
public final class ItemBookingServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the checkbox for the requirements text shown in txtRequirements. Its checked state lives
   * in the view alone, so a recycled row keeps the previous item's state until the caller sets it
   * again.
   */
  @NonNull
  public final CheckBox cbAcceptRequirements;

  @NonNull
  public final LinearLayout layoutServiceInfo;

  /**
   * Each row has its own RadioButton, and a RadioGroup only manages its direct children.
   * One-choice-only across rows is therefore not enforced by the views and has to be kept by
   * whoever binds them.
   */
  @NonNull
  public final RadioButton rbService;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRequirements;

  private ItemBookingServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbAcceptRequirements, @NonNull LinearLayout layoutServiceInfo,
      @NonNull RadioButton rbService, @NonNull TextView txtDescription,
      @NonNull TextView txtDuration, @NonNull TextView txtName, @NonNull TextView txtPrice,
      @NonNull TextView txtRequirements) {
    this.rootView = rootView;
    this.cbAcceptRequirements = cbAcceptRequirements;
    this.layoutServiceInfo = layoutServiceInfo;
    this.rbService = rbService;
    this.txtDescription = txtDescription;
    this.txtDuration = txtDuration;
    this.txtName = txtName;
    this.txtPrice = txtPrice;
    this.txtRequirements = txtRequirements;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped. The caller must attach the
    // view and supply layout params if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns this row's root for bind. With attachToParent true
    // and a null parent, the addView call below throws.
    View root = inflater.inflate(R.layout.item_booking_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingServiceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The first failed lookup leaves the block, so when cb_accept_requirements is missing none of
    // the later ids is checked.
    missingId: {
      id = R.id.cb_accept_requirements;
      CheckBox cbAcceptRequirements = ViewBindings.findChildViewById(rootView, id);
      if (cbAcceptRequirements == null) {
        break missingId;
      }

      id = R.id.layout_service_info;
      LinearLayout layoutServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceInfo == null) {
        break missingId;
      }

      id = R.id.rb_service;
      RadioButton rbService = ViewBindings.findChildViewById(rootView, id);
      if (rbService == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_duration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_requirements;
      TextView txtRequirements = ViewBindings.findChildViewById(rootView, id);
      if (txtRequirements == null) {
        break missingId;
      }

      // The cast runs only after all eight views are found, so a root of another type gives
      // ClassCastException rather than the missing-view message.
      return new ItemBookingServiceBinding((LinearLayout) rootView, cbAcceptRequirements,
          layoutServiceInfo, rbService, txtDescription, txtDuration, txtName, txtPrice,
          txtRequirements);
    }
    // For example, a layout lacking txt_price but holding every earlier id reports txt_price's
    // full resource name, package:id/txt_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
