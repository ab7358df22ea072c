/*
 * Callbacks a caller implements to hear that a request started, ended, returned data for a named
 * method, or failed.
 */
package com.renvifen.android.classes.Guest;

public interface IWsdl2CodeEvents {
	public abstract void Wsdl2CodeFinishedWithException(java.lang.Exception e);
	public abstract void Wsdl2CodeFinished(String MethodName, Object Data);
	public abstract void Wsdl2CodeStartedRequest();
	public abstract void Wsdl2CodeEndedRequest();
}
