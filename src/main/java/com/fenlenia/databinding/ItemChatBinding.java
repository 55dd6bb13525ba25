/*
 * Gives typed access to one row of the chat list: a round profile image, the other person's full
 * name and a counter text. inflate creates the row and hands its root to bind. bind finds the
 * three ids in order and throws at the first absent one, so an instance never holds a null view.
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
 * Binding for item_chat, one row of the chat inbox, with a LinearLayout root.
 */
public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView txtCounter;

  @NonNull
  public final TextView txtFullname;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView imgProfile,
      @NonNull TextView txtCounter, @NonNull TextView txtFullname) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.txtCounter = txtCounter;
    this.txtFullname = txtFullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the row's layout_ attributes. Rows inside a list should use the
    // three-argument form with the list as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row root. With attachToParent true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // img_profile is checked first; if it and txt_counter are both missing, only img_profile is
      // reported.
      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      TextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_fullname;
      TextView txtFullname = ViewBindings.findChildViewById(rootView, id);
      if (txtFullname == null) {
        break missingId;
      }

      // The cast happens after all three views are found, so a non-LinearLayout root fails with
      // ClassCastException instead of the missing-view error.
      return new ItemChatBinding((LinearLayout) rootView, imgProfile, txtCounter, txtFullname);
    }
    // For example, a row lacking txt_fullname breaks at the last check and reports
    // package:id/txt_fullname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
