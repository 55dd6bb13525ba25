/*
 * Holds five required navigation arguments for the booking-create screen: two flags, a user id, a
 * booking id and a start date as a long. Instances come from a Bundle, a SavedStateHandle or the
 * Builder, and can be written back to either container under the same snake_case keys. The read
 * paths and the Builder constructors each put all five keys into the map or fail, so the getters,
 * equals, hashCode and toString can rely on every key being present. The instance never changes
 * after construction; the Builder is the way to derive a changed copy.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BookingCreateFragmentArgs implements NavArgs {
  /**
   * Raw map of boxed values keyed by argument name; each getter casts and unboxes, so an absent
   * key would throw NullPointerException.
   */
  private final HashMap arguments = new HashMap();

  private BookingCreateFragmentArgs() {
  }

  private BookingCreateFragmentArgs(HashMap argumentsMap) {
    // Copies entries rather than keeping the caller's map, so later Builder changes do not reach
    // this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BookingCreateFragmentArgs fromBundle(Bundle bundle) {
    BookingCreateFragmentArgs __result = new BookingCreateFragmentArgs();
    // Set before the first read so any parcelled value in the bundle resolves with this app's
    // class loader.
    bundle.setClassLoader(BookingCreateFragmentArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing one throws, e.g. a bundle lacking
    // both user_id and start_date reports user_id.
    if (bundle.containsKey("is_shop")) {
      // A Bundle typed getter returns its default (false, 0 or 0L) when the key holds a value of
      // another type, so a mistyped entry passes this check silently.
      boolean isShop = bundle.getBoolean("is_shop");
      __result.arguments.put("is_shop", isShop);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shop\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("is_group")) {
      boolean isGroup = bundle.getBoolean("is_group");
      __result.arguments.put("is_group", isGroup);
    } else {
      throw new IllegalArgumentException("Required argument \"is_group\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("user_id")) {
      int userId = bundle.getInt("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("booking_id")) {
      int bookingId = bundle.getInt("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("start_date")) {
      long startDate = bundle.getLong("start_date");
      __result.arguments.put("start_date", startDate);
    } else {
      throw new IllegalArgumentException("Required argument \"start_date\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static BookingCreateFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    BookingCreateFragmentArgs __result = new BookingCreateFragmentArgs();
    if (savedStateHandle.contains("is_shop")) {
      // Unlike the Bundle path, unboxing the handle's value throws NullPointerException for a
      // stored null and ClassCastException for a wrong type.
      boolean isShop = savedStateHandle.get("is_shop");
      __result.arguments.put("is_shop", isShop);
    } else {
      throw new IllegalArgumentException("Required argument \"is_shop\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("is_group")) {
      boolean isGroup = savedStateHandle.get("is_group");
      __result.arguments.put("is_group", isGroup);
    } else {
      throw new IllegalArgumentException("Required argument \"is_group\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("user_id")) {
      int userId = savedStateHandle.get("user_id");
      __result.arguments.put("user_id", userId);
    } else {
      throw new IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("booking_id")) {
      int bookingId = savedStateHandle.get("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("start_date")) {
      long startDate = savedStateHandle.get("start_date");
      __result.arguments.put("start_date", startDate);
    } else {
      throw new IllegalArgumentException("Required argument \"start_date\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getIsShop() {
    // Cast and unbox; safe only because every construction path stores this key.
    return (boolean) arguments.get("is_shop");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsGroup() {
    return (boolean) arguments.get("is_group");
  }

  @SuppressWarnings("unchecked")
  public int getUserId() {
    return (int) arguments.get("user_id");
  }

  @SuppressWarnings("unchecked")
  public int getBookingId() {
    return (int) arguments.get("booking_id");
  }

  @SuppressWarnings("unchecked")
  public long getStartDate() {
    return (long) arguments.get("start_date");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("is_shop")) {
      boolean isShop = (boolean) arguments.get("is_shop");
      __result.putBoolean("is_shop", isShop);
    }
    if (arguments.containsKey("is_group")) {
      boolean isGroup = (boolean) arguments.get("is_group");
      __result.putBoolean("is_group", isGroup);
    }
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.putInt("user_id", userId);
    }
    if (arguments.containsKey("booking_id")) {
      int bookingId = (int) arguments.get("booking_id");
      __result.putInt("booking_id", bookingId);
    }
    if (arguments.containsKey("start_date")) {
      long startDate = (long) arguments.get("start_date");
      __result.putLong("start_date", startDate);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle for a SavedStateHandle, matching what fromSavedStateHandle expects.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("is_shop")) {
      boolean isShop = (boolean) arguments.get("is_shop");
      __result.set("is_shop", isShop);
    }
    if (arguments.containsKey("is_group")) {
      boolean isGroup = (boolean) arguments.get("is_group");
      __result.set("is_group", isGroup);
    }
    if (arguments.containsKey("user_id")) {
      int userId = (int) arguments.get("user_id");
      __result.set("user_id", userId);
    }
    if (arguments.containsKey("booking_id")) {
      int bookingId = (int) arguments.get("booking_id");
      __result.set("booking_id", bookingId);
    }
    if (arguments.containsKey("start_date")) {
      long startDate = (long) arguments.get("start_date");
      __result.set("start_date", startDate);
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
    BookingCreateFragmentArgs that = (BookingCreateFragmentArgs) object;
    // Presence is compared before value for each key; with all five keys always present these
    // checks pass and the value comparisons decide.
    if (arguments.containsKey("is_shop") != that.arguments.containsKey("is_shop")) {
      return false;
    }
    if (getIsShop() != that.getIsShop()) {
      return false;
    }
    if (arguments.containsKey("is_group") != that.arguments.containsKey("is_group")) {
      return false;
    }
    if (getIsGroup() != that.getIsGroup()) {
      return false;
    }
    if (arguments.containsKey("user_id") != that.arguments.containsKey("user_id")) {
      return false;
    }
    if (getUserId() != that.getUserId()) {
      return false;
    }
    if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
      return false;
    }
    if (getBookingId() != that.getBookingId()) {
      return false;
    }
    if (arguments.containsKey("start_date") != that.arguments.containsKey("start_date")) {
      return false;
    }
    if (getStartDate() != that.getStartDate()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Standard 31-multiplier fold over the same five values equals compares, so equal instances
    // hash alike.
    int result = 1;
    result = 31 * result + (getIsShop() ? 1 : 0);
    result = 31 * result + (getIsGroup() ? 1 : 0);
    result = 31 * result + getUserId();
    result = 31 * result + getBookingId();
    // Folds the long's high half into its low half, e.g. 0x1_0000_0001 gives 0x1_0000_0000 after
    // the XOR, which casts to int 0.
    result = 31 * result + (int) (getStartDate() ^ (getStartDate() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "BookingCreateFragmentArgs{"
        + "isShop=" + getIsShop()
        + ", isGroup=" + getIsGroup()
        + ", userId=" + getUserId()
        + ", bookingId=" + getBookingId()
        + ", startDate=" + getStartDate()
        + "}";
  }

  /**
   * Mutable staging map used to create a modified copy of existing arguments or a new set from
   * five explicit values.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BookingCreateFragmentArgs original) {
      // Copies the original's entries, so setters here leave the original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(boolean isShop, boolean isGroup, int userId, int bookingId, long startDate) {
      // All five keys are filled, which keeps the all-keys-present rule for anything built from
      // this constructor.
      this.arguments.put("is_shop", isShop);
      this.arguments.put("is_group", isGroup);
      this.arguments.put("user_id", userId);
      this.arguments.put("booking_id", bookingId);
      this.arguments.put("start_date", startDate);
    }

    @NonNull
    public BookingCreateFragmentArgs build() {
      // The constructor copies the map, so further setter calls after build() do not alter the
      // returned instance.
      BookingCreateFragmentArgs result = new BookingCreateFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIsShop(boolean isShop) {
      // Overwrites the existing entry and returns this so setters can be chained.
      arguments.put("is_shop", isShop);
      return this;
    }

    @NonNull
    public Builder setIsGroup(boolean isGroup) {
      arguments.put("is_group", isGroup);
      return this;
    }

    @NonNull
    public Builder setUserId(int userId) {
      arguments.put("user_id", userId);
      return this;
    }

    @NonNull
    public Builder setBookingId(int bookingId) {
      arguments.put("booking_id", bookingId);
      return this;
    }

    @NonNull
    public Builder setStartDate(long startDate) {
      arguments.put("start_date", startDate);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShop() {
      // Reads the staged value, reflecting any setter called since construction.
      return (boolean) arguments.get("is_shop");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsGroup() {
      return (boolean) arguments.get("is_group");
    }

    @SuppressWarnings("unchecked")
    public int getUserId() {
      return (int) arguments.get("user_id");
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }

    @SuppressWarnings("unchecked")
    public long getStartDate() {
      return (long) arguments.get("start_date");
    }
  }
}
