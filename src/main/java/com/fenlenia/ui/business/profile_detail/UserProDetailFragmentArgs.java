/*
 * Holds the profile detail screen's navigation arguments, a single required int "user_id", in a
 * map, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw when the key is missing. The Builder starts from an id or copies an
 * existing instance. UserProDetailFragment reads the id through fromBundle and getUserId.
 */
package com.fenlenia.ui.business.profile_detail;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UserProDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. "user_id" holds a boxed Integer, which the getters unbox with
   * an int cast.
   */
  private final HashMap arguments = new HashMap();

  private UserProDetailFragmentArgs() {
  }

  private UserProDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UserProDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UserProDetailFragmentArgs result = new UserProDetailFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read from it.
    bundle.setClassLoader(UserProDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("user_id")) {
      int userId;
      userId = bundle.getInt("user_id");
      result.arguments.put("user_id", userId);
    } else {
      // The id has no default, so a missing key fails at once instead of yielding 0.
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.O)
  public static UserProDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UserProDetailFragmentArgs result = new UserProDetailFragmentArgs();
    if (savedStateHandle.contains("user_id")) {
      int userId;
      userId = savedStateHandle.get("user_id");
      result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    return result;
  }

  public int getUserId() {
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present. Instances built by fromBundle, fromSavedStateHandle or
    // the Builder always carry it.
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.putInt("user_id", userId);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  @NonNull
  @SuppressWarnings("unchecked")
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
    UserProDetailFragmentArgs that = (UserProDetailFragmentArgs) object;
    // Two instances are equal when both hold the id or both lack it, and the ids match.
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
    // Hash seeded with 1 and multiplied by 31; an id of 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + getUserId();
    return result;
  }

  @Override
  public String toString() {
    return "UserProDetailFragmentArgs{"
        + "userId=" + getUserId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UserProDetailFragmentArgs original) {
      // The entries are copied, so later setUserId calls on the builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int userId) {
      this.arguments.put("user_id", userId);
    }

    @NonNull
    public UserProDetailFragmentArgs build() {
      // The new instance copies the builder's map, so later builder changes don't reach instances
      // already built.
      UserProDetailFragmentArgs result = new UserProDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUserId(int userId) {
      this.arguments.put("user_id", userId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }
  }
}
