/*
 * Binds the views of the fragment_booking_detail layout: six buttons, eight containers, a toolbar
 * and fourteen text views, all reachable as fields. Both inflate methods inflate the layout
 * resource and pass its root to bind. bind finds each view by id in a fixed order and stops with a
 * NullPointerException at the first one that is absent. Only when all twenty-nine are found does
 * bind call the private constructor, so a constructed binding holds a complete, non-null set of
 * references. getRoot hands back the root the caller must display.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentBookingDetailBinding implements ViewBinding {
  /**
   * The same view object that was passed to bind, after the cast to ConstraintLayout; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * No public view field can be null: the constructor runs only after bind has found every view,
   * and each field is final, so the set never changes afterwards.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnFeedbacks;

  @NonNull
  public final MaterialButton btnPhone;

  @NonNull
  public final MaterialButton btnProfile;

  @NonNull
  public final MaterialButton btnRefuse;

  /**
   * A ConstraintLayout nested inside the root and found by its own id; it is a separate view from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutContacts;

  @NonNull
  public final LinearLayout layoutGroup;

  @NonNull
  public final LinearLayout layoutNotes;

  @NonNull
  public final LinearLayout layoutService;

  @NonNull
  public final LinearLayout layoutShopInfo;

  @NonNull
  public final LinearLayout layoutStatusInfo;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final FlexiToolbar toolbar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCompanyName;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFullname;

  @NonNull
  public final TextView txtGroupCounter;

  @NonNull
  public final TextView txtGroupName;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtPaymentInfo;

  @NonNull
  public final TextView txtServiceDuration;

  @NonNull
  public final TextView txtServiceName;

  @NonNull
  public final TextView txtServiceRequirements;

  @NonNull
  public final TextView txtStartDate;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusInfo;

  /**
   * Only bind calls this, and the order of its arguments there must follow this list exactly.
   * Fourteen TextView parameters sit side by side, so swapping two of them compiles fine but binds
   * the wrong text fields.
   */
  private FragmentBookingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull MaterialButton btnFeedbacks, @NonNull MaterialButton btnPhone,
      @NonNull MaterialButton btnProfile, @NonNull MaterialButton btnRefuse,
      @NonNull ConstraintLayout layoutButtons, @NonNull LinearLayout layoutContacts,
      @NonNull LinearLayout layoutGroup, @NonNull LinearLayout layoutNotes,
      @NonNull LinearLayout layoutService, @NonNull LinearLayout layoutShopInfo,
      @NonNull LinearLayout layoutStatusInfo, @NonNull LinearLayout llBottom,
      @NonNull FlexiToolbar toolbar, @NonNull TextView txtAmount, @NonNull TextView txtCompanyName,
      @NonNull TextView txtEndDate, @NonNull TextView txtFullname, @NonNull TextView txtGroupCounter,
      @NonNull TextView txtGroupName, @NonNull TextView txtNote, @NonNull TextView txtPaymentInfo,
      @NonNull TextView txtServiceDuration, @NonNull TextView txtServiceName,
      @NonNull TextView txtServiceRequirements, @NonNull TextView txtStartDate,
      @NonNull TextView txtStatus, @NonNull TextView txtStatusInfo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnFeedbacks = btnFeedbacks;
    this.btnPhone = btnPhone;
    this.btnProfile = btnProfile;
    this.btnRefuse = btnRefuse;
    this.layoutButtons = layoutButtons;
    this.layoutContacts = layoutContacts;
    this.layoutGroup = layoutGroup;
    this.layoutNotes = layoutNotes;
    this.layoutService = layoutService;
    this.layoutShopInfo = layoutShopInfo;
    this.layoutStatusInfo = layoutStatusInfo;
    this.llBottom = llBottom;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtCompanyName = txtCompanyName;
    this.txtEndDate = txtEndDate;
    this.txtFullname = txtFullname;
    this.txtGroupCounter = txtGroupCounter;
    this.txtGroupName = txtGroupName;
    this.txtNote = txtNote;
    this.txtPaymentInfo = txtPaymentInfo;
    this.txtServiceDuration = txtServiceDuration;
    this.txtServiceName = txtServiceName;
    this.txtServiceRequirements = txtServiceRequirements;
    this.txtStartDate = txtStartDate;
    this.txtStatus = txtStatus;
    this.txtStatusInfo = txtStatusInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root without copying, so the caller can add it to a container or use it as a
    // fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the root receives no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater uses parent, when given, only to build the
    // root's layout parameters, and attachment is done by hand below. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    // Every failed check breaks out of this labeled block to the throw below; the return inside
    // the block is reached only when all twenty-nine lookups succeed.
    missingId: {
      id = R.id.btn_cancel;
      // The lookup searches the views beneath rootView, and the result is cast to the declared
      // type on assignment. A view with this id but another class raises a ClassCastException here
      // instead of the missing-view message.
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_feedbacks;
      MaterialButton btnFeedbacks = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbacks == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      MaterialButton btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btn_profile;
      MaterialButton btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      MaterialButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      // Looked up as a ConstraintLayout, unlike most of the containers here, so the element with
      // this id in the layout must be one, or the assignment cast fails.
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_contacts;
      LinearLayout layoutContacts = ViewBindings.findChildViewById(rootView, id);
      if (layoutContacts == null) {
        break missingId;
      }

      id = R.id.layout_group;
      LinearLayout layoutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroup == null) {
        break missingId;
      }

      id = R.id.layout_notes;
      LinearLayout layoutNotes = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotes == null) {
        break missingId;
      }

      id = R.id.layout_service;
      LinearLayout layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_shop_info;
      LinearLayout layoutShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopInfo == null) {
        break missingId;
      }

      id = R.id.layout_status_info;
      LinearLayout layoutStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusInfo == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar id also appears in the other booking layouts, but each bind searches only
      // beneath its own root, so the ids do not clash.
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_amount;
      // The txt_amount, txt_end_date, txt_payment_info and txt_start_date ids are shared with the
      // creation layout. Each one resolves to the view inside this root only.
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_company_name;
      TextView txtCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (txtCompanyName == null) {
        break missingId;
      }

      id = R.id.txt_end_date;
      TextView txtEndDate = ViewBindings.findChildViewById(rootView, id);
      if (txtEndDate == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      TextView txtFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtFullname == null) {
        break missingId;
      }

      id = R.id.txt_group_counter;
      TextView txtGroupCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupCounter == null) {
        break missingId;
      }

      id = R.id.txt_group_name;
      TextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupName == null) {
        break missingId;
      }

      id = R.id.txt_note;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_payment_info;
      TextView txtPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentInfo == null) {
        break missingId;
      }

      id = R.id.txt_service_duration;
      TextView txtServiceDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceDuration == null) {
        break missingId;
      }

      id = R.id.txt_service_name;
      TextView txtServiceName = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceName == null) {
        break missingId;
      }

      id = R.id.txt_service_requirements;
      TextView txtServiceRequirements = ViewBindings.findChildViewById(rootView, id);
      if (txtServiceRequirements == null) {
        break missingId;
      }

      id = R.id.txt_start_date;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_status_info;
      // Last lookup in the sequence. If several views are absent, the reported one is the earliest
      // in this order; for example, with btn_cancel present and btn_confirm absent, id stays at
      // R.id.btn_confirm.
      TextView txtStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is checked at run time and fails with a ClassCastException if
      // the layout's root element is any other type.
      return new FragmentBookingDetailBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          btnFeedbacks, btnPhone, btnProfile, btnRefuse, layoutButtons, layoutContacts, layoutGroup,
          layoutNotes, layoutService, layoutShopInfo, layoutStatusInfo, llBottom, toolbar,
          txtAmount, txtCompanyName, txtEndDate, txtFullname, txtGroupCounter, txtGroupName, txtNote,
          txtPaymentInfo, txtServiceDuration, txtServiceName, txtServiceRequirements, txtStartDate,
          txtStatus, txtStatusInfo);
    }
    // Converts the id left by the failed lookup into its resource name, in package:type/entry
    // form, such as one ending in id/btn_confirm, so the message names the view as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so the exception reaches the caller of bind or inflate, and no binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
