/*
 * Holds typed references to the views of the fragment_shipment layout, so callers need no
 * findViewById calls or casts. A caller gets an instance from inflate, which builds the layout and
 * then passes its root to bind, or from bind directly with a view that is already inflated. bind
 * looks up each required child ID in a fixed order. It then either passes every view to the
 * private constructor or throws on the first one that is absent, so a returned binding never holds
 * a null view.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.ViewEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentShipmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. bind casts the passed view to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once from bind's lookups. They are the same view
   * objects found under rootView, not copies.
   */
  @NonNull
  public final MaterialButton btnAddPackage;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbPrivacyTerms;

  @NonNull
  public final LinearLayout content;

  /**
   * findChildViewById is generic, so the cast to ViewEditText happens at bind's assignment. An
   * element with the matching ID but another class fails there with a ClassCastException.
   */
  @NonNull
  public final ViewEditText etDescription;

  @NonNull
  public final ViewEditText etInvoiceSubtotal;

  @NonNull
  public final ViewEditText etReceiverAddress;

  @NonNull
  public final ViewEditText etReceiverCity;

  @NonNull
  public final ViewEditText etReceiverContactEmail;

  @NonNull
  public final ViewEditText etReceiverContactFullname;

  @NonNull
  public final ViewEditText etReceiverContactPhone;

  @NonNull
  public final ViewEditText etReceiverFullname;

  @NonNull
  public final ViewEditText etReceiverProvince;

  @NonNull
  public final ViewEditText etReceiverZipCode;

  @NonNull
  public final ViewEditText etSenderAddress;

  @NonNull
  public final ViewEditText etSenderCity;

  @NonNull
  public final ViewEditText etSenderContactEmail;

  @NonNull
  public final ViewEditText etSenderContactFullname;

  @NonNull
  public final ViewEditText etSenderContactPhone;

  @NonNull
  public final ViewEditText etSenderFullname;

  @NonNull
  public final ViewEditText etSenderProvince;

  @NonNull
  public final ViewEditText etSenderZipCode;

  @NonNull
  public final LinearLayout layoutReceiver;

  @NonNull
  public final LinearLayout layoutSender;

  /**
   * bind sets no adapter or layout manager on this list; that is left to the caller.
   */
  @NonNull
  public final RecyclerView rvPackages;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPrivacyTerms;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The constructor only stores references and does no lookups itself.
   */
  private FragmentShipmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddPackage, @NonNull Button btnDate, @NonNull Button btnNext,
      @NonNull CheckBox cbPrivacyTerms, @NonNull LinearLayout content,
      @NonNull ViewEditText etDescription, @NonNull ViewEditText etInvoiceSubtotal,
      @NonNull ViewEditText etReceiverAddress, @NonNull ViewEditText etReceiverCity,
      @NonNull ViewEditText etReceiverContactEmail,
      @NonNull ViewEditText etReceiverContactFullname,
      @NonNull ViewEditText etReceiverContactPhone, @NonNull ViewEditText etReceiverFullname,
      @NonNull ViewEditText etReceiverProvince, @NonNull ViewEditText etReceiverZipCode,
      @NonNull ViewEditText etSenderAddress, @NonNull ViewEditText etSenderCity,
      @NonNull ViewEditText etSenderContactEmail, @NonNull ViewEditText etSenderContactFullname,
      @NonNull ViewEditText etSenderContactPhone, @NonNull ViewEditText etSenderFullname,
      @NonNull ViewEditText etSenderProvince, @NonNull ViewEditText etSenderZipCode,
      @NonNull LinearLayout layoutReceiver, @NonNull LinearLayout layoutSender,
      @NonNull RecyclerView rvPackages, @NonNull TextView txtDate,
      @NonNull TextView txtPrivacyTerms) {
    this.rootView = rootView;
    this.btnAddPackage = btnAddPackage;
    this.btnDate = btnDate;
    this.btnNext = btnNext;
    this.cbPrivacyTerms = cbPrivacyTerms;
    this.content = content;
    this.etDescription = etDescription;
    this.etInvoiceSubtotal = etInvoiceSubtotal;
    this.etReceiverAddress = etReceiverAddress;
    this.etReceiverCity = etReceiverCity;
    this.etReceiverContactEmail = etReceiverContactEmail;
    this.etReceiverContactFullname = etReceiverContactFullname;
    this.etReceiverContactPhone = etReceiverContactPhone;
    this.etReceiverFullname = etReceiverFullname;
    this.etReceiverProvince = etReceiverProvince;
    this.etReceiverZipCode = etReceiverZipCode;
    this.etSenderAddress = etSenderAddress;
    this.etSenderCity = etSenderCity;
    this.etSenderContactEmail = etSenderContactEmail;
    this.etSenderContactFullname = etSenderContactFullname;
    this.etSenderContactPhone = etSenderContactPhone;
    this.etSenderFullname = etSenderFullname;
    this.etSenderProvince = etSenderProvince;
    this.etSenderZipCode = etSenderZipCode;
    this.layoutReceiver = layoutReceiver;
    this.layoutSender = layoutSender;
    this.rvPackages = rvPackages;
    this.txtDate = txtDate;
    this.txtPrivacyTerms = txtPrivacyTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's LinearLayout root.
    return rootView;
  }

  @NonNull
  public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no parent-derived layout params and is not added to
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // while a non-null parent still supplies its layout params. Attaching is then done by hand
    // below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_shipment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShipmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each step sets id before searching and breaks out of this block as soon as a lookup returns
    // null. The order of the steps decides which missing ID is reported, and no view after it is
    // searched. For example, if btn_add_package is found but btn_date is not, id is left at
    // R.id.btn_date and the exception names it.
    missingId: {
      id = R.id.btn_add_package;
      MaterialButton btnAddPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPackage == null) {
        break missingId;
      }

      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_privacy_terms;
      CheckBox cbPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_description;
      ViewEditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_invoice_subtotal;
      ViewEditText etInvoiceSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceSubtotal == null) {
        break missingId;
      }

      id = R.id.et_receiver_address;
      ViewEditText etReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverAddress == null) {
        break missingId;
      }

      id = R.id.et_receiver_city;
      ViewEditText etReceiverCity = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverCity == null) {
        break missingId;
      }

      id = R.id.et_receiver_contact_email;
      ViewEditText etReceiverContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverContactEmail == null) {
        break missingId;
      }

      id = R.id.et_receiver_contact_fullname;
      ViewEditText etReceiverContactFullname = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverContactFullname == null) {
        break missingId;
      }

      id = R.id.et_receiver_contact_phone;
      ViewEditText etReceiverContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverContactPhone == null) {
        break missingId;
      }

      id = R.id.et_receiver_fullname;
      ViewEditText etReceiverFullname = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverFullname == null) {
        break missingId;
      }

      id = R.id.et_receiver_province;
      ViewEditText etReceiverProvince = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverProvince == null) {
        break missingId;
      }

      id = R.id.et_receiver_zip_code;
      ViewEditText etReceiverZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverZipCode == null) {
        break missingId;
      }

      id = R.id.et_sender_address;
      ViewEditText etSenderAddress = ViewBindings.findChildViewById(rootView, id);
      if (etSenderAddress == null) {
        break missingId;
      }

      id = R.id.et_sender_city;
      ViewEditText etSenderCity = ViewBindings.findChildViewById(rootView, id);
      if (etSenderCity == null) {
        break missingId;
      }

      id = R.id.et_sender_contact_email;
      ViewEditText etSenderContactEmail = ViewBindings.findChildViewById(rootView, id);
      if (etSenderContactEmail == null) {
        break missingId;
      }

      id = R.id.et_sender_contact_fullname;
      ViewEditText etSenderContactFullname = ViewBindings.findChildViewById(rootView, id);
      if (etSenderContactFullname == null) {
        break missingId;
      }

      id = R.id.et_sender_contact_phone;
      ViewEditText etSenderContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (etSenderContactPhone == null) {
        break missingId;
      }

      id = R.id.et_sender_fullname;
      ViewEditText etSenderFullname = ViewBindings.findChildViewById(rootView, id);
      if (etSenderFullname == null) {
        break missingId;
      }

      id = R.id.et_sender_province;
      ViewEditText etSenderProvince = ViewBindings.findChildViewById(rootView, id);
      if (etSenderProvince == null) {
        break missingId;
      }

      id = R.id.et_sender_zip_code;
      ViewEditText etSenderZipCode = ViewBindings.findChildViewById(rootView, id);
      if (etSenderZipCode == null) {
        break missingId;
      }

      id = R.id.layout_receiver;
      LinearLayout layoutReceiver = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceiver == null) {
        break missingId;
      }

      id = R.id.layout_sender;
      LinearLayout layoutSender = ViewBindings.findChildViewById(rootView, id);
      if (layoutSender == null) {
        break missingId;
      }

      id = R.id.rv_packages;
      RecyclerView rvPackages = ViewBindings.findChildViewById(rootView, id);
      if (rvPackages == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_privacy_terms;
      TextView txtPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyTerms == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, and the cast requires rootView itself to be a
      // LinearLayout. Arguments must follow the constructor's parameter order, because
      // neighbouring ViewEditText parameters share a type and a swap would still compile.
      return new FragmentShipmentBinding((LinearLayout) rootView, btnAddPackage, btnDate, btnNext,
          cbPrivacyTerms, content, etDescription, etInvoiceSubtotal, etReceiverAddress,
          etReceiverCity, etReceiverContactEmail, etReceiverContactFullname, etReceiverContactPhone,
          etReceiverFullname, etReceiverProvince, etReceiverZipCode, etSenderAddress, etSenderCity,
          etSenderContactEmail, etSenderContactFullname, etSenderContactPhone, etSenderFullname,
          etSenderProvince, etSenderZipCode, layoutReceiver, layoutSender, rvPackages, txtDate,
          txtPrivacyTerms);
    }
    // Turns the numeric ID into its full resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the mismatch between layout and binding as a NullPointerException rather than
    // returning a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
