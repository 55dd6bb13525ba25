/*
 * Binds the fragment_service_detail_manager layout: inflate builds the view tree from that layout,
 * and bind resolves fourteen child views by id into final public fields. bind checks the ids one
 * at a time in field order and stops at the first absent one, throwing a NullPointerException that
 * names it, so a binding is only ever returned complete. The root must be a ConstraintLayout, and
 * getRoot returns it unchanged.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.Spinner;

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

/**
 * Holds no state beyond the root and its fourteen child references; nothing here queries the view
 * tree again after bind.
 */
public final class FragmentServiceDetailManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAddImage;

  @NonNull
  public final MaterialButton btnDelete;

  @NonNull
  public final MaterialButton btnDisable;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final CheckBox cbOnlineService;

  /**
   * The five et fields share the ViewEditText type, so each matching layout element must be that
   * class or a subclass.
   */
  @NonNull
  public final ViewEditText etDescription;

  @NonNull
  public final ViewEditText etDuration;

  @NonNull
  public final ViewEditText etPrice;

  @NonNull
  public final ViewEditText etRequirements;

  @NonNull
  public final ViewEditText etTitle;

  /**
   * Looked up as a ScrollView, so the element with id list in this layout must be one.
   */
  @NonNull
  public final ScrollView list;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final Spinner spDurationType;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Private so that the only route to an instance is bind, after every lookup has succeeded.
   */
  private FragmentServiceDetailManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAddImage, @NonNull MaterialButton btnDelete,
      @NonNull MaterialButton btnDisable, @NonNull MaterialButton btnSave,
      @NonNull CheckBox cbOnlineService, @NonNull ViewEditText etDescription,
      @NonNull ViewEditText etDuration, @NonNull ViewEditText etPrice,
      @NonNull ViewEditText etRequirements, @NonNull ViewEditText etTitle, @NonNull ScrollView list,
      @NonNull RecyclerView rvGallery, @NonNull Spinner spDurationType,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnDelete = btnDelete;
    this.btnDisable = btnDisable;
    this.btnSave = btnSave;
    this.cbOnlineService = cbOnlineService;
    this.etDescription = etDescription;
    this.etDuration = etDuration;
    this.etPrice = etPrice;
    this.etRequirements = etRequirements;
    this.etTitle = etTitle;
    this.list = list;
    this.rvGallery = rvGallery;
    this.spDurationType = spDurationType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here: LayoutInflater returns parent instead of the inflated view when
    // attaching, while bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.fragment_service_detail_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailManagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Falling out of this labeled block, rather than reaching the return, is the only path to the
    // error below.
    missingId: {
      // Set before every lookup so a break leaves id naming the failing view.
      id = R.id.btn_add_image;
      // The returned view is cast to ImageButton at this assignment, so a different widget type
      // under this id throws ClassCastException rather than being reported as missing.
      ImageButton btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MaterialButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_disable;
      MaterialButton btnDisable = ViewBindings.findChildViewById(rootView, id);
      if (btnDisable == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_online_service;
      CheckBox cbOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (cbOnlineService == null) {
        break missingId;
      }

      id = R.id.et_description;
      ViewEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_duration;
      ViewEditText etDuration = ViewBindings.findChildViewById(rootView, id);
      if (etDuration == null) {
        break missingId;
      }

      id = R.id.et_price;
      ViewEditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.et_requirements;
      ViewEditText etRequirements = ViewBindings.findChildViewById(rootView, id);
      if (etRequirements == null) {
        break missingId;
      }

      id = R.id.et_title;
      ViewEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.list;
      ScrollView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.sp_duration_type;
      Spinner spDurationType = ViewBindings.findChildViewById(rootView, id);
      if (spDurationType == null) {
        break missingId;
      }

      // Checked last, so if toolbar and btn_save were both missing, btn_save would be reported.
      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root, so bind on a view whose top element is not a ConstraintLayout fails here
      // even when all fourteen ids resolve.
      return new FragmentServiceDetailManagerBinding((ConstraintLayout) rootView, btnAddImage,
          btnDelete, btnDisable, btnSave, cbOnlineService, etDescription, etDuration, etPrice,
          etRequirements, etTitle, list, rvGallery, spDurationType, toolbar);
    }
    // getResourceName turns the number into a package:type/entry string for the message, such as
    // one ending in id/et_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
