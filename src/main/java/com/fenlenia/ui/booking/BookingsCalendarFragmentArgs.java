/*
 * Carries the single required is_shop flag for the bookings calendar screen, stored under the key
 * "is_shop" in a private map. Instances come only from fromBundle or fromSavedStateHandle, which
 * both reject input without the key, or from Builder.build, which copies the builder's map.
 * toBundle and toSavedStateHandle write the flag back under the same key, so a round trip through
 * either gives an equal object.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BookingsCalendarFragmentArgs implements NavArgs {
  /**
   * Raw map from key string to boxed value; getters cast and unbox, so each getter needs its key
   * present.
   */
  private final HashMap arguments = new HashMap();

  private BookingsCalendarFragmentArgs() {
  }

  private BookingsCalendarFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so setter calls on the Builder after build do not change this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingsCalendarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookingsCalendarFragmentArgs __result = new BookingsCalendarFragmentArgs();
    // Sets the class loader before any read so values of the app's own classes could be
    // unparcelled; reading a boolean does not depend on it.
    bundle.setClassLoader(BookingsCalendarFragmentArgs.class.getClassLoader());
    // A missing key fails with IllegalArgumentException rather than falling back to false, since
    // no default is declared.
    if (bundle.containsKey("is_shop")) {
      boolean isShop;
      isShop = bundle.getBoolean("is_shop");
      __result.arguments.put("is_shop", isShop);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shop\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingsCalendarFragmentArgs fromSavedStateHandle(
      @NonNull  SavedStateHandle savedStateHandle) {
    BookingsCalendarFragmentArgs __result = new BookingsCalendarFragmentArgs();
    if (savedStateHandle.contains("is_shop")) {
      boolean isShop;
      // The stored Object is unboxed to boolean, so a null stored under "is_shop" throws
      // NullPointerException here.
      isShop = savedStateHandle.get("is_shop");
      __result.arguments.put("is_shop", isShop);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shop\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShop() {
    return (boolean) arguments.get("is_shop");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_shop")) {
      boolean isShop = (boolean) arguments.get("is_shop");
      __result.putBoolean("is_shop", isShop);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("is_shop")) {
      boolean isShop = (boolean) arguments.get("is_shop");
      __result.set("is_shop", isShop);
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
    BookingsCalendarFragmentArgs that = (BookingsCalendarFragmentArgs) object;
    // Two instances differ if only one holds the key; otherwise the unboxed flags decide.
    if (arguments.containsKey("is_shop") != that.arguments.containsKey("is_shop")) {
      return false;
    }
    if (getIsShop() != that.getIsShop()) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds the flag in as 1 or 0 with multiplier 31, so true hashes to 32 and
    // false to 31.
    result = 31 * result + (getIsShop() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookingsCalendarFragmentArgs{"
        + "isShop=" + getIsShop()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries so a caller can change the flag and build a new instance
     * without touching the original.
     */
    public Builder(BookingsCalendarFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean isShop) {
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    public BookingsCalendarFragmentArgs build() {
      BookingsCalendarFragmentArgs result = new BookingsCalendarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }
  }
}
