package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for Play services location, a service that can't be reached here: FusedLocationApi
 * reports Android's last known fix (see FusedLocationProviderApi), never a fixed place.
 */
public class LocationServices {
    public static final Api API = new Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
