/*
 * Inflates or wraps the user row of the name search and exposes its circular profile image and
 * full-name text. inflate delegates to bind, which looks up img_profile and then txt_fullname
 * under the root. It builds the binding only when both exist; otherwise it throws a
 * NullPointerException with the first missing id's resource name.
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
 * Holds the views of R.layout.item_search_user, a user row of the search by name.
 */
public final class ItemSearchUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with this id that is not a CircularImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView txtFullname;

  private ItemSearchUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView imgProfile, @NonNull TextView txtFullname) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtFullname = txtFullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root; the addView below attaches it on
    // request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserBinding bind(@NonNull View rootView) {
    int id;
    // img_profile is checked first, so it is the id reported when both views are missing.
    missingId: {
      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      TextView txtFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtFullname == null) {
        break missingId;
      }

      return new ItemSearchUserBinding((LinearLayout) rootView, imgProfile, txtFullname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
