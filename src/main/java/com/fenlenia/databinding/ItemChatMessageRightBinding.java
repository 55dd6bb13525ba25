/*
 * Gives typed access to a chat bubble for the user's own message: only the creation date and the
 * message text. Unlike the left-hand binding it has no txtFullname, so shared code cannot set a
 * sender name through it. inflate builds the row and passes it to bind, which checks both ids and
 * throws at the first one missing.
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

/**
 * Binding for item_chat_message_right, a message of the logged-in user, with a LinearLayout root.
 */
public final class ItemChatMessageRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCreationDate;

  @NonNull
  public final TextView txtMessage;

  private ItemChatMessageRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtCreationDate, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.txtCreationDate = txtCreationDate;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the bubble's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the bubble root; attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // txt_creation_date is looked up first. If it is missing, txt_message is never checked.
    missingId: {
      id = R.id.txt_creation_date;
      TextView txtCreationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtCreationDate == null) {
        break missingId;
      }

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a root of another type throws ClassCastException
      // rather than the missing-view message.
      return new ItemChatMessageRightBinding((LinearLayout) rootView, txtCreationDate, txtMessage);
    }
    // For example, binding a left-hand bubble layout here finds both ids. It then succeeds only if
    // that root is also a LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
