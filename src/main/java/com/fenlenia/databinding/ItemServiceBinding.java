/*
 * Inflates or wraps a service list row and exposes its four text views: status, name, online flag
 * and price. inflate ends in bind, which searches under the root for status, txt_name,
 * txt_online_service and txt_price in that order. It constructs the binding only after all are
 * found, so none of the public fields is null. The first id not found throws a
 * NullPointerException naming that resource.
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

/**
 * Holds the views of R.layout.item_service: the status badge, name, online flag and price.
 */
public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOnlineService;

  @NonNull
  public final TextView txtPrice;

  private ItemServiceBinding(@NonNull LinearLayout rootView, @NonNull TextView status,
      @NonNull TextView txtName, @NonNull TextView txtOnlineService, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.status = status;
    this.txtName = txtName;
    this.txtOnlineService = txtOnlineService;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; the explicit addView below attaches the root
    // when asked and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed; with txt_online_service missing, the message
    // names that id whatever comes after it.
    missingId: {
      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_online_service;
      TextView txtOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (txtOnlineService == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ItemServiceBinding((LinearLayout) rootView, status, txtName, txtOnlineService,
          txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
