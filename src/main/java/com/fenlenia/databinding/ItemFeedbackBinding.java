/*
 * Inflates or wraps the feedback row layout and exposes its five child views as typed fields. Both
 * inflate overloads end in bind. bind looks up each required child under the root in a fixed order
 * and only then calls the private constructor, so every instance holds all five views. The first
 * lookup that returns null stops binding with a NullPointerException naming that view's resource.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Holds the views of R.layout.item_feedback: author, photo, rating, date and message.
 */
public final class ItemFeedbackBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot hands back this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final RatingBar rbRate;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtUser;

  private ItemFeedbackBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView imgProfile,
      @NonNull RatingBar rbRate, @NonNull TextView txtDate, @NonNull TextView txtMessage,
      @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.rbRate = rbRate;
    this.txtDate = txtDate;
    this.txtMessage = txtMessage;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from attaching it; the addView below does the attaching instead. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view,
    // for example R.id.txt_date when the date text is absent; the exception below turns that id
    // into a resource name.
    missingId: {
      id = R.id.img_profile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.rb_rate;
      RatingBar rbRate = ViewBindings.findChildViewById(rootView, id);
      if (rbRate == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ItemFeedbackBinding((LinearLayout) rootView, imgProfile, rbRate, txtDate,
          txtMessage, txtUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
