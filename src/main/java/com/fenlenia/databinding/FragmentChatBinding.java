/*
 * Binds the fragment_chat layout, whose root is a DrawerLayout, to typed fields. The root is
 * exposed twice, through getRoot and the drawerLayout field, and only the empty-state text and the
 * list are looked up by id. Inflate feeds bind, which either builds the binding or throws naming
 * the missing id.
 */
package com.fenlenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlenia.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView chatEmpty;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView list;

  private FragmentChatBinding(@NonNull DrawerLayout rootView, @NonNull TextView chatEmpty,
      @NonNull DrawerLayout drawerLayout, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.chatEmpty = chatEmpty;
    this.drawerLayout = drawerLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating detached, so bind is given the chat root; a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_empty;
      TextView chatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chatEmpty == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id lookup, so it is the same object getRoot returns; a
      // root of another type throws ClassCastException here, before list is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FragmentChatBinding((DrawerLayout) rootView, chatEmpty, drawerLayout, list);
    }
    // id still holds the failed lookup, either chat_empty or list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
