package org.ksoap2;

/**
 * Stand-in for ksoap2's fault: a soap:Fault reply becomes the envelope's bodyIn as one of these
 * (the transport call returns normally). detail is the text of the fault's detail element, or
 * null when there is none.
 */
public class SoapFault {
    public String faultcode;
    public String faultstring;
    public String detail;
}
