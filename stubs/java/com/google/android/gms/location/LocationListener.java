package com.google.android.gms.location;

import android.location.Location;

/**
 * Stand-in for the Play services location listener (see LocationServices).
 */
public interface LocationListener {
    void onLocationChanged(Location location);
}
