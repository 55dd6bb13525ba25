/*
 * Inflates the fragment_profile_business layout, or wraps a view that is already inflated, and
 * looks up each child view it needs by id into a public final field, so callers can use the form
 * inputs, buttons, map and toolbar without their own lookups. Both inflate overloads lead into
 * bind, which resolves every id in a fixed order and only then calls the private constructor;
 * within this class, bind is its only caller. A binding cannot exist with a view missing: the
 * first id that is not found stops bind with a NullPointerException naming that id. Instances hold
 * nothing but the view references set once in the constructor.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.CustomMapView;
import com.fenlenia.ui.view.FlexiToolbar;
import com.fenlenia.ui.view.InstantAutoComplete;
import com.fenlenia.ui.view.ViewEditText;
import com.fenlenia.ui.view.ViewWeekdays;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Every field is final and non-null, so any view can be used directly once a binding is returned;
 * a different hierarchy needs a new binding from inflate or bind.
 */
public final class FragmentProfileBusinessBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, typed as LinearLayout because bind casts the view it receives to
   * that type; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChangeMapType;

  @NonNull
  public final MaterialButton btnCloseFrom;

  @NonNull
  public final MaterialButton btnCloseTo;

  @NonNull
  public final ImageView btnEditProfile;

  @NonNull
  public final MaterialButton btnGallery;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final Button btnSearchAddress;

  @NonNull
  public final InstantAutoComplete etCategory;

  @NonNull
  public final ImageView imgMarker;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final ChipGroup layoutCategories;

  @NonNull
  public final LinearLayout layoutMap;

  @NonNull
  public final LinearLayout llClosingPeriod;

  @NonNull
  public final LinearLayout llPaymentType;

  @NonNull
  public final CustomMapView map;

  @NonNull
  public final RelativeLayout rrCategory;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtCloseFrom;

  @NonNull
  public final TextView txtCloseTo;

  @NonNull
  public final TextView txtCoordinates;

  @NonNull
  public final TextView txtMandatory;

  @NonNull
  public final TextView txtPaymentCashInfo;

  @NonNull
  public final ViewEditText vetAddress;

  @NonNull
  public final ViewEditText vetCompanyName;

  @NonNull
  public final ViewEditText vetDescription;

  @NonNull
  public final ViewEditText vetPhhone;

  @NonNull
  public final ViewWeekdays widgetWeekdays;

  /**
   * Called only after every lookup in bind has succeeded, so each argument is already non-null.
   * The argument order must match the new expression in bind exactly: several parameters share a
   * type (four MaterialButtons and five TextViews, for example), so a swap would still compile but
   * would bind the wrong view.
   */
  private FragmentProfileBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChangeMapType, @NonNull MaterialButton btnCloseFrom,
      @NonNull MaterialButton btnCloseTo, @NonNull ImageView btnEditProfile,
      @NonNull MaterialButton btnGallery, @NonNull MaterialButton btnSave,
      @NonNull Button btnSearchAddress, @NonNull InstantAutoComplete etCategory,
      @NonNull ImageView imgMarker, @NonNull CircularImageView imgProfile,
      @NonNull ChipGroup layoutCategories, @NonNull LinearLayout layoutMap,
      @NonNull LinearLayout llClosingPeriod, @NonNull LinearLayout llPaymentType,
      @NonNull CustomMapView map, @NonNull RelativeLayout rrCategory, @NonNull FlexiToolbar toolbar,
      @NonNull TextView txtCloseFrom, @NonNull TextView txtCloseTo, @NonNull TextView txtCoordinates,
      @NonNull TextView txtMandatory, @NonNull TextView txtPaymentCashInfo,
      @NonNull ViewEditText vetAddress, @NonNull ViewEditText vetCompanyName,
      @NonNull ViewEditText vetDescription, @NonNull ViewEditText vetPhhone,
      @NonNull ViewWeekdays widgetWeekdays) {
    this.rootView = rootView;
    this.btnChangeMapType = btnChangeMapType;
    this.btnCloseFrom = btnCloseFrom;
    this.btnCloseTo = btnCloseTo;
    this.btnEditProfile = btnEditProfile;
    this.btnGallery = btnGallery;
    this.btnSave = btnSave;
    this.btnSearchAddress = btnSearchAddress;
    this.etCategory = etCategory;
    this.imgMarker = imgMarker;
    this.imgProfile = imgProfile;
    this.layoutCategories = layoutCategories;
    this.layoutMap = layoutMap;
    this.llClosingPeriod = llClosingPeriod;
    this.llPaymentType = llPaymentType;
    this.map = map;
    this.rrCategory = rrCategory;
    this.toolbar = toolbar;
    this.txtCloseFrom = txtCloseFrom;
    this.txtCloseTo = txtCloseTo;
    this.txtCoordinates = txtCoordinates;
    this.txtMandatory = txtMandatory;
    this.txtPaymentCashInfo = txtPaymentCashInfo;
    this.vetAddress = vetAddress;
    this.vetCompanyName = vetCompanyName;
    this.vetDescription = vetDescription;
    this.vetPhhone = vetPhhone;
    this.widgetWeekdays = widgetWeekdays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params from a container and attaches the root
    // nowhere; the caller must add it to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but its attach
    // flag is always false, so this call returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_profile_business, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold all the required ids. The shared id variable always
   * holds the id of the lookup in progress, and the error path reports that id.
   */
  @NonNull
  public static FragmentProfileBusinessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, so control falls
    // to the throw below with id still set to the missing view. Example: if btn_close_from is
    // absent, the lookup just before it has succeeded, id equals R.id.btn_close_from at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.btn_change_map_type;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no match exists. The result is cast to the local's declared type on
      // assignment, so a view of another class with this id throws ClassCastException instead of
      // taking the break.
      ImageView btnChangeMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMapType == null) {
        break missingId;
      }

      id = R.id.btn_close_from;
      MaterialButton btnCloseFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseFrom == null) {
        break missingId;
      }

      id = R.id.btn_close_to;
      MaterialButton btnCloseTo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTo == null) {
        break missingId;
      }

      id = R.id.btn_edit_profile;
      ImageView btnEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnEditProfile == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_search_address;
      Button btnSearchAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAddress == null) {
        break missingId;
      }

      id = R.id.et_category;
      InstantAutoComplete etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.img_marker;
      ImageView imgMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMarker == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_categories;
      ChipGroup layoutCategories = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategories == null) {
        break missingId;
      }

      id = R.id.layout_map;
      LinearLayout layoutMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutMap == null) {
        break missingId;
      }

      id = R.id.ll_closing_period;
      LinearLayout llClosingPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llClosingPeriod == null) {
        break missingId;
      }

      id = R.id.ll_payment_type;
      LinearLayout llPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentType == null) {
        break missingId;
      }

      id = R.id.map;
      // The view with id map must be a CustomMapView here. A plain view with that id passes the
      // null check and then fails at this assignment.
      CustomMapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rr_category;
      RelativeLayout rrCategory = ViewBindings.findChildViewById(rootView, id);
      if (rrCategory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_close_from;
      TextView txtCloseFrom = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseFrom == null) {
        break missingId;
      }

      id = R.id.txt_close_to;
      TextView txtCloseTo = ViewBindings.findChildViewById(rootView, id);
      if (txtCloseTo == null) {
        break missingId;
      }

      id = R.id.txt_coordinates;
      TextView txtCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (txtCoordinates == null) {
        break missingId;
      }

      id = R.id.txt_mandatory;
      TextView txtMandatory = ViewBindings.findChildViewById(rootView, id);
      if (txtMandatory == null) {
        break missingId;
      }

      id = R.id.txt_payment_cash_info;
      TextView txtPaymentCashInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentCashInfo == null) {
        break missingId;
      }

      id = R.id.vet_address;
      ViewEditText vetAddress = ViewBindings.findChildViewById(rootView, id);
      if (vetAddress == null) {
        break missingId;
      }

      id = R.id.vet_company_name;
      ViewEditText vetCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (vetCompanyName == null) {
        break missingId;
      }

      id = R.id.vet_description;
      ViewEditText vetDescription = ViewBindings.findChildViewById(rootView, id);
      if (vetDescription == null) {
        break missingId;
      }

      id = R.id.vet_phhone;
      ViewEditText vetPhhone = ViewBindings.findChildViewById(rootView, id);
      if (vetPhhone == null) {
        break missingId;
      }

      id = R.id.widget_weekdays;
      // This is the last lookup; passing this check means all the views were found.
      ViewWeekdays widgetWeekdays = ViewBindings.findChildViewById(rootView, id);
      if (widgetWeekdays == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentProfileBusinessBinding((LinearLayout) rootView, btnChangeMapType,
          btnCloseFrom, btnCloseTo, btnEditProfile, btnGallery, btnSave, btnSearchAddress,
          etCategory, imgMarker, imgProfile, layoutCategories, layoutMap, llClosingPeriod,
          llPaymentType, map, rrCategory, toolbar, txtCloseFrom, txtCloseTo, txtCoordinates,
          txtMandatory, txtPaymentCashInfo, vetAddress, vetCompanyName, vetDescription, vetPhhone,
          widgetWeekdays);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try/catch. A layout without a required view
    // fails here at bind time rather than later, when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
