/*
 * Holds the service detail screen's one navigation argument, an int stored under "service_id", and
 * converts it to and from a Bundle or a SavedStateHandle. Both factory methods require the key and
 * throw IllegalArgumentException without it. Builder sets or copies the value, and build passes
 * its map to a new instance, which copies it.
 */
package com.fenlenia.ui.service;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values come back as Object, so each read casts to int, which
   * unboxes the stored Integer.
   */
  private final HashMap arguments = new HashMap();

  private ServiceDetailFragmentArgs() {
  }

  private ServiceDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ServiceDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServiceDetailFragmentArgs __result = new ServiceDetailFragmentArgs();
    // The class loader is set before the bundle is read so that values it holds can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(ServiceDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("service_id")) {
      int serviceId;
      serviceId = bundle.getInt("service_id");
      __result.arguments.put("service_id", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"service_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static ServiceDetailFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ServiceDetailFragmentArgs __result = new ServiceDetailFragmentArgs();
    if (savedStateHandle.contains("service_id")) {
      int serviceId;
      serviceId = savedStateHandle.get("service_id");
      __result.arguments.put("service_id", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"service_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getServiceId() {
    return (int) arguments.get("service_id");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present, so an instance without it produces an empty Bundle.
    if (arguments.containsKey("service_id")) {
      int serviceId = (int) arguments.get("service_id");
      __result.putInt("service_id", serviceId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("service_id")) {
      int serviceId = (int) arguments.get("service_id");
      __result.set("service_id", serviceId);
    }
    return __result;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ServiceDetailFragmentArgs that = (ServiceDetailFragmentArgs) object;
    // Two instances are equal only when both have the key or both lack it, and their ids then
    // match.
    if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
      return false;
    }
    if (getServiceId() != that.getServiceId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
  public int hashCode() {
    int result = 1;
    // For service id 7 this gives 31 * 1 + 7 = 38.
    result = 31 * result + getServiceId();
    return result;
  }

  @Override
  public String toString() {
    // For id 7 the text is ServiceDetailFragmentArgs{serviceId=7}.
    return "ServiceDetailFragmentArgs{"
        + "serviceId=" + getServiceId()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int serviceId) {
      arguments.put("service_id", serviceId);
    }

    /**
     * Copies an existing instance's entries so the new values can be set without changing that
     * instance.
     */
    public Builder(@NonNull ServiceDetailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public ServiceDetailFragmentArgs build() {
      // The private constructor copies the map, so later setServiceId calls on this Builder leave
      // the built instance unchanged.
      ServiceDetailFragmentArgs result = new ServiceDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setServiceId(int serviceId) {
      arguments.put("service_id", serviceId);
      return this;
    }

    @SuppressWarnings({"unchecked", "GetterOnBuilder"})
    public int getServiceId() {
      return (int) arguments.get("service_id");
    }
  }
}
