package com.renvifen.android.classes;

/**
 * A SOAP fault reply turned into an exception; getMessage() is the fault string.
 */
public class MySOAPException extends Exception {

	public final String faultcode;

	public MySOAPException(String faultstring) {
		this(faultstring, null);
	}

	public MySOAPException(String faultstring, String faultcode) {
		super(faultstring);
		this.faultcode = faultcode;
	}
}
