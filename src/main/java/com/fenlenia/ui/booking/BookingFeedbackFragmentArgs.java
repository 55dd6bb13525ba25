/*
 * Typed wrapper for the feedback screen's single required argument, booking_id. It is read from a
 * Bundle or a SavedStateHandle, and both readers throw IllegalArgumentException when the key is
 * missing. It can be written back to either form. The Builder starts from an existing instance or
 * from an id and produces a new instance from a copy of its map.
 */
package com.fenlenia.ui.booking;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BookingFeedbackFragmentArgs implements NavArgs {
  /**
   * Raw map holding booking_id as a boxed Integer; equals, hashCode and the writers all read from
   * it.
   */
  private final HashMap arguments = new HashMap();

  private BookingFeedbackFragmentArgs() {
  }

  private BookingFeedbackFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later setter calls on the Builder do not
    // change an instance it already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BookingFeedbackFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BookingFeedbackFragmentArgs __result = new BookingFeedbackFragmentArgs();
    // Sets the class loader before any read, as Bundle lookups need; only an int is read here.
    bundle.setClassLoader(BookingFeedbackFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("booking_id")) {
      int bookingId = bundle.getInt("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static BookingFeedbackFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    BookingFeedbackFragmentArgs __result = new BookingFeedbackFragmentArgs();
    if (savedStateHandle.contains("booking_id")) {
      int bookingId = savedStateHandle.get("booking_id");
      __result.arguments.put("booking_id", bookingId);
    } else {
      throw new IllegalArgumentException("Required argument \"booking_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getBookingId() {
    // Every way to obtain an instance stores booking_id: fromBundle and fromSavedStateHandle throw
    // otherwise, and both Builder constructors put it. So this unboxing always finds a value.
    return (int) arguments.get("booking_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("booking_id")) {
      int bookingId = (int) arguments.get("booking_id");
      __result.putInt("booking_id", bookingId);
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
    BookingFeedbackFragmentArgs that = (BookingFeedbackFragmentArgs) object;
    // Equality depends only on booking_id, so two instances built by different paths with the same
    // id are equal.
    if (arguments.containsKey("booking_id") != that.arguments.containsKey("booking_id")) {
      return false;
    }
    if (getBookingId() != that.getBookingId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getBookingId();
    return result;
  }

  @Override
  public String toString() {
    return "BookingFeedbackFragmentArgs{"
        + "bookingId=" + getBookingId()
        + "}";
  }

  /**
   * Mutable builder whose map is copied at build time, so one builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BookingFeedbackFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int bookingId) {
      this.arguments.put("booking_id", bookingId);
    }

    @NonNull
    public BookingFeedbackFragmentArgs build() {
      BookingFeedbackFragmentArgs result = new BookingFeedbackFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBookingId(int bookingId) {
      this.arguments.put("booking_id", bookingId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getBookingId() {
      return (int) arguments.get("booking_id");
    }
  }
}
