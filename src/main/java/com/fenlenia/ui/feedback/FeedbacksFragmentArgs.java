/*
 * Holds this screen's navigation argument, the int user id, in a map under the key "user_id" and
 * converts it to and from a Bundle and a SavedStateHandle. Both readers demand the key and throw
 * IllegalArgumentException when it is absent. The writers copy the value only if the map holds it.
 * Builder prepares a changed copy, for example from an existing instance with a new user id.
 */
package com.fenlenia.ui.feedback;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FeedbacksFragmentArgs implements NavArgs {
  /**
   * Raw map of argument key to boxed value; getUserId unboxes the "user_id" entry to int.
   */
  private final HashMap arguments = new HashMap();

  private FeedbacksFragmentArgs() {
  }

  private FeedbacksFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FeedbacksFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FeedbacksFragmentArgs __result = new FeedbacksFragmentArgs();
    // Sets the class loader before reading, so the bundle's values can be unparcelled with this
    // app's classes.
    bundle.setClassLoader(FeedbacksFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_id")) {
      int userId;
      userId = bundle.getInt("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FeedbacksFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FeedbacksFragmentArgs __result = new FeedbacksFragmentArgs();
    if (savedStateHandle.contains("user_id")) {
      int userId;
      // The stored Object is unboxed straight into an int.
      userId = savedStateHandle.get("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getUserId() {
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.putInt("user_id", userId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.set("user_id", userId);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FeedbacksFragmentArgs that = (FeedbacksFragmentArgs) object;
    // Instances differ if only one holds a user id; when both hold one, their values must match.
    if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a user id of 5 hashes to 31 * 1 + 5 = 36.
    result = 31 * result + getUserId();
    return result;
  }

  @Override
  public String toString() {
    return "FeedbacksFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FeedbacksFragmentArgs original) {
      // Copies the map, so changes made through this builder do not reach the original instance.
      this.arguments.putAll(original.arguments);
    }

    public Builder(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public FeedbacksFragmentArgs build() {
      // The constructor copies the map again, so setUserId calls made after build leave the built
      // instance unchanged.
      FeedbacksFragmentArgs result = new FeedbacksFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    public int getUserId() {
      return (int) arguments.get("user_id");
    }
  }
}
