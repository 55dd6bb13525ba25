/*
 * Holds the subscription screen's two buttons, toolbar and price text after looking each up once.
 * inflate produces the view tree and passes its root to bind, which searches for btn_share_app,
 * btn_subscribe, toolbar and txt_price in that order. bind builds the holder only if all four
 * exist; otherwise it throws a NullPointerException naming the first missing one.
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
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Typed handle to fragment_subscription: the toolbar, the price line, the subscribe button and the
 * share-app button.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnShareApp;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtPrice;

  private FragmentSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnShareApp, @NonNull MaterialButton btnSubscribe,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnShareApp = btnShareApp;
    this.btnSubscribe = btnSubscribe;
    this.toolbar = toolbar;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, leaving the root detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply layout params that fit parent. The
    // explicit addView then attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every search, leaving the block by break keeps the id of the
    // view that returned null.
    missingId: {
      id = R.id.btn_share_app;
      MaterialButton btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_subscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so any other root type throws
      // ClassCastException.
      return new FragmentSubscriptionBinding((LinearLayout) rootView, btnShareApp, btnSubscribe,
          toolbar, txtPrice);
    }
    // The resource name, of the form package:id/entry, makes the message identify the absent view.
    // getResourceName itself throws if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
