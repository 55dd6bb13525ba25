package com.fenlenia.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenlenia.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Device position from the network and GPS providers: the last known location, kept up to date
 * while in use. Without the location permission or an enabled provider no location is had, and
 * canGetLocation reports false.
 */
public class GpsTracker implements LocationListener {

    private static final long MIN_TIME_UPDATES = 60 * 1000;
    private static final float MIN_DISTANCE_UPDATES = 10;

    private final Context mContext;
    private LocationManager mLocationManager;
    private Location mLocation;

    public GpsTracker(Context context) {
        mContext = context;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        if (!hasPermission()) return;
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) return;
        // GPS comes last, so its fix wins over the network's when both are known.
        for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
            try {
                if (!mLocationManager.isProviderEnabled(provider)) continue;
                mLocationManager.requestLocationUpdates(provider, MIN_TIME_UPDATES, MIN_DISTANCE_UPDATES, this);
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) mLocation = last;
            } catch (SecurityException | IllegalArgumentException e) {
                // coarse permission only (no GPS), or a provider this device lacks
            }
        }
    }

    private boolean hasPermission() {
        return mContext != null
                && (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean canGetLocation() {
        return mLocation != null;
    }

    public double getLatitude() {
        return mLocation != null ? mLocation.getLatitude() : 0;
    }

    public double getLongitude() {
        return mLocation != null ? mLocation.getLongitude() : 0;
    }

    public void stopUsingGPS() {
        if (mLocationManager != null) mLocationManager.removeUpdates(this);
    }

    /**
     * Offers the settings where location can be turned on: the app's own page when the permission
     * is missing, else the system's location settings.
     */
    public void showSettingsAlert() {
        new MaterialAlertDialogBuilder(mContext)
                .setTitle(R.string.gps_settings_title)
                .setMessage(R.string.gps_settings_message)
                .setPositiveButton(R.string.gps_settings, (dialog, which) -> {
                    Intent intent = hasPermission()
                            ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", mContext.getPackageName(), null));
                    mContext.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        mLocation = location;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(@NonNull String provider) {
    }

    @Override
    public void onProviderDisabled(@NonNull String provider) {
    }
}
