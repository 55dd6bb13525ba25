/*
 * Binds the dialog_category_add layout, exposing its LinearLayout root, close and save buttons,
 * and the EditText for a category name. Both inflate overloads hand the freshly inflated view to
 * bind. bind checks the three required children in order and stops at the first one missing.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

public final class DialogCategoryAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etCategoryName;

  private DialogCategoryAddBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSave, @NonNull EditText etCategoryName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.etCategoryName = etCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false to the inflater so the returned view is the layout root, then attaches
    // it manually when asked; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_category_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategoryAddBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the shared error code, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Checked last, so if both btn_save and et_category_name are missing, only btn_save is
      // reported.
      id = R.id.et_category_name;
      EditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogCategoryAddBinding((LinearLayout) rootView, btnClose, btnSave,
          etCategoryName);
    }
    // The message carries the full resource name, for example com.fenlenia:id/et_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
