/*
 * Holds the services screen's one required argument, the category id, and converts it between a
 * Bundle, a SavedStateHandle and this object. Both static readers either store the id or throw,
 * and the Builder starts from either an id or a full copy, so every instance holds the key. That
 * lets getCategoryId unbox it without a null check. equals, hashCode and toString all work on that
 * one value.
 */
package com.fenlenia.ui.service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServicesFragmentArgs implements NavArgs {
  /**
   * Stores the id as a boxed Integer under "category_id", the same key used in every Bundle and
   * SavedStateHandle.
   */
  private final HashMap arguments = new HashMap();

  private ServicesFragmentArgs() {
  }

  /**
   * Copies the builder's map, so later builder changes do not alter an args object that was
   * already built.
   */
  private ServicesFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServicesFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServicesFragmentArgs __result = new ServicesFragmentArgs();
    // Sets the class loader before reading, so that Parcelable values stored in the bundle can be
    // unmarshalled.
    bundle.setClassLoader(ServicesFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("category_id")) {
      int categoryId;
      categoryId = bundle.getInt("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      // This argument has no default, so a missing key is an error rather than a silent zero id.
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServicesFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ServicesFragmentArgs __result = new ServicesFragmentArgs();
    if (savedStateHandle.contains("category_id")) {
      int categoryId;
      // The Object stored in the handle is unboxed to int here.
      categoryId = savedStateHandle.get("category_id");
      __result.arguments.put("category_id", categoryId);
    } else {
      throw new IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getCategoryId() {
    // Casting from Object to int unboxes the stored Integer.
    return (int) arguments.get("category_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.putInt("category_id", categoryId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("category_id")) {
      int categoryId = (int) arguments.get("category_id");
      __result.set("category_id", categoryId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServicesFragmentArgs that = (ServicesFragmentArgs) object;
    if (arguments.containsKey("category_id") != that.arguments.containsKey("category_id")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For example, category 12 hashes to 31*1+12 = 43.
    result = 31 * result + getCategoryId();
    return result;
  }

  @Override
  public String toString() {
    return "ServicesFragmentArgs{"
        + "categoryId=" + getCategoryId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int categoryId) {
      this.arguments.put("category_id", categoryId);
    }

    public Builder(@NonNull ServicesFragmentArgs original) {
      // Copies the original's map, so edits made through the builder leave the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public ServicesFragmentArgs build() {
      // build can be called more than once; each call returns a separate object with its own copy
      // of the map.
      ServicesFragmentArgs result = new ServicesFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("category_id", categoryId);
      return this;
    }

    public int getCategoryId() {
      return (int) arguments.get("category_id");
    }
  }
}
