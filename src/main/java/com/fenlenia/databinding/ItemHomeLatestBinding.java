/*
 * Inflates or wraps the home list row for a latest service and exposes its thumbnail and four text
 * views as typed fields. Both inflate overloads end in bind, which searches under the root for
 * img_thumb, txt_place, txt_price, txt_service and txt_username in that order. The private
 * constructor runs only after every lookup succeeds, so all public fields are non-null. Otherwise
 * a NullPointerException names the first missing id.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

/**
 * Holds the views of R.layout.item_home_latest, a service row with company, name, address and
 * price.
 */
public final class ItemHomeLatestBinding implements ViewBinding {
  /**
   * The same view passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final TextView txtPlace;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtService;

  @NonNull
  public final TextView txtUsername;

  private ItemHomeLatestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgThumb,
      @NonNull TextView txtPlace, @NonNull TextView txtPrice, @NonNull TextView txtService,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.imgThumb = imgThumb;
    this.txtPlace = txtPlace;
    this.txtPrice = txtPrice;
    this.txtService = txtService;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params that fit it without attaching it; the
    // explicit addView below attaches it when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_latest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLatestBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so at the break it holds the failing view's id; with
    // txt_price missing, for example, the message names txt_price even if txt_service is also
    // missing.
    missingId: {
      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.txt_place;
      TextView txtPlace = ViewBindings.findChildViewById(rootView, id);
      if (txtPlace == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_service;
      TextView txtService = ViewBindings.findChildViewById(rootView, id);
      if (txtService == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other class throws ClassCastException.
      return new ItemHomeLatestBinding((LinearLayout) rootView, imgThumb, txtPlace, txtPrice,
          txtService, txtUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
