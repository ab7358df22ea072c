/*
 * createRequest builds the request text by hand from the SoapObject given to setOutputSoapObject,
 * which must be called first, and adds an xmlns only where an element's namespace differs from the
 * one in force. parseResponse reads the reply with a namespace-aware DOM parser. Nested elements
 * become SoapObjects, text becomes SoapPrimitives, nil becomes null, and an empty element becomes
 * an empty SoapObject.
 */
package org.ksoap2.serialization;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Stand-in for ksoap2's SOAP 1.1 envelope: writes the request (the output SoapObject in its
 * namespace, no xsi:type) and reads the reply into bodyIn: the first element of soap:Body as a
 * SoapObject, or a SoapFault. implicitTypes and dotNet are kept for the callers; this writer
 * always works the way both set to true mean.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

    public boolean implicitTypes;
    public boolean dotNet;
    public Object bodyIn;
    private SoapObject bodyOut;

    /**
     * The version argument is ignored here and the envelope is always SOAP 1.1, whereas in ksoap2
     * it chooses the SOAP version and that version's namespaces.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(SoapObject soapObject) {
        bodyOut = soapObject;
    }

    /** The request document, UTF-8. */
    public byte[] createRequest() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<s:Envelope xmlns:s=\"").append(ENV).append("\" xmlns:i=\"").append(XSI)
                .append("\"><s:Body>");
        String ns = bodyOut.namespace;
        open(sb, bodyOut.name, ns, null);
        writeChildren(sb, bodyOut, ns, ns, ns);
        sb.append("</").append(bodyOut.name).append('>');
        sb.append("</s:Body></s:Envelope>");
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void open(StringBuilder sb, String name, String ns, String parentNs) {
        sb.append('<').append(name);
        if (ns == null ? parentNs != null : !ns.equals(parentNs))
            sb.append(" xmlns=\"").append(escape(ns == null ? "" : ns)).append('"');
    }

    /** Closes the start tag, then one element per property in ns; scopeNs is the xmlns in force. */
    private static void writeChildren(StringBuilder sb, SoapObject so, String ns, String scopeNs,
                                      String requestNs) {
        sb.append('>');
        for (int i = 0; i < so.values.size(); i++)
            writeValue(sb, so.names.get(i), ns, scopeNs, so.values.get(i), requestNs);
    }

    private static void writeValue(StringBuilder sb, String name, String ns, String parentNs, Object value,
                                   String requestNs) {
        open(sb, name, ns, parentNs);
        if (value == null) {
            sb.append(" i:nil=\"true\"/>");
            return;
        }
        if (value instanceof SoapObject) {
            SoapObject so = (SoapObject) value;
            writeChildren(sb, so, so.namespace != null ? so.namespace : ns, ns, requestNs);
        } else if (value instanceof KvmSerializable) {
            KvmSerializable kvm = (KvmSerializable) value;
            sb.append('>');
            for (int i = 0; i < kvm.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                kvm.getPropertyInfo(i, new Hashtable<Object, Object>(), info);
                writeValue(sb, info.name, info.namespace != null ? info.namespace : requestNs, ns,
                        kvm.getProperty(i), requestNs);
            }
        } else {
            sb.append('>').append(escape(value.toString()));
        }
        sb.append("</").append(name).append('>');
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\r': sb.append("&#13;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Reads a reply; anything that is not a SOAP envelope with a Body throws IOException. */
    public void parseResponse(byte[] reply) throws IOException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // never fetch a DTD named by an HTML error page
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            builder.setErrorHandler(new DefaultHandler()); // throws on fatal errors, prints nothing
            doc = builder.parse(new ByteArrayInputStream(reply));
        } catch (Exception e) {
            throw new IOException("reply is not XML: " + e.getMessage(), e);
        }
        Element root = doc.getDocumentElement();
        Element body = "Envelope".equals(root.getLocalName()) ? child(root, "Body") : null;
        if (body == null)
            throw new IOException("reply is not a SOAP envelope: <" + root.getNodeName() + ">");
        Element first = child(body, null);
        if (first == null) {
            bodyIn = new SoapObject(null, null);
        } else if ("Fault".equals(first.getLocalName()) && ENV.equals(first.getNamespaceURI())) {
            SoapFault fault = new SoapFault();
            fault.faultcode = text(child(first, "faultcode"));
            fault.faultstring = text(child(first, "faultstring"));
            Element detail = child(first, "detail");
            fault.detail = detail == null ? null : detail.getTextContent();
            bodyIn = fault;
        } else {
            bodyIn = toSoapObject(first);
        }
    }

    private static SoapObject toSoapObject(Element e) {
        SoapObject so = new SoapObject(e.getNamespaceURI(), e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element)
                so.addProperty(n.getLocalName(), toValue((Element) n));
        }
        return so;
    }

    private static Object toValue(Element e) {
        String nil = e.getAttributeNS(XSI, "nil");
        if ("true".equals(nil) || "1".equals(nil))
            return null;
        if (child(e, null) != null)
            return toSoapObject(e);
        String text = text(e);
        return text.isEmpty() ? new SoapObject(e.getNamespaceURI(), e.getLocalName()) : new SoapPrimitive(text);
    }

    /** First child element with this local name (any name when null). */
    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName())))
                return (Element) n;
        }
        return null;
    }

    private static String text(Element e) {
        if (e == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
                sb.append(n.getNodeValue());
        }
        return sb.toString();
    }
}
