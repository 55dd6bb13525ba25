/*
 * Holds the navigation arguments for the couriers screen: one required "shipment" entry of type
 * ShipmentRateRequestModel, kept in an untyped HashMap. Instances come only from fromBundle,
 * fromSavedStateHandle or the Builder. Each of those paths rejects a missing or null shipment, so
 * every instance carries a non-null value. toBundle and toSavedStateHandle write the entry back as
 * Parcelable or Serializable, depending on what the model class implements. equals, hashCode and
 * toString all read the value through getShipment.
 */
package com.fenlenia.ui.shipment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fenlenia.network.request.ShipmentRateRequestModel;

import java.io.Serializable;
import java.util.HashMap;

public class ShipmentCouriersFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. Every read casts the value, which is why unchecked warnings
   * are suppressed on the methods.
   */
  private final HashMap arguments = new HashMap();

  private ShipmentCouriersFragmentArgs() {
  }

  private ShipmentCouriersFragmentArgs(HashMap argumentsMap) {
    // Copies the given map's entries into this instance's own map. A Builder that keeps changing
    // after build therefore does not alter the built args, although the shipment object itself is
    // shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ShipmentCouriersFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ShipmentCouriersFragmentArgs __result = new ShipmentCouriersFragmentArgs();
    // The class loader is set before reading so the bundle can unmarshal the app's model class.
    bundle.setClassLoader(ShipmentCouriersFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("shipment")) {
      // This test depends only on the model class. A model that is neither Parcelable nor
      // Serializable fails here on every call, even when a value is present.
      if (Parcelable.class.isAssignableFrom(ShipmentRateRequestModel.class) || Serializable.class.isAssignableFrom(ShipmentRateRequestModel.class)) {
        ShipmentRateRequestModel shipment = (ShipmentRateRequestModel) bundle.get("shipment");
        // A key mapped to null is rejected just like a missing key below, which keeps getShipment
        // non-null.
        if (shipment == null) {
          throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("shipment", shipment);
      } else {
        throw new UnsupportedOperationException(ShipmentRateRequestModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"shipment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same contract as fromBundle but reads a SavedStateHandle. There is no class-type check here;
   * the stored value is only cast.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ShipmentCouriersFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ShipmentCouriersFragmentArgs __result = new ShipmentCouriersFragmentArgs();
    if (savedStateHandle.contains("shipment")) {
      ShipmentRateRequestModel shipment = (ShipmentRateRequestModel) savedStateHandle.get("shipment");
      if (shipment == null) {
        throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("shipment", shipment);
    } else {
      throw new IllegalArgumentException("Required argument \"shipment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public ShipmentRateRequestModel getShipment() {
    // Returns the stored reference itself, so changes a caller makes to the model are seen by
    // these args too.
    return (ShipmentRateRequestModel) arguments.get("shipment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("shipment")) {
      ShipmentRateRequestModel shipment = (ShipmentRateRequestModel) arguments.get("shipment");
      // A Parcelable model, or a null value, takes the putParcelable path. Casting null succeeds
      // and stores null, so the Serializable branch is reached only for a non-null value of a
      // non-Parcelable model.
      if (Parcelable.class.isAssignableFrom(ShipmentRateRequestModel.class) || shipment == null) {
        __result.putParcelable("shipment", Parcelable.class.cast(shipment));
      } else if (Serializable.class.isAssignableFrom(ShipmentRateRequestModel.class)) {
        __result.putSerializable("shipment", Serializable.class.cast(shipment));
      } else {
        throw new UnsupportedOperationException(ShipmentRateRequestModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("shipment")) {
      ShipmentRateRequestModel shipment = (ShipmentRateRequestModel) arguments.get("shipment");
      // Uses the same Parcelable-first order as toBundle, but stores into a new SavedStateHandle.
      if (Parcelable.class.isAssignableFrom(ShipmentRateRequestModel.class) || shipment == null) {
        __result.set("shipment", Parcelable.class.cast(shipment));
      } else if (Serializable.class.isAssignableFrom(ShipmentRateRequestModel.class)) {
        __result.set("shipment", Serializable.class.cast(shipment));
      } else {
        throw new UnsupportedOperationException(ShipmentRateRequestModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    ShipmentCouriersFragmentArgs that = (ShipmentCouriersFragmentArgs) object;
    // Presence of the key is compared first, then the values are compared with a null-safe equals.
    // Two args that both lack shipment are therefore equal.
    if (arguments.containsKey("shipment") != that.arguments.containsKey("shipment")) {
      return false;
    }
    if (getShipment() != null ? !getShipment().equals(that.getShipment()) : that.getShipment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, the hash is 31 plus the shipment's hash. For example, with no shipment the
    // result is 31.
    result = 31 * result + (getShipment() != null ? getShipment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ShipmentCouriersFragmentArgs{"
        + "shipment=" + getShipment()
        + "}";
  }

  /**
   * Builds args in code: start from a shipment or copy an existing instance, optionally replace
   * the shipment, then call build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressLint("LambdaLast")
    @SuppressWarnings("unchecked")
    public Builder(@NonNull ShipmentRateRequestModel shipment) {
      // The @NonNull annotation is not enforced at runtime, so a null is turned into an
      // IllegalArgumentException here.
      if (shipment == null) {
        throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shipment", shipment);
    }

    public Builder(@NonNull ShipmentCouriersFragmentArgs original) {
      // Copies the original's map entries, so changes made through this builder leave the original
      // args untouched.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ShipmentCouriersFragmentArgs build() {
      ShipmentCouriersFragmentArgs result = new ShipmentCouriersFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setShipment(@NonNull ShipmentRateRequestModel shipment) {
      // Applies the same null rejection as the constructor, and returns this so calls can be
      // chained.
      if (shipment == null) {
        throw new IllegalArgumentException("Argument \"shipment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("shipment", shipment);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public ShipmentRateRequestModel getShipment() {
      return (ShipmentRateRequestModel) arguments.get("shipment");
    }
  }
}
