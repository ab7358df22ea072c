package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the fused location provider (see LocationServices): the device location is
 * Android's last known fix of the GPS, then the network, then the passive provider (a Robolectric
 * run sets it with ShadowLocationManager.simulateLocation or setLastKnownLocation).
 */
public class FusedLocationProviderApi {
    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Set<LocationListener> listeners = new HashSet<>();

    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null)
            return null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null)
                    return location;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission for, or no such, provider: try the next
            }
        }
        return null;
    }

    /** Delivers the current last known fix, if there is one, on the main looper. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
        listeners.add(listener);
        final Location location = getLastLocation(client);
        if (location == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener))
                    listener.onLocationChanged(location);
            }
        });
    }

    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        listeners.remove(listener);
    }
}
