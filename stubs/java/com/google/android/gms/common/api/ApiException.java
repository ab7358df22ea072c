package com.google.android.gms.common.api;

/**
 * Stand-in for Play services' failure of an API call (here: a sign-in result without an account).
 */
public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
