// Stand-in for Google Maps' UiSettings (a renderer, not served here): the switches the app sets are
// accepted and change nothing, since the stand-in map has no controls or gestures.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
