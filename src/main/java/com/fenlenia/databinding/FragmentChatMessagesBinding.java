/*
 * Binds the fragment_chat_messages layout, a LinearLayout root with six named child views, to
 * typed fields. Inflating always goes through bind, which resolves the children in a fixed order.
 * It then either passes them to the private constructor or throws with the name of the first
 * missing id, so every field of a built binding refers to a real view.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;
import com.fenlenia.ui.view.FlexiToolbar;

public final class FragmentChatMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etChatMessage;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final LinearLayout rrChatBottom;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final FlexiToolbar toolbar;

  /**
   * Called only from bind once all six lookups succeed.
   */
  private FragmentChatMessagesBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull EditText etChatMessage, @NonNull ProgressBar pbProgress,
      @NonNull LinearLayout rrChatBottom, @NonNull RecyclerView rvChat,
      @NonNull FlexiToolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etChatMessage = etChatMessage;
    this.pbProgress = pbProgress;
    this.rrChatBottom = rrChatBottom;
    this.rvChat = rvChat;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root that bind expects; the
    // parent, if given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_chat_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each result is cast to the declared field type at assignment, so changing a view's class
      // in the layout without changing it here gives a ClassCastException rather than a null.
      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_chat_message;
      EditText etChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (etChatMessage == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rr_chat_bottom;
      // A LinearLayout found below the root, distinct from the root LinearLayout held in rootView.
      LinearLayout rrChatBottom = ViewBindings.findChildViewById(rootView, id);
      if (rrChatBottom == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FlexiToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only the root is cast explicitly; it must be a LinearLayout or this throws
      // ClassCastException.
      return new FragmentChatMessagesBinding((LinearLayout) rootView, btnSend, etChatMessage,
          pbProgress, rrChatBottom, rvChat, toolbar);
    }
    // With et_chat_message missing, btn_send passes, the block is left at the second lookup and
    // the message names et_chat_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
