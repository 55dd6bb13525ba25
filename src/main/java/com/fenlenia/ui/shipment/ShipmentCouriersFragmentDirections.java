/*
 * Exposes the global gallery fullscreen action from the couriers screen, forwarding index and
 * media unchanged to NavGraphDirections. The private constructor prevents instances.
 */
package com.fenlenia.ui.shipment;

import androidx.annotation.NonNull;

import com.fenlenia.NavGraphDirections;
import com.fenlenia.data.MediaModel;

public class ShipmentCouriersFragmentDirections {
  private ShipmentCouriersFragmentDirections() {
  }

  @NonNull
  public static NavGraphDirections.ActionGlobalGalleryFullscreenFragment actionGlobalGalleryFullscreenFragment(
      int index, MediaModel[] media) {
    return NavGraphDirections.actionGlobalGalleryFullscreenFragment(index, media);
  }
}
