package com.renvifen.android.classes.Guest;

/**
 * Enums of the service clients; GuestManager declares a SoapProtocolVersion field.
 */
public class WS_Enums {
	public enum SoapProtocolVersion {
		Default,
		Soap11,
		Soap12
	}
}
