// Stand-in for Google Maps' GoogleMapOptions (a renderer, not served here): carries no options;
// only its type is used (CustomMapView's constructor).
package com.google.android.gms.maps;

public final class GoogleMapOptions {
}
