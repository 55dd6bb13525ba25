/*
 * Holds the single required String argument "users_result" for SearchProListModeFragment in a raw
 * HashMap, and converts it to and from a Bundle or a SavedStateHandle. Both static factories check
 * that the key is present and its value is non-null, and throw IllegalArgumentException otherwise.
 * The Builder is a second way to create an instance, and it checks the value too. toBundle and
 * toSavedStateHandle write back the same key, so a round trip gives an equal instance, since
 * equals and hashCode look only at the stored string.
 */
package com.fenlenia.ui.search;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchProListModeFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by the argument name; values are cast back to String when read, and the
   * unchecked-warning suppressions cover those casts.
   */
  private final HashMap arguments = new HashMap();

  private SearchProListModeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchProListModeFragmentArgs(HashMap argumentsMap) {
    // Copies the Builder's entries, so later setUsersResult calls on that Builder do not change an
    // instance it has already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SearchProListModeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchProListModeFragmentArgs __result = new SearchProListModeFragmentArgs();
    // Setting the class loader before reading lets Parcelable or Serializable values in the bundle
    // be unmarshalled with this app's classes; a plain String does not depend on it.
    bundle.setClassLoader(SearchProListModeFragmentArgs.class.getClassLoader());
    // A missing key and a key holding null are rejected separately, each with its own message.
    if (bundle.containsKey("users_result")) {
      String usersResult;
      usersResult = bundle.getString("users_result");
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("users_result", usersResult);
    } else {
      throw new IllegalArgumentException("Required argument \"users_result\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  @SuppressWarnings("unchecked")
  public static SearchProListModeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SearchProListModeFragmentArgs __result = new SearchProListModeFragmentArgs();
    // Applies the same presence and non-null checks as fromBundle, but reads from a
    // SavedStateHandle, as used with a ViewModel.
    if (savedStateHandle.contains("users_result")) {
      String usersResult;
      usersResult = savedStateHandle.get("users_result");
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("users_result", usersResult);
    } else {
      throw new IllegalArgumentException("Required argument \"users_result\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUsersResult() {
    // Would return null only for an instance without the key, and neither factory nor either
    // Builder constructor produces one.
    return (String) arguments.get("users_result");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A missing key is skipped rather than written as null, so converting back keeps the missing
    // case distinct from the present case.
    if (arguments.containsKey("users_result")) {
      String usersResult = (String) arguments.get("users_result");
      __result.putString("users_result", usersResult);
    }
    return __result;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("users_result")) {
      String usersResult = (String) arguments.get("users_result");
      __result.set("users_result", usersResult);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SearchProListModeFragmentArgs that = (SearchProListModeFragmentArgs) object;
    // Key presence is compared before the value. When the key is present, values are compared with
    // String.equals, and two null values count as equal.
    if (arguments.containsKey("users_result") != that.arguments.containsKey("users_result")) {
      return false;
    }
    if (getUsersResult() != null ? !getUsersResult().equals(that.getUsersResult()) : that.getUsersResult() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in with the usual factor 31; for example, a value of "a" (String
    // hash 97) gives 31 + 97 = 128.
    result = 31 * result + (getUsersResult() != null ? getUsersResult().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SearchProListModeFragmentArgs{"
        + "usersResult=" + getUsersResult()
        + "}";
  }

  /**
   * Creates Args objects without a Bundle, either from a required users result or by copying
   * another instance's entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SearchProListModeFragmentArgs original) {
      // Copies the map so that changes made through this Builder leave the original instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String usersResult) {
      // @NonNull is not enforced at run time, so null is rejected explicitly here and again in
      // setUsersResult.
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("users_result", usersResult);
    }

    @NonNull
    public SearchProListModeFragmentArgs build() {
      SearchProListModeFragmentArgs result = new SearchProListModeFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUsersResult(@NonNull String usersResult) {
      if (usersResult == null) {
        throw new IllegalArgumentException("Argument \"users_result\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("users_result", usersResult);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUsersResult() {
      return (String) arguments.get("users_result");
    }
  }
}
