/*
 * Binds the fragment_dashboard_business layout, a LinearLayout root with a toolbar, a block of
 * material buttons and several info and counter texts, to typed fields. Callers get a binding from
 * an inflate overload or by handing an existing root to bind. bind looks up eleven children by id
 * in a set order and throws on the first one missing, naming it; otherwise every field is filled
 * once and stays fixed.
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
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentDashboardBusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnBookings;

  @NonNull
  public final MaterialButton btnFeedbacks;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnServices;

  @NonNull
  public final MaterialButton btnSubscription;

  @NonNull
  public final ImageView imgInfo;

  /**
   * A child LinearLayout, not the root; the root is only reachable through getRoot.
   */
  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtAlertSections;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtInfoHeader;

  /**
   * Reached only from bind after all eleven lookups succeed, so no argument can be null.
   */
  private FragmentDashboardBusinessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBookings, @NonNull MaterialButton btnFeedbacks,
      @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnServices,
      @NonNull MaterialButton btnSubscription, @NonNull ImageView imgInfo,
      @NonNull LinearLayout layoutInfo, @NonNull FlexiToolbar toolbar,
      @NonNull TextView txtAlertSections, @NonNull TextView txtCounter,
      @NonNull TextView txtInfoHeader) {
    this.rootView = rootView;
    this.btnBookings = btnBookings;
    this.btnFeedbacks = btnFeedbacks;
    this.btnProfile = btnProfile;
    this.btnServices = btnServices;
    this.btnSubscription = btnSubscription;
    this.imgInfo = imgInfo;
    this.layoutInfo = layoutInfo;
    this.toolbar = toolbar;
    this.txtAlertSections = txtAlertSections;
    this.txtCounter = txtCounter;
    this.txtInfoHeader = txtInfoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root; the parent, if any, only
    // shapes its layout params until addView runs, and attachToParent set with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.fragment_dashboard_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBusinessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The first five lookups cast to MaterialButton on assignment, so a button changed to
      // another view class in the layout throws ClassCastException here rather than being reported
      // as missing.
      id = R.id.btn_bookings;
      MaterialButton btnBookings = ViewBindings.findChildViewById(rootView, id);
      if (btnBookings == null) {
        break missingId;
      }

      id = R.id.btn_feedbacks;
      MaterialButton btnFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbacks == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_services;
      MaterialButton btnServices = ViewBindings.findChildViewById(rootView, id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      MaterialButton btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.img_info;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      // Searched below the root, so this id must belong to a descendant; an id on the root itself
      // would not be found and would raise the missing-view error.
      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_alert_sections;
      TextView txtAlertSections = ViewBindings.findChildViewById(rootView, id);
      if (txtAlertSections == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_info_header;
      TextView txtInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoHeader == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout and throws ClassCastException otherwise.
      return new FragmentDashboardBusinessBinding((LinearLayout) rootView, btnBookings,
          btnFeedbacks, btnProfile, btnServices, btnSubscription, imgInfo, layoutInfo, toolbar,
          txtAlertSections, txtCounter, txtInfoHeader);
    }
    // With only txt_counter absent, the nine lookups before it succeed and the message ends with
    // txt_counter's full resource name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
