package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Stand-in for ksoap2's HTTP transport: POSTs the envelope's SOAP 1.1 request to url and reads
 * the reply into envelope.bodyIn (a soap:Fault, with HTTP 500 or 200, becomes a SoapFault and the
 * call returns normally). A network error or a reply that is not a SOAP envelope throws
 * IOException.
 */
public class HttpTransportSE {
    private final String url;
    private final int timeout;

    /** timeout in milliseconds, for connecting and for reading. */
    public HttpTransportSE(String url, int timeout) {
        this.url = url;
        this.timeout = timeout;
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
        call(soapAction, envelope, null);
    }

    public void call(String soapAction, SoapSerializationEnvelope envelope, List<HeaderProperty> headers)
            throws IOException {
        byte[] request = envelope.createRequest();
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(timeout);
            con.setReadTimeout(timeout);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setUseCaches(false);
            con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            con.setRequestProperty("SOAPAction", soapAction);
            if (headers != null) {
                for (HeaderProperty h : headers)
                    con.setRequestProperty(h.getKey(), h.getValue());
            }
            con.setFixedLengthStreamingMode(request.length);
            OutputStream out = con.getOutputStream();
            out.write(request);
            out.close();

            int code = con.getResponseCode();
            InputStream in = code >= 400 ? con.getErrorStream() : con.getInputStream();
            if (in == null)
                throw new IOException("HTTP " + code + " without a body");
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; )
                reply.write(buf, 0, n);
            in.close();
            try {
                envelope.parseResponse(reply.toByteArray());
            } catch (IOException e) {
                throw new IOException("HTTP " + code + ": " + e.getMessage(), e);
            }
        } finally {
            con.disconnect();
        }
    }
}
