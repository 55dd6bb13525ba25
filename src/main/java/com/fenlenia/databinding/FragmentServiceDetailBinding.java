/*
 * Binds the views of the fragment_service_detail layout to typed fields. Either inflate overload
 * builds the layout and hands its root to bind, which finds seventeen child views by id in a fixed
 * order and passes them with the root to the private constructor. Every field is final and set
 * once, so a binding never changes after it is made. If any lookup fails, bind throws a
 * NullPointerException naming the first absent id instead of returning a partly filled binding.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.gms.maps.MapView;
import com.smarteist.autoimageslider.SliderView;

/**
 * Instances exist only through bind, so holding one means every listed view was found under the
 * same root.
 */
public final class FragmentServiceDetailBinding implements ViewBinding {
  /**
   * The view given to bind, already cast to ConstraintLayout; getRoot hands back this same object
   * rather than a copy or a new lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBooking;

  @NonNull
  public final ImageView btnEmail;

  @NonNull
  public final ImageView btnPhone;

  @NonNull
  public final SliderView imageSlider;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final ImageView imgLocationArrow;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final CardView layoutSlider;

  @NonNull
  public final MapView map;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rrStartGps;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDescription;

  /**
   * Declared as Button, so the element with id txt_price in the layout must be a Button or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final Button txtPrice;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtUsername;

  /**
   * Only bind calls this, and only after all seventeen lookups returned non-null views, so the
   * NonNull annotations hold for every field.
   */
  private FragmentServiceDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBooking,
      @NonNull ImageView btnEmail, @NonNull ImageView btnPhone, @NonNull SliderView imageSlider,
      @NonNull ImageView imgLocation, @NonNull ImageView imgLocationArrow,
      @NonNull LinearLayout layoutContacts, @NonNull CardView layoutSlider, @NonNull MapView map,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rrStartGps,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtAddress, @NonNull TextView txtDescription,
      @NonNull Button txtPrice, @NonNull TextView txtServiceName, @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.btnBooking = btnBooking;
    this.btnEmail = btnEmail;
    this.btnPhone = btnPhone;
    this.imageSlider = imageSlider;
    this.imgLocation = imgLocation;
    this.imgLocationArrow = imgLocationArrow;
    this.layoutContacts = layoutContacts;
    this.layoutSlider = layoutSlider;
    this.map = map;
    this.progress = progress;
    this.rrStartGps = rrStartGps;
    this.toolbar = toolbar;
    this.txtAddress = txtAddress;
    this.txtDescription = txtDescription;
    this.txtPrice = txtPrice;
    this.txtServiceName = txtServiceName;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated without a parent, so LayoutInflater
    // ignores its layout_ attributes and the caller attaches it later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params from the root's layout_ attributes;
    // attachment is always false here because inflating with true would return parent rather than
    // the inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_service_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.btn_booking;
      // findChildViewById searches the root's descendants; the result is cast to the declared type
      // at this assignment, so a view of another type with this id throws ClassCastException
      // instead of breaking out.
      Button btnBooking = ViewBindings.findChildViewById(rootView, id);
      if (btnBooking == null) {
        break missingId;
      }

      id = R.id.btn_email;
      ImageView btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      ImageView btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.image_slider;
      SliderView imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.img_location_arrow;
      ImageView imgLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationArrow == null) {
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

      // Lookups run in field order, so the first missing id is the one reported: if both btn_email
      // and map were absent, the error would name btn_email.
      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rr_start_gps;
      RelativeLayout rrStartGps = ViewBindings.findChildViewById(rootView, id);
      if (rrStartGps == null) {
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

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_price;
      Button txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout itself; any other root
      // type fails here with ClassCastException.
      return new FragmentServiceDetailBinding((ConstraintLayout) rootView, btnBooking, btnEmail,
          btnPhone, imageSlider, imgLocation, imgLocationArrow, layoutContacts, layoutSlider, map,
          progress, rrStartGps, toolbar, txtAddress, txtDescription, txtPrice, txtServiceName,
          txtUsername);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable, for
    // example one ending in id/btn_booking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
