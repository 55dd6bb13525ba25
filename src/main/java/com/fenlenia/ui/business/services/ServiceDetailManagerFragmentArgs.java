/*
 * Carries the single required int argument service_id for the detail screen. It can be read from a
 * Bundle or a SavedStateHandle and written back to either. The value sits in an untyped HashMap
 * under the string key, and every getter unboxes it from there. Builder starts from an existing
 * instance or from an id, and build hands its map to the private constructor, which copies it.
 */
package com.fenlenia.ui.business.services;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ServiceDetailManagerFragmentArgs implements NavArgs {
  /**
   * The only key is service_id, stored as a boxed Integer.
   */
  private final HashMap arguments = new HashMap();

  private ServiceDetailManagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ServiceDetailManagerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServiceDetailManagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ServiceDetailManagerFragmentArgs __result = new ServiceDetailManagerFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal its values.
    bundle.setClassLoader(ServiceDetailManagerFragmentArgs.class.getClassLoader());
    // There is no default, so a missing key throws instead of yielding 0. A present id of 0 is
    // accepted, and the fragment treats it as a new service.
    if (bundle.containsKey("service_id")) {
      int serviceId;
      serviceId = bundle.getInt("service_id");
      __result.arguments.put("service_id", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"service_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ServiceDetailManagerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ServiceDetailManagerFragmentArgs __result = new ServiceDetailManagerFragmentArgs();
    if (savedStateHandle.contains("service_id")) {
      int serviceId;
      serviceId = savedStateHandle.get("service_id");
      __result.arguments.put("service_id", serviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"service_id\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public int getServiceId() {
    // fromBundle, fromSavedStateHandle and both Builder constructors all place service_id in the
    // map, so the key is present here.
    return (int) arguments.get("service_id");
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent the bundle stays empty rather than receiving a default.
    if (arguments.containsKey("service_id")) {
      int serviceId = (int) arguments.get("service_id");
      __result.putInt("service_id", serviceId);
    }
    return __result;
  }

  @SuppressWarnings({"unchecked","GetterOnBuilder"})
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
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ServiceDetailManagerFragmentArgs that = (ServiceDetailManagerFragmentArgs) object;
    // Presence of the key is compared first, then the unboxed ids.
    if (arguments.containsKey("service_id") != that.arguments.containsKey("service_id")) {
      return false;
    }
    if (getServiceId() != that.getServiceId()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    // The hash is 31 + serviceId, so id 7 gives 38. Like equals, it depends only on the id.
    int result = 1;
    result = 31 * result + getServiceId();
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ServiceDetailManagerFragmentArgs{"
        + "serviceId=" + getServiceId()
        + "}";
  }

  /**
   * A mutable set of arguments. build copies the map into the new instance, so setServiceId calls
   * made later do not change instances already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ServiceDetailManagerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(int serviceId) {
      this.arguments.put("service_id", serviceId);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ServiceDetailManagerFragmentArgs build() {
      ServiceDetailManagerFragmentArgs result = new ServiceDetailManagerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setServiceId(int serviceId) {
      this.arguments.put("service_id", serviceId);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public int getServiceId() {
      return (int) arguments.get("service_id");
    }
  }
}
