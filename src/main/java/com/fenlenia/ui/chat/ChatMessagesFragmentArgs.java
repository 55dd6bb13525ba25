/*
 * Reads the conversation screen's arguments out of a Bundle and exposes them through typed
 * getters. fromBundle throws IllegalArgumentException when any key is absent. Since the
 * constructor is private, fromBundle is the only way to get an instance.
 */
package com.fenlenia.ui.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the conversation screen's three required arguments, user_id, name and chat_id, in a map
 * keyed by their bundle names. chat_id 0 means the chat is not known yet.
 */
public class ChatMessagesFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ChatMessagesFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChatMessagesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatMessagesFragmentArgs __result = new ChatMessagesFragmentArgs();
    // The class loader is set before any read, so unparcelling the bundle can resolve the app's
    // own classes.
    bundle.setClassLoader(ChatMessagesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_id")) {
      int userId;
      userId = bundle.getInt("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    // A name key mapped to null is rejected just like a missing one, so getName never returns
    // null.
    if (bundle.containsKey("name")) {
      String name;
      name = bundle.getString("name");
      if (name == null) {
        throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("name", name);
    } else {
      throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("chat_id")) {
      int chatId;
      // getInt keeps whatever int the sender put, with no range check.
      chatId = bundle.getInt("chat_id");
      __result.arguments.put("chat_id", chatId);
    } else {
      throw new IllegalArgumentException("Required argument \"chat_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    // Unboxes the stored Integer; fromBundle guarantees the key is present, so this never meets a
    // null.
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getName() {
    return (String) arguments.get("name");
  }

  @SuppressWarnings("unchecked")
  public int getChatId() {
    return (int) arguments.get("chat_id");
  }
}
