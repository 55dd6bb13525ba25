package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds the two required navigation arguments, booking_id and is_shop, in a map keyed by their
 * bundle names. The sender must write the same keys.
 */
public class BookingDetailFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  /**
   * Instances come only from fromBundle, fromSavedStateHandle or Builder.build.
   */
  private BookingDetailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private BookingDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookingDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookingDetailFragmentArgs __result = new BookingDetailFragmentArgs();
    bundle.setClassLoader(BookingDetailFragmentArgs.class.getClassLoader());
    // Neither argument has a default, so a missing key throws IllegalArgumentException instead of
    // reading as 0 or false.
    if (bundle.containsKey("booking_id")) {
      int bookingId;
      bookingId = bundle.getInt("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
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
  public static BookingDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BookingDetailFragmentArgs __result = new BookingDetailFragmentArgs();
    if (savedStateHandle.contains("booking_id")) {
      int bookingId;
      // The value is unboxed into an int here. A value of another type stored under this key would
      // fail the cast.
      bookingId = savedStateHandle.get("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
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
  public int getBookingId() {
    // The key is always present in instances built by fromBundle, fromSavedStateHandle or the
    // two-argument Builder.
    return (int) arguments.get("booking_id");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShop() {
    return (boolean) arguments.get("is_shop");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only the keys present in the map, so a round trip keeps exactly what was there.
    if (arguments.containsKey("booking_id")) {
      int bookingId = (int) arguments.get("booking_id");
      __result.putInt("booking_id", bookingId);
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
    if (arguments.containsKey("booking_id")) {
      int bookingId = (int) arguments.get("booking_id");
      __result.set("booking_id", bookingId);
    }
    if (arguments.containsKey("is_shop")) {
      boolean isShop = (boolean) arguments.get("is_shop");
      __result.set("is_shop", isShop);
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
    BookingDetailFragmentArgs that = (BookingDetailFragmentArgs) object;
    // Two instances are equal only when each key is present in both or absent from both, and the
    // values match.
    if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
      return false;
    }
    if (getBookingId() != that.getBookingId()) {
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

  @Override
  public int hashCode() {
    int result = 1;
    // For example, booking 7 with isShop true gives 31 * (31 + 7) + 1 = 1179.
    result = 31 * result + getBookingId();
    result = 31 * result + (getIsShop() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BookingDetailFragmentArgs{"
        + "bookingId=" + getBookingId()
        + ", isShop=" + getIsShop()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BookingDetailFragmentArgs original) {
      // Copies the map, so later setters leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(int bookingId, boolean isShop) {
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("is_shop", isShop);
    }

    @NonNull
    public BookingDetailFragmentArgs build() {
      // The constructor copies the map again, so setters called after build() do not affect the
      // built instance.
      BookingDetailFragmentArgs result = new BookingDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public Builder setIsShop(boolean isShop) {
      this.arguments.put("is_shop", isShop);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      return (boolean) arguments.get("is_shop");
    }
  }
}
