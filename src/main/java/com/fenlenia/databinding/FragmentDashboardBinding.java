/*
 * Binds the fragment_dashboard layout, whose root is a DrawerLayout holding a navigation drawer, a
 * bottom navigation bar, a content container and a toolbar, to typed fields. bind walks the
 * required children by id in a fixed order, stopping at the first one absent and throwing with its
 * resource name. When all are present it hands them, together with the root, to the private
 * constructor. The root is reachable both through getRoot and the drawerLayout field, and the menu
 * entries are text views plus one image view.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  /**
   * Like most btn fields this is a TextView, not a Button; only btnMenuClose differs, being an
   * ImageView.
   */
  @NonNull
  public final TextView btnFaq;

  @NonNull
  public final TextView btnInviteFriend;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final ImageView btnMenuClose;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnReservations;

  @NonNull
  public final TextView btnServices;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnSignin;

  @NonNull
  public final TextView btnSubscription;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final FrameLayout container;

  /**
   * Same object as rootView, so either reference acts on one view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView drawerMenu;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Argument order matches the field order, and bind is the only caller.
   */
  private FragmentDashboardBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNav, @NonNull TextView btnFaq,
      @NonNull TextView btnInviteFriend, @NonNull TextView btnLogout,
      @NonNull ImageView btnMenuClose, @NonNull TextView btnPrivacyPolicy,
      @NonNull TextView btnReservations, @NonNull TextView btnServices,
      @NonNull TextView btnShareApp, @NonNull TextView btnSignin, @NonNull TextView btnSubscription,
      @NonNull TextView btnSupport, @NonNull TextView btnTerms, @NonNull FrameLayout container,
      @NonNull DrawerLayout drawerLayout, @NonNull NavigationView drawerMenu,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.btnFaq = btnFaq;
    this.btnInviteFriend = btnInviteFriend;
    this.btnLogout = btnLogout;
    this.btnMenuClose = btnMenuClose;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnReservations = btnReservations;
    this.btnServices = btnServices;
    this.btnShareApp = btnShareApp;
    this.btnSignin = btnSignin;
    this.btnSubscription = btnSubscription;
    this.btnSupport = btnSupport;
    this.btnTerms = btnTerms;
    this.container = container;
    this.drawerLayout = drawerLayout;
    this.drawerMenu = drawerMenu;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout root; the parent, when given, sizes its layout
    // params and receives it only through addView below, which needs it non-null.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Sixteen lookups run in field-name order; each assignment also casts to the declared type,
      // so a view whose class in the layout differs from the one here throws ClassCastException
      // instead of breaking out.
      id = R.id.bottom_nav;
      BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      TextView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_invite_friend;
      TextView btnInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteFriend == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_menu_close;
      ImageView btnMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuClose == null) {
        break missingId;
      }

      id = R.id.btn_privacy_policy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btn_reservations;
      TextView btnReservations = ViewBindings.findChildViewById(rootView, id);
      if (btnReservations == null) {
        break missingId;
      }

      id = R.id.btn_services;
      TextView btnServices = ViewBindings.findChildViewById(rootView, id);
      if (btnServices == null) {
        break missingId;
      }

      id = R.id.btn_share_app;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btn_signin;
      TextView btnSignin = ViewBindings.findChildViewById(rootView, id);
      if (btnSignin == null) {
        break missingId;
      }

      id = R.id.btn_subscription;
      TextView btnSubscription = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscription == null) {
        break missingId;
      }

      id = R.id.btn_support;
      TextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      TextView btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      // The content container is looked up like any other child; the drawer layout after it is
      // not.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself is the drawer layout, taken by cast and not searched for, so a root of
      // another type throws ClassCastException here, after the first fourteen lookups have already
      // passed.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.drawer_menu;
      NavigationView drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, once cast for getRoot and once as the drawerLayout field.
      return new FragmentDashboardBinding((DrawerLayout) rootView, bottomNav, btnFaq,
          btnInviteFriend, btnLogout, btnMenuClose, btnPrivacyPolicy, btnReservations, btnServices,
          btnShareApp, btnSignin, btnSubscription, btnSupport, btnTerms, container, drawerLayout,
          drawerMenu, toolbar);
    }
    // For example, with every view present except btn_terms, twelve lookups succeed and the
    // exception names btn_terms's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
