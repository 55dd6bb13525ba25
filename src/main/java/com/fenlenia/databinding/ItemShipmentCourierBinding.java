/*
 * Wraps the item_shipment_courier layout so callers get its nine child views as typed, non-null
 * fields instead of looking each one up. Both inflate overloads build the view tree and then hand
 * its root to bind, and bind can also be called on a view inflated elsewhere. bind looks up each
 * child by ID in a fixed order and builds the instance only when every lookup succeeds; otherwise
 * it throws, naming the first ID not found. getRoot returns the root ConstraintLayout that bind
 * received.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.google.android.material.button.MaterialButton;

public final class ItemShipmentCourierBinding implements ViewBinding {
  /**
   * The view handed to bind; it is cast rather than looked up, and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSelect;

  /**
   * A child found by R.id.container, separate from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final View viewLine;

  private ItemShipmentCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSelect, @NonNull ConstraintLayout container,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout layoutPrice,
      @NonNull TextView txtAmount, @NonNull TextView txtCurrency, @NonNull TextView txtDate,
      @NonNull TextView txtName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.container = container;
    this.layoutInfo = layoutInfo;
    this.layoutPrice = layoutPrice;
    this.txtAmount = txtAmount;
    this.txtCurrency = txtCurrency;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent; the parent is still passed so the root gets layout params from it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_shipment_courier, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers that
      // attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentCourierBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // On a failed lookup, break leaves this block with id still set to that view's ID, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.btn_select;
      MaterialButton btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemShipmentCourierBinding((ConstraintLayout) rootView, btnSelect, container,
          layoutInfo, layoutPrice, txtAmount, txtCurrency, txtDate, txtName, viewLine);
    }
    // getResourceName turns the int ID into a package:id/entry name, so a missing txt_date yields
    // a message ending in id/txt_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
