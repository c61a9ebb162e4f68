// Stand-in for AMap's AMapLocationClient (com.amap.api.location): locates with the framework LocationManager (a recent
// last-known fix, else updates from the network or GPS provider) and reverse-geocodes with the framework Geocoder.
// Results reach the listener on the main looper; a missing permission, no enabled provider or no fix within
// 30 s gives a non-zero error code.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;
    private static final long TIMEOUT_MS = 30_000;
    private static final long LAST_KNOWN_MAX_AGE_MS = 2 * 60 * 1000L;

    private final Context context;
    private final LocationManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) stopLocation();
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final Runnable timeout = () -> {
        stopLocation();
        report(new AMapLocation(ERROR_NO_FIX, "no location fix within " + TIMEOUT_MS / 1000 + " s"));
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        try {
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            boolean recent = last != null && System.currentTimeMillis() - last.getTime() < LAST_KNOWN_MAX_AGE_MS;
            if (recent) deliver(last);
            if (recent && option.onceLocation) return;
            String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                    : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
            if (provider == null) {
                report(new AMapLocation(ERROR_NO_FIX, "no location provider is enabled"));
                return;
            }
            // Updates come from one framework provider at most every 2 s; AMap's own interval
            // setting, which also defaults to 2 s, has no counterpart in this stub's option.
            manager.requestLocationUpdates(provider, 2000, 0, updates, Looper.getMainLooper());
            if (option.onceLocation) handler.postDelayed(timeout, TIMEOUT_MS);
        } catch (SecurityException e) {
            report(new AMapLocation(ERROR_NO_PERMISSION, "location permission is not granted"));
        }
    }

    public void stopLocation() {
        handler.removeCallbacks(timeout);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Looks the address up off the main thread, then reports on the main looper. */
    private void deliver(Location location) {
        new Thread(() -> {
            Address address = null;
            if (Geocoder.isPresent()) {
                try {
                    List<Address> found = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) address = found.get(0);
                } catch (IOException | IllegalArgumentException e) {
                    // no address: the coordinates are still reported
                }
            }
            report(new AMapLocation(location, address));
        }).start();
    }

    private void report(AMapLocation location) {
        handler.post(() -> {
            if (listener != null) listener.onLocationChanged(location);
        });
    }
}
