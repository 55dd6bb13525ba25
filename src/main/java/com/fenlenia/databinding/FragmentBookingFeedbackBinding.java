/*
 * Binds the four views of the fragment_booking_feedback layout: a send button, a plain EditText, a
 * RatingBar and a toolbar. Either inflate method inflates the layout and passes the root to bind,
 * which finds each view by id and throws on the first absent one. Only when all four are found
 * does bind build the instance, whose fields are then never null.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentBookingFeedbackBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after the cast to ConstraintLayout; getRoot returns this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final RatingBar rbFeedback;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Private, so a binding exists only after bind has found all four views.
   */
  private FragmentBookingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etMessage, @NonNull RatingBar rbFeedback,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessage = etMessage;
    this.rbFeedback = rbFeedback;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout parameters; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_booking_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks to the throw below, leaving id set to the view that was missing.
    missingId: {
      id = R.id.btn_send;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.rb_feedback;
      RatingBar rbFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedback == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentBookingFeedbackBinding((ConstraintLayout) rootView, btnSend, etMessage,
          rbFeedback, toolbar);
    }
    // The message carries the resource name of the missing view, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
