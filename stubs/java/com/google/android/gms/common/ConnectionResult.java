package com.google.android.gms.common;

/**
 * Stand-in for a Play services connection failure (see api.GoogleApiClient); the stand-in never
 * fails to connect.
 */
public class ConnectionResult {
}
