/*
 * Holds the two required arguments of the day's bookings list, a long date and a boolean is_shop,
 * in a private map keyed "date" and "is_shop". fromBundle and fromSavedStateHandle read both keys
 * and throw IllegalArgumentException when either is missing, checking date first; the Builder sets
 * both in its constructor or copies another instance. toBundle and toSavedStateHandle write back
 * whichever keys are present under the same names. BookingsDateListFragment passes the date to
 * Calendar.setTimeInMillis, so it is taken as milliseconds.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BookingsDateListFragmentArgs implements NavArgs {
  /**
   * Key-to-boxed-value map; getters cast and unbox, so each needs its key present.
   */
  private final HashMap arguments = new HashMap();

  private BookingsDateListFragmentArgs() {
  }

  private BookingsDateListFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so Builder setter calls after build do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingsDateListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookingsDateListFragmentArgs __result = new BookingsDateListFragmentArgs();
    // Sets the class loader before reading; the long and boolean reads here do not depend on it.
    bundle.setClassLoader(BookingsDateListFragmentArgs.class.getClassLoader());
    // date is checked before is_shop, so a Bundle lacking both reports date as missing.
    if (bundle.containsKey("date")) {
      long date;
      date = bundle.getLong("date");
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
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
  public static BookingsDateListFragmentArgs fromSavedStateHandle(
      @NonNull  SavedStateHandle savedStateHandle) {
    BookingsDateListFragmentArgs __result = new BookingsDateListFragmentArgs();
    if (savedStateHandle.contains("date")) {
      long date;
      // The stored Object is unboxed to long, so a null under "date" throws NullPointerException
      // here.
      date = savedStateHandle.get("date");
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_shop")) {
      boolean isShop;
      isShop = savedStateHandle.get("is_shop");
      __result.arguments.put("is_shop", isShop);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shop\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getDate() {
    // Unboxes the stored Long; every factory in this class stores it, so the key is present on any
    // instance.
    return (long) arguments.get("date");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShop() {
    return (boolean) arguments.get("is_shop");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only present keys are written, each with the put matching its type.
    if (arguments.containsKey("date")) {
      long date = (long) arguments.get("date");
      __result.putLong("date", date);
    }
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
    if (arguments.containsKey("date")) {
      long date = (long) arguments.get("date");
      __result.set("date", date);
    }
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
    BookingsDateListFragmentArgs that = (BookingsDateListFragmentArgs) object;
    // Presence is compared before value for each key, date first, then is_shop.
    if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
      return false;
    }
    if (getDate() != that.getDate()) {
      return false;
    }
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
    // The date is folded to an int by XOR of its two 32-bit halves; for date 0 and isShop true the
    // result is 31 * (31 * 1 + 0) + 1 = 962.
    result = 31 * result + (int) (getDate() ^ (getDate() >>> 32));
    result = 31 * result + (getIsShop() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookingsDateListFragmentArgs{"
        + "date=" + getDate()
        + ", isShop=" + getIsShop()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Both values are taken up front, so an instance built from this Builder holds both keys.
     */
    @SuppressWarnings("unchecked")
    public Builder(long date, boolean isShop) {
      this.arguments.put("date", date);
      this.arguments.put("is_shop", isShop);
    }

    public Builder(BookingsDateListFragmentArgs original) {
      // Copies the original's entries so changes through the setters leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BookingsDateListFragmentArgs build() {
      BookingsDateListFragmentArgs result = new BookingsDateListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDate(long date) {
      // Overwrites the date and returns this so calls can be chained before build.
      this.arguments.put("date", date);
      return this;
    }

    @NonNull
    public Builder setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDate() {
      return (long) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }
  }
}
