/*
 * Inflates or wraps the business row of the search list and exposes its circular profile image and
 * three text views. Both inflate overloads finish in bind, which searches under the root for
 * img_profile, txt_address, txt_category and txt_company_name in that order. It calls the private
 * constructor only when all are found, so every public field is non-null. The first miss throws a
 * NullPointerException naming its resource.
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
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of R.layout.item_search_pro, a business row of the search list mode.
 */
public final class ItemSearchProBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CircularImageView, so an img_profile of another view class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCompanyName;

  private ItemSearchProBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgProfile, @NonNull TextView txtAddress,
      @NonNull TextView txtCategory, @NonNull TextView txtCompanyName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtAddress = txtAddress;
    this.txtCategory = txtCategory;
    this.txtCompanyName = txtCompanyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; with attachToParent true the root is added
    // below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_search_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchProBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing txt_category, for example, is what the
    // exception reports, even when txt_company_name is absent too.
    missingId: {
      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_category;
      TextView txtCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtCategory == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another class throws ClassCastException.
      return new ItemSearchProBinding((LinearLayout) rootView, imgProfile, txtAddress, txtCategory,
          txtCompanyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
