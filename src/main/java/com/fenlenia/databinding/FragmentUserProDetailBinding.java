/*
 * Gives typed access to the eighteen views of a business profile screen: header, gallery slider,
 * info block, services list, map and the contact and booking actions. inflate builds the tree and
 * passes its root to bind. bind looks up each id in a fixed order, stops at the first one that is
 * absent and throws with that id's resource name; otherwise it hands all views to the private
 * constructor. Only bind calls that constructor, so every public field is non-null once an
 * instance exists.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Holds the views of R.layout.fragment_user_pro_detail, a business's public profile: header,
 * gallery slider, info, services, map and the contact and booking actions.
 */
public final class FragmentUserProDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBooking;

  /**
   * btnCall and btnEmail are ImageViews, not Buttons. They take clicks through the ordinary View
   * listener but carry no button text or styling of their own.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final MaterialButton btnFeedbacks;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final CardView layoutSlider;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * A MapView draws nothing until its host forwards lifecycle calls such as onCreate, onResume and
   * onDestroy to it. This binding only holds the reference and forwards none of them.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final RelativeLayout rrStartGps;

  /**
   * No adapter or layout manager is set here. The list lays out nothing until the caller supplies
   * both.
   */
  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtCategory;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtGalleryCounter;

  private FragmentUserProDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBooking,
      @NonNull ImageView btnCall, @NonNull ImageView btnEmail, @NonNull MaterialButton btnFeedbacks,
      @NonNull SliderView imageSlider, @NonNull CircularImageView imgProfile,
      @NonNull LinearLayout layoutContacts, @NonNull CardView layoutSlider,
      @NonNull LinearLayout llInfo, @NonNull MapView map, @NonNull RatingBar rbRate,
      @NonNull RelativeLayout rrStartGps, @NonNull RecyclerView rvServices,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtAddress, @NonNull TextView txtCategory,
      @NonNull TextView txtCompanyName, @NonNull TextView txtGalleryCounter) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnCall = btnCall;
    this.btnEmail = btnEmail;
    this.btnFeedbacks = btnFeedbacks;
    this.imageSlider = imageSlider;
    this.imgProfile = imgProfile;
    this.layoutContacts = layoutContacts;
    this.layoutSlider = layoutSlider;
    this.llInfo = llInfo;
    this.map = map;
    this.rbRate = rbRate;
    this.rrStartGps = rrStartGps;
    this.rvServices = rvServices;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtCategory = txtCategory;
    this.txtCompanyName = txtCompanyName;
    this.txtGalleryCounter = txtGalleryCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout_ attributes are ignored and the
    // caller must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root, which bind needs, rather than
    // the parent. With attachToParent true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_pro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the constructor's parameters. If two ids are missing, for
    // example map and toolbar, only map is reported, because the block is left at the first null.
    missingId: {
      id = R.id.btn_booking;
      Button btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_feedbacks;
      MaterialButton btnFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbacks == null) {
        break missingId;
      }

      id = R.id.image_slider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_slider;
      CardView layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.rr_start_gps;
      RelativeLayout rrStartGps = ViewBindings.findChildViewById(rootView, id);
      if (rrStartGps == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      id = R.id.txt_gallery_counter;
      TextView txtGalleryCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtGalleryCounter == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed. A root that has every id but is not
      // a LinearLayout therefore fails with ClassCastException, not with the missing-view message.
      return new FragmentUserProDetailBinding((LinearLayout) rootView, btnBooking, btnCall,
          btnEmail, btnFeedbacks, imageSlider, imgProfile, layoutContacts, layoutSlider, llInfo,
          map, rbRate, rrStartGps, rvServices, toolbar, txtAddress, txtCategory, txtCompanyName,
          txtGalleryCounter);
    }
    // id names the first absent view. getResourceName turns it into a name of the form
    // package:id/entry, so a missing rv_services is reported by that entry name rather than as a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
