/*
 * Binds the dialog_shipment_package layout, exposing its LinearLayout root, a save button and four
 * ViewEditText fields named for package height, length, weight and width. inflate creates the view
 * tree and passes it to bind, while bind also accepts a tree that already exists. bind looks up
 * all five children in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws with the resource name of the first id that was missing.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.ViewEditText;

public final class DialogShipmentPackageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ViewEditText etPackageHeight;

  @NonNull
  public final ViewEditText etPackageLength;

  @NonNull
  public final ViewEditText etPackageWeight;

  @NonNull
  public final ViewEditText etPackageWidth;

  private DialogShipmentPackageBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ViewEditText etPackageHeight, @NonNull ViewEditText etPackageLength,
      @NonNull ViewEditText etPackageWeight, @NonNull ViewEditText etPackageWidth) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etPackageHeight = etPackageHeight;
    this.etPackageLength = etPackageLength;
    this.etPackageWeight = etPackageWeight;
    this.etPackageWidth = etPackageWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShipmentPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShipmentPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent directly; the optional addView afterwards keeps the
    // returned root equal to the layout root, and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shipment_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShipmentPackageBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of the block, leaving id pointing at the child that could not be
    // found.
    missingId: {
      // Order is save, height, length, weight, width; if both et_package_length and
      // et_package_width are missing, the error names et_package_length because it is checked
      // first.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_package_height;
      // findChildViewById is generic, so the result is typed as ViewEditText without a visible
      // cast; a view of another class under this id would fail at assignment.
      ViewEditText etPackageHeight = ViewBindings.findChildViewById(rootView, id);
      if (etPackageHeight == null) {
        break missingId;
      }

      id = R.id.et_package_length;
      ViewEditText etPackageLength = ViewBindings.findChildViewById(rootView, id);
      if (etPackageLength == null) {
        break missingId;
      }

      id = R.id.et_package_weight;
      ViewEditText etPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (etPackageWeight == null) {
        break missingId;
      }

      id = R.id.et_package_width;
      ViewEditText etPackageWidth = ViewBindings.findChildViewById(rootView, id);
      if (etPackageWidth == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list, with length before weight and
      // weight before width.
      return new DialogShipmentPackageBinding((LinearLayout) rootView, btnSave, etPackageHeight,
          etPackageLength, etPackageWeight, etPackageWidth);
    }
    // The name comes from the root's resources, such as com.fenlenia:id/et_package_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
