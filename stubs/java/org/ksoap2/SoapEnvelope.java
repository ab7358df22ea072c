package org.ksoap2;

/**
 * Stand-in for the ksoap2 library (not served by any registry here): own small replacement,
 * written from what this app calls. Only SOAP 1.1 is used.
 */
public class SoapEnvelope {
    public static final int VER11 = 110;
}
