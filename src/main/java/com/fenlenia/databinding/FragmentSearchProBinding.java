/*
 * Inflates the fragment_search_pro layout, or wraps an existing view, and resolves three
 * ImageViews, an AutoCompleteTextView, a Google Maps MapView and a SwitchMaterial by id into final
 * fields. Both inflate overloads end in bind, which builds the binding only after all six lookups
 * succeed. Otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSearchProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnChangeMapType;

  @NonNull
  public final ImageView btnListMode;

  @NonNull
  public final ImageView btnSearchUser;

  @NonNull
  public final AutoCompleteTextView etCategory;

  /**
   * Nothing in this class forwards lifecycle calls to the MapView. Whoever holds the binding must
   * drive it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final SwitchMaterial swOnline;

  private FragmentSearchProBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnChangeMapType, @NonNull ImageView btnListMode,
      @NonNull ImageView btnSearchUser, @NonNull AutoCompleteTextView etCategory,
      @NonNull MapView map, @NonNull SwitchMaterial swOnline) {
    this.rootView = rootView;
    this.btnChangeMapType = btnChangeMapType;
    this.btnListMode = btnListMode;
    this.btnSearchUser = btnSearchUser;
    this.etCategory = etCategory;
    this.map = map;
    this.swOnline = swOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done below, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id left at the view that was missing. For example, if only
    // sw_online is absent, five lookups succeed and the message names sw_online.
    missingId: {
      id = R.id.btn_change_map_type;
      ImageView btnChangeMapType = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeMapType == null) {
        break missingId;
      }

      id = R.id.btn_list_mode;
      ImageView btnListMode = ViewBindings.findChildViewById(rootView, id);
      if (btnListMode == null) {
        break missingId;
      }

      id = R.id.btn_search_user;
      ImageView btnSearchUser = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchUser == null) {
        break missingId;
      }

      id = R.id.et_category;
      // The category field is typed as the framework AutoCompleteTextView, so a layout may use a
      // subclass for this id, but not an unrelated view, which would throw ClassCastException on
      // assignment.
      AutoCompleteTextView etCategory = ViewBindings.findChildViewById(rootView, id);
      if (etCategory == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.sw_online;
      SwitchMaterial swOnline = ViewBindings.findChildViewById(rootView, id);
      if (swOnline == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentSearchProBinding((LinearLayout) rootView, btnChangeMapType, btnListMode,
          btnSearchUser, etCategory, map, swOnline);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
