/*
 * Calls a SOAP 1.1 guest service for device setup, login tickets, registration, activation,
 * password recovery, token checks, cheque and QR payment lookups, and country and currency lists.
 * Each operation builds a request named after itself and posts it through a new HttpTransportSE to
 * url with timeOut. It then reads envelope.bodyIn, which holds either a SoapFault or a response
 * object; most operations take the response's first property as the result. Short overloads pass
 * null or a User-Agent header list to long ones, and Async forms run those on an AsyncTask that
 * reports through eventHandler. Failure handling differs per method: it throws, it reports and
 * returns a default, or it retries through the shared count field.
 */
package com.renvifen.android.classes.Guest;

import android.app.Application;
import android.content.Context;

import com.renvifen.android.classes.DeviceInit;
import com.renvifen.android.classes.Main.QRPaymentDraftInfo;
import com.renvifen.android.classes.MySOAPException;
import com.renvifen.android.helpers.DeviceHelpers;

import java.util.ArrayList;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Holds only configuration (url, timeOut, NAMESPACE, eventHandler) plus the retry counter. Every
 * call creates its own envelope and transport, so a change to url or timeOut takes effect from the
 * next call on.
 */
public  class GuestManager
{

    /**
     * Receives start, end, result and exception callbacks. The synchronous methods test it for
     * null before reporting. The header overloads of the Async methods call it without a check, so
     * those need it set.
     */
    public  IWsdl2CodeEvents eventHandler;

    /**
     * Serves both as the namespace of every request element and as the start of each SOAPAction,
     * which is this value followed by IGuestManager/ and the operation name. Changing it changes
     * both.
     */
    public String NAMESPACE = "http://tempuri.org/";
    /**
     * Endpoint that every transport is built from. It starts empty, so a url-taking constructor or
     * setUrl has to supply it before any operation is called.
     */
    public String url = "";
    /**
     * Transport timeout in milliseconds, 20000 by default. setTimeOut takes seconds and stores
     * them multiplied by 1000.
     */
    public int timeOut = 20000;
    public WS_Enums.SoapProtocolVersion soapVersion;

    /**
     * Leaves eventHandler null and url empty. Set both before use, since the Async header
     * overloads dereference the handler and every operation posts to url.
     */
    public GuestManager()
    {
    }

    /**
     * Sets only the handler; url stays empty until setUrl is called.
     */
    public  GuestManager (IWsdl2CodeEvents eventHandler)
    {
        this.eventHandler = eventHandler;
    }

    /**
     * Keeps the default timeout of 20000 milliseconds.
     */
    public GuestManager (IWsdl2CodeEvents eventHandler, String url)
    {
        this.eventHandler = eventHandler;
        this.url = url;
    }

    /**
     * timeout_sec is in seconds and goes through setTimeOut, whereas the field default is already
     * in milliseconds.
     */
    public GuestManager (IWsdl2CodeEvents eventHandler, String url, int timeout_sec)
    {
        this.eventHandler = eventHandler;
        this.url = url;
        setTimeOut(timeout_sec);
    }

    /**
     * Converts seconds to milliseconds: 30 becomes 30000. The product is an int, so inputs above
     * 2147483 seconds overflow.
     */
    public  void setTimeOut(int sec){
        timeOut = sec*1000;
    }
    /**
     * Only operations started after this see the new endpoint, because each one reads url when it
     * builds its transport.
     */
    public void  setUrl(String url){
        this.url = url;
    }

    // number of attempts of the current retrying call
    private int count = 0;

    /** Web service operation
     * @param email parameter 
     * @param password parameter 
     * @param friendlyDeviceID parameter 
     * @param oldBookId parameter 
     * @param oldBookIdSpecified parameter 
     * @param description parameter 
     */
    public DeviceInit InitialDevice(String email,String password,String friendlyDeviceID,int oldBookId,String description, boolean oldBookIdSpecified, Context ctx) throws Exception
    {
        // The one-element header list carries, as User-Agent, the string
        // DeviceHelpers.getVersionInfo returns for ctx, and it is sent with every attempt of this
        // call.
        java.util.List<HeaderProperty> headers = new java.util.ArrayList<HeaderProperty>();
        HeaderProperty userAgentHeader = new HeaderProperty("User-Agent", DeviceHelpers.getVersionInfo(ctx));
        headers.add(userAgentHeader);
        // Zeroing count gives this call the full two attempts of the header overload.
        count = 0;
        // The header overload takes oldBookIdSpecified before description, the reverse of this
        // signature, so the two are passed in swapped positions to match.
        return InitialDevice(email, password, friendlyDeviceID, oldBookId, oldBookIdSpecified, description, headers);
    }

    /** Web service operation
     * @param email parameter 
     * @param password parameter 
     * @param friendlyDeviceID parameter 
     * @param oldBookId parameter 
     * @param oldBookIdSpecified parameter 
     * @param description parameter 
     * @param myheaders 
     */
    public DeviceInit InitialDevice(String email,String password,String friendlyDeviceID,int oldBookId,boolean oldBookIdSpecified,String description, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Returns a DeviceInit built from the text of the first property, or null when the reply
        // has no properties. A SOAP fault is thrown as MySOAPException, and other errors are
        // retried once before being thrown.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // The operation sent is InitialDevice_V2, and friendlyDeviceID goes out under the element
        // name mobileDeviceID.
        SoapObject Request = new SoapObject(NAMESPACE, "InitialDevice_V2");
        Request.addProperty("email", email);
        Request.addProperty("password", password);
        Request.addProperty("mobileDeviceID", friendlyDeviceID);
        // oldBookID is sent even when oldBookIdSpecified is false. The flag travels beside it as
        // its own oldBookIDSpecified element.
        Request.addProperty("oldBookID", oldBookId);
        Request.addProperty("oldBookIDSpecified", oldBookIdSpecified);
        Request.addProperty("description", description);

        envelope.setOutputSoapObject(Request);
        // The transport is built before the try, and a retry recurses into this method and builds
        // a new one, so each attempt uses the url and timeOut current at that moment.
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            // The attempt counter is the shared field count, raised before each try. A failure
            // below, of the transport or of reading the reply, recurses into this same overload.
            // Once count reaches 2 the error is wrapped and thrown, so a call that starts from 0
            // makes at most two requests.
            count++;
            if (myheaders != null) {
                // When reached from the Context overload, myheaders is never null, so this branch
                // sends the User-Agent header.
                transport.call(NAMESPACE + "IGuestManager/" + "InitialDevice_V2", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "InitialDevice_V2", envelope);

            // After call returns, bodyIn holds the parsed response body. A fault from the service
            // arrives here as a SoapFault object instead of as an exception from call.
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // Both the fault string and the fault code go into MySOAPException. The first
                // catch rethrows it unchanged, so service faults are never retried.
                throw new MySOAPException(myFault.faultstring, myFault.faultcode);
            }
            else{
                // If bodyIn is neither a SoapFault nor a SoapObject, this cast throws
                // ClassCastException, which lands in the generic catch and triggers a retry.
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Property 0 must be a SoapPrimitive, and its text is handed to DeviceInit. A
                    // nested object there raises ClassCastException and is retried like a
                    // transport error.
                    return new DeviceInit(((SoapPrimitive) j).toString());
                }
            }

        }catch (MySOAPException ex){
            throw ex;
        }
        catch (Exception e)
        {
            // Each failed attempt prints its own stack trace, so a call that fails twice prints
            // two.
            e.printStackTrace();
            // Worked trace from count 0: the first attempt raises count to 1 and fails, so the
            // method calls itself. The second raises it to 2 and fails, so the cause is wrapped in
            // a plain Exception and thrown.
            if (count >= 2)
                throw new Exception(e);
            else
                return InitialDevice(email, password, friendlyDeviceID, oldBookId, oldBookIdSpecified, description, myheaders);
        }
        // Reached only when the reply is not a fault and has zero properties.
        return null;
    }

    /** Web service operation
     * @param provider parameter 
     * @param token parameter 
     * @param friendlyDeviceID parameter 
     * @param oldBookId parameter 
     * @param oldBookIdSpecified parameter 
     * @param description parameter 
     */
    public DeviceInit InitialDevice_V2OAuth(String provider,String token,String friendlyDeviceID,int oldBookId,String description, boolean oldBookIdSpecified, Context ctx) throws Exception
    {
        // Same User-Agent header as InitialDevice, taken from DeviceHelpers.getVersionInfo for
        // ctx.
        java.util.List<HeaderProperty> headers = new java.util.ArrayList<HeaderProperty>();
        HeaderProperty userAgentHeader = new HeaderProperty("User-Agent", DeviceHelpers.getVersionInfo(ctx));
        headers.add(userAgentHeader);
        // Zeroing count gives this call the full two attempts of the header overload.
        count = 0;
        // As in InitialDevice, description and oldBookIdSpecified swap positions to fit the header
        // overload's parameter order.
        return InitialDevice_V2OAuth(provider, token, friendlyDeviceID, oldBookId, oldBookIdSpecified, description, headers);
    }

    /** Web service operation
     * @param provider parameter
     * @param token parameter
     * @param deviceFriendlyID parameter
     * @param oldBookId parameter
     * @param oldBookIdSpecified parameter
     * @param description parameter
     * @param myheaders
     */
    public DeviceInit InitialDevice_V2OAuth(String provider,String token,String deviceFriendlyID,int oldBookId,boolean oldBookIdSpecified,String description, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Follows the InitialDevice flow with provider and token in place of email and password.
        // It returns a DeviceInit, null on an empty reply, or throws.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "InitialDevice_V2OAuth");
        Request.addProperty("provider", provider);
        Request.addProperty("token", token);
        // The device id goes out as deviceFriendlyID, unlike the mobileDeviceID element that
        // InitialDevice uses.
        Request.addProperty("deviceFriendlyID", deviceFriendlyID);
        Request.addProperty("oldBookID", oldBookId);
        Request.addProperty("oldBookIDSpecified", oldBookIdSpecified);
        Request.addProperty("description", description);

        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            // Same shared counter as InitialDevice: at most two attempts when the transport or the
            // reply keeps failing.
            count++;
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "InitialDevice_V2OAuth", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "InitialDevice_V2OAuth", envelope);

            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // Unlike InitialDevice, only the fault string goes into MySOAPException; the fault
                // code is not passed on.
                throw new MySOAPException(myFault.faultstring);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Property 0 must be a SoapPrimitive. Any other type causes a
                    // ClassCastException that is caught below and retried.
                    return new DeviceInit(((SoapPrimitive) j).toString());
                }
            }

        }catch (MySOAPException ex){
            throw ex;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // With count zeroed by the Context overload, the first failure recurses and the second
            // throws the wrapped cause.
            if (count >= 2)
                throw new Exception(e);
            else
                return InitialDevice_V2OAuth(provider, token, deviceFriendlyID, oldBookId, oldBookIdSpecified, description, myheaders);
        }
        // Reached only for a non-fault reply without properties.
        return null;
    }

    /** Web service operation
     * @param usernameOrEmail parameter 
     * @param friendlyDeviceID parameter 
     * @param mobileDeviceID parameter 
     */
    public String GetLoginTicketDevice(String usernameOrEmail,String friendlyDeviceID,String mobileDeviceID, Context ctx) throws Exception {
        // The User-Agent header comes from DeviceHelpers.getVersionInfo for ctx, as in the other
        // Context overloads.
        java.util.List<HeaderProperty> headers = new java.util.ArrayList<HeaderProperty>();
        HeaderProperty userAgentHeader = new HeaderProperty("User-Agent", DeviceHelpers.getVersionInfo(ctx));
        headers.add(userAgentHeader);
        // This reset gives the header overload its full three attempts. The header overload never
        // resets count itself, so calling it directly continues from whatever value the last call
        // left.
        count = 0;
        return GetLoginTicketDevice(usernameOrEmail,friendlyDeviceID,mobileDeviceID, headers);
    }
    /** Web service operation
     * @param usernameOrEmail parameter 
     * @param friendlyDeviceID parameter 
     * @param mobileDeviceID parameter 
     * @param myheaders 
     */
    public String GetLoginTicketDevice(String usernameOrEmail,String friendlyDeviceID,String mobileDeviceID, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Returns the ticket text, or an empty string when the reply has no usable first property.
        // After three failed attempts it rethrows the last exception unchanged.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetLoginTicketDevice");
        // The element names differ from the parameters: usernameOrEmail goes as userName,
        // friendlyDeviceID as deviceID, and mobileDeviceID as deviceToken.
        Request.addProperty("userName", usernameOrEmail);
        Request.addProperty("deviceID", friendlyDeviceID);
        Request.addProperty("deviceToken", mobileDeviceID);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            // Because count rises before the call, the catch sees 1, 2 and 3 on successive
            // failures after a reset, and it rethrows on the third.
            count++;
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginTicketDevice", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginTicketDevice", envelope);

            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // The fault becomes a plain Exception that is logged under the RenviFen tag and
                // thrown into this method's own catch. Unlike InitialDevice, a service fault is
                // therefore retried here too.
                Exception e = new Exception(myFault.faultstring);
                android.util.Log.w("RenviFen", e);
                throw e;
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // This is an exact-class test, so only a SoapPrimitive itself, not a subclass,
                    // takes the branch. The next branch accepts a plain String value.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }

        }
        catch (Exception e)
        {
            // Every failed attempt is reported, so the handler can receive up to three exceptions
            // for one call, including when a later attempt succeeds.
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
            // The limit here is 3, not the 2 used by the InitialDevice methods, and the exception
            // is rethrown as it is instead of being wrapped.
            if (count >= 3)
                throw e;
            else
                return GetLoginTicketDevice(usernameOrEmail, friendlyDeviceID, mobileDeviceID, myheaders);
        }


        // Reached when the reply has no properties, or when property 0 is null or neither a
        // SoapPrimitive nor a String.
        return "";
    }
    /** Web service operation
     * @param username parameter 
     * @param password parameter 
     */
    public void GetLoginTicketAsync(String username,String password) throws Exception
    {
        // Passes null headers, so no User-Agent is sent. Without a handler it throws before any
        // task is created.
        if (eventHandler != null)
            GetLoginTicketAsync(username, password, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param username parameter 
     * @param password parameter 
     * @param myheaders 
     */
    public void GetLoginTicketAsync(final String username, final String password, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground on a
        // worker thread, so the start and end callbacks reach the handler on the main thread.
        new android.os.AsyncTask<Void, Void, String>() {
            protected void onPreExecute() {
                // eventHandler is used here without a check, so this overload needs a non-null
                // handler even though only the short overload tests for one.
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... unused) {
                // Calls the single-attempt GetLoginTicket, which does not touch count. Any
                // exception callback it makes runs on this worker thread.
                return GetLoginTicket(username, password, myheaders);
            }

            protected void onPostExecute(String result) {
                // Fires on every completion, whether the request succeeded or failed.
                eventHandler.Wsdl2CodeEndedRequest();
                // GetLoginTicket returns an empty string, not null, when it fails, so
                // Wsdl2CodeFinished fires then too, after Wsdl2CodeFinishedWithException has
                // already been sent from the worker thread.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetLoginTicket", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param username parameter 
     * @param password parameter 
     */
    public String GetLoginTicket(String username,String password, Context ctx)
    {
        // Builds the same User-Agent header as the other Context overloads but leaves count alone,
        // because this operation makes only one attempt.
        java.util.List<HeaderProperty> headers = new java.util.ArrayList<HeaderProperty>();
        HeaderProperty userAgentHeader = new HeaderProperty("User-Agent", DeviceHelpers.getVersionInfo(ctx));
        headers.add(userAgentHeader);
        return GetLoginTicket(username, password, headers);
    }

    /** Web service operation
     * @param username parameter 
     * @param password parameter 
     * @param myheaders 
     */
    public String GetLoginTicket(String username,String password, java.util.List<HeaderProperty> myheaders)
    {
        // Never throws. Transport and parsing errors are reported and swallowed, and a SOAP fault
        // is only logged, so callers get an empty string in both cases.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetLoginTicket");
        Request.addProperty("userName", username);
        Request.addProperty("password", password);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginTicket", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginTicket", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // The fault is logged under RenviFen but is neither thrown nor passed to
                // eventHandler, so control falls through to the empty-string return.
                android.util.Log.w("RenviFen", new Exception(myFault.faultstring));
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Same extraction rule as GetLoginTicketDevice: an exact SoapPrimitive or a
                    // String is returned as text, and anything else falls through.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }
        }
        catch (Exception e)
        {
            // When reached through GetLoginTicketAsync, this report runs on the worker thread, not
            // the main thread.
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        return "";
    }
    /** Web service operation
     * @param email parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public void RegisterPersonalAccountAsync(String email,String firstName,String lastName,String challenge,String captcha) throws Exception
    {
        // Without a handler it throws before any task starts. Otherwise it delegates with null
        // headers.
        if (eventHandler != null)
            RegisterPersonalAccountAsync(email, firstName, lastName, challenge, captcha, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param email parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public void RegisterPersonalAccountAsync(final String email, final String firstName, final String lastName, final String challenge, final String captcha, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // RegisterPersonalAccount reports its own failures to eventHandler and returns
                // normally, so the task always finishes and Wsdl2CodeEndedRequest always fires.
                RegisterPersonalAccount(email, firstName, lastName, challenge, captcha, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("RegisterPersonalAccount", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param email parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public  void RegisterPersonalAccount(String email,String firstName,String lastName,String challenge,String captcha)
    {
        // Sends the request without extra headers.
        RegisterPersonalAccount(email, firstName, lastName, challenge, captcha, null);
    }
    /** Web service operation
     * @param email parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public  void RegisterPersonalAccount(String email,String firstName,String lastName,String challenge,String captcha, java.util.List<HeaderProperty> myheaders)
    {
        // The outcome is visible only through eventHandler. A fault is turned into MySOAPException
        // and caught a few lines down, and the method neither returns a value nor throws in any
        // case.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "RegisterPersonalAccount");
        Request.addProperty("email", email);
        Request.addProperty("firstName", firstName);
        Request.addProperty("lastName", lastName);
        Request.addProperty("challenge", challenge);
        Request.addProperty("captcha", captcha);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {

            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "RegisterPersonalAccount", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "RegisterPersonalAccount", envelope);
            // Only a fault is checked for; the content of a normal reply is not read.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            // Without a handler, a failure leaves nothing but the printed stack trace.
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }



    /**
     * Unlike most operations here, it has no header parameter, so it always sends without extra
     * headers. It reports failures only by throwing, never through eventHandler.
     */
    public String RegisterPersonalAccountMobileV2(String email,String firstName,String lastName,int currencyId,String languageId,String provider, String User_ID) throws Exception
    {

        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "RegisterPersonalAccountMobileV2");
        Request.addProperty("email", email);
        Request.addProperty("firstName", firstName);
        Request.addProperty("lastName", lastName);
        // currencyId goes out as the int element currency, and languageId as language.
        Request.addProperty("currency", currencyId);
        Request.addProperty("language", languageId);
        // User_ID is sent as externalUserId.
        Request.addProperty("provider", provider);
        Request.addProperty("externalUserId", User_ID);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            // Always the two-argument call, since no header list exists here.
            transport.call(NAMESPACE + "IGuestManager/" + "RegisterPersonalAccountMobileV2", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // The fault is logged under RenviFen and thrown, then caught below and rethrown,
                // so the caller receives a plain Exception carrying the fault string.
                Exception e = new Exception(myFault.faultstring);
                android.util.Log.w("RenviFen", e);
                throw e;
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Same exact-class rule as the login ticket methods; a String value is also
                    // accepted.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A transport or parsing error reaches the caller unchanged after its stack trace is
            // printed.
            throw e;
        }
        // Returns null when the reply has no properties, or when property 0 is null or of another
        // type.
        return null;
    }


    /** Web service operation
     * @param businessName parameter 
     * @param businessNumber parameter 
     * @param street parameter 
     * @param city parameter 
     * @param postalCode parameter 
     * @param countryId parameter 
     * @param countryIdSpecified parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public void RegisterBusinessAccountAsync(String businessName,String businessNumber,String street,String city,String postalCode,int countryId,boolean countryIdSpecified,String firstName,String lastName,String email,String challenge,String captcha) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards every field and null headers.
        if (eventHandler != null)
            RegisterBusinessAccountAsync(businessName, businessNumber, street, city, postalCode, countryId, countryIdSpecified, firstName, lastName, email, challenge, captcha, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param businessName parameter 
     * @param businessNumber parameter 
     * @param street parameter 
     * @param city parameter 
     * @param postalCode parameter 
     * @param countryId parameter 
     * @param countryIdSpecified parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public void RegisterBusinessAccountAsync(final String businessName,final String businessNumber,final String street,final String city,final String postalCode,final int countryId,final boolean countryIdSpecified,final String firstName,final String lastName,final String email,final String challenge,final String captcha,  final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // RegisterBusinessAccount swallows its errors after reporting them, so this
                // background step always returns normally and the end callback always runs.
                RegisterBusinessAccount(businessName, businessNumber, street, city, postalCode, countryId, countryIdSpecified, firstName, lastName, email, challenge, captcha, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("RegisterBusinessAccount", result);
            }
        }.execute();
    }
    /** Web service operation
     * @param businessName parameter 
     * @param businessNumber parameter 
     * @param street parameter 
     * @param city parameter 
     * @param postalCode parameter 
     * @param countryId parameter 
     * @param countryIdSpecified parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public  void RegisterBusinessAccount(String businessName,String businessNumber,String street,String city,String postalCode,int countryId,boolean countryIdSpecified,String firstName,String lastName,String email,String challenge,String captcha)
    {
        // Sends the request without extra headers.
        RegisterBusinessAccount(businessName, businessNumber, street, city, postalCode, countryId, countryIdSpecified, firstName, lastName, email, challenge, captcha, null);
    }
    /** Web service operation
     * @param businessName parameter 
     * @param businessNumber parameter 
     * @param street parameter 
     * @param city parameter 
     * @param postalCode parameter 
     * @param countryId parameter 
     * @param countryIdSpecified parameter 
     * @param firstName parameter 
     * @param lastName parameter 
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public  void RegisterBusinessAccount(String businessName,String businessNumber,String street,String city,String postalCode,int countryId,boolean countryIdSpecified,String firstName,String lastName,String email,String challenge,String captcha, java.util.List<HeaderProperty> myheaders)
    {
        // As with the personal registration, failures go only to eventHandler and to a printed
        // stack trace, and the caller gets no result either way.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        // Field names differ from the parameter names. businessNumber goes as registrationNumber,
        // street as address and city as town. countryId and countryIdSpecified go as type and
        // typeSpecified. firstName and lastName go as companyFirstName and companyLastName.
        SoapObject Request = new SoapObject(NAMESPACE, "RegisterBusinessAccount");
        Request.addProperty("businessName", businessName);
        Request.addProperty("registrationNumber", businessNumber);
        Request.addProperty("address", street);
        Request.addProperty("town", city);
        Request.addProperty("postalCode", postalCode);
        Request.addProperty("type", countryId);
        Request.addProperty("typeSpecified", countryIdSpecified);
        Request.addProperty("companyFirstName", firstName);
        Request.addProperty("companyLastName", lastName);
        Request.addProperty("companyEmail", email);
        Request.addProperty("challenge", challenge);
        Request.addProperty("captcha", captcha);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {

            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "RegisterBusinessAccount", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "RegisterBusinessAccount", envelope);
            // The fault becomes MySOAPException with both string and code, and the catch just
            // below handles it at once.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);

        }
        catch (Exception e)
        {
            // Reported only when a handler is set; this method does not rethrow.
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }


    /** Web service operation
     * @param token parameter
     * @param mobile parameter
     */
    public void SendActivationCodeAsync(String token,String mobile) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            SendActivationCodeAsync(token, mobile, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param token parameter
     * @param mobile parameter
     * @param myheaders
     */
    public void SendActivationCodeAsync(final String token, final String mobile, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                try {
                    // SendActivationCode rethrows after reporting, and this catch stops that
                    // exception from ending the task, so Wsdl2CodeEndedRequest still fires.
                    SendActivationCode(token, mobile, myheaders);
                } catch (Exception e) {
                    // already reported to eventHandler
                }
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("SendActivationCode", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter
     * @param mobile parameter
     */
    public  void SendActivationCode(String token,String mobile) throws Exception
    {
        // Sends without extra headers; exceptions from the header overload pass straight through
        // to the caller.
        SendActivationCode(token, mobile, null);
    }
    /** Web service operation
     * @param token parameter
     * @param mobile parameter
     * @param myheaders
     */
    public  void SendActivationCode(String token,String mobile, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // The only void operation here that both reports a failure to eventHandler and rethrows
        // it.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "SendActivationCode");
        Request.addProperty("token", token);
        // mobile goes out under the element name phone.
        Request.addProperty("phone", mobile);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "SendActivationCode", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "SendActivationCode", envelope);
            // The fault carries both string and code and is caught below, reported, and thrown
            // again.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
            // The caller learns of the failure too: the code was not sent.
            throw e;
        }
        return;
    }



    /** Web service operation
     * @param token parameter 
     * @param pin parameter 
     */
    public  String VerifyActivationCode(String token,String pin) throws Exception {
        // Sends without extra headers.
        return VerifyActivationCode(token, pin, null);
    }
    /** Web service operation
     * @param token parameter
     * @param pin parameter
     * @param myheaders
     */
    public  String VerifyActivationCode(String token,String pin, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Returns the text of the first property, or null when no usable value is found. It throws
        // on any fault or transport error and reports nothing to eventHandler.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "VerifyActivationCode");
        // pin is sent as code.
        Request.addProperty("token", token);
        Request.addProperty("code", pin);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "VerifyActivationCode", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "VerifyActivationCode", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // The message joins the fault string and the fault detail with a space. The detail
                // is concatenated through its toString, so a fault without detail adds the text
                // null.
                throw new Exception(myFault.faultstring + " " + myFault.detail);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // An exact SoapPrimitive gives its text and a String value is returned as is;
                    // other types fall through to null.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The exception goes only to the caller after its stack trace is printed.
            throw e;
        }

        // Reached for a reply with no properties or an unusable property 0.
        return null;
    }

    /** Web service operation
     * @param provider parameter 
     * @param oauthtoken parameter
     */
    public  String GetLoginOAuthTicketMobile(String provider,String oauthtoken) throws Exception
    {
        // Sends without extra headers.
        return GetLoginOAuthTicketMobile(provider, oauthtoken, null);
    }
    /** Web service operation
     * @param provider parameter
     * @param oauthtoken parameter
     * @param myheaders
     */
    public  String GetLoginOAuthTicketMobile(String provider,String oauthtoken, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Returns the ticket text or null, and throws on any fault or error without involving
        // eventHandler.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetLoginOAuthTicketMobile");
        // token is added before provider, the reverse of the parameter order, and the request
        // elements follow addProperty order.
        Request.addProperty("token", oauthtoken);
        Request.addProperty("provider", provider);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginOAuthTicketMobile", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetLoginOAuthTicketMobile", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // Only the fault string is kept; the code and detail are not included in the
                // message.
                throw new Exception(myFault.faultstring);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Same extraction rule as the other ticket methods.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Rethrown after its stack trace is printed, so the caller sees the original
            // exception.
            throw e;
        }

        // Reached for a reply with no properties or an unusable property 0.
        return null;
    }

    /** Web service operation
     * @param token parameter
     * @param firstName parameter
     * @param lastName parameter
     * @param password parameter
     */
    public  String ActivatePerson(String token,String firstName,String lastName,String password) throws Exception {
        // Sends without extra headers.
        return ActivatePerson(token, firstName, lastName, password, null);
    }
    /** Web service operation
     * @param token parameter
     * @param firstName parameter
     * @param lastName parameter
     * @param password parameter
     * @param myheaders
     */
    public  String ActivatePerson(String token,String firstName,String lastName,String password, java.util.List<HeaderProperty> myheaders) throws Exception
    {
        // Sends the activation data and returns the whole response as text when that text mentions
        // an amount. Otherwise it returns null, and it throws on faults and errors.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "ActivatePerson");
        Request.addProperty("token", token);
        Request.addProperty("firstName", firstName);
        Request.addProperty("lastName", lastName);
        Request.addProperty("password", password);
        // question and answer are always sent as the literal empty, whatever the caller has.
        Request.addProperty("question", "empty");
        Request.addProperty("answer", "empty");
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "ActivatePerson", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "ActivatePerson", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                // The message joins the fault string and detail with a space, as in
                // VerifyActivationCode.
                throw new Exception(myFault.faultstring + " " + myFault.detail);
            } else{
                // The response object itself, not its first property, is examined.
                _rc = (SoapObject) response;

                // The lowercase test matches amount in any letter case, such as Amount or AMOUNT.
                // The returned text keeps its original case, and a reply without the word gives
                // null.
                if (_rc.toString().toLowerCase().contains("amount"))
                    return _rc.toString();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Rethrown to the caller after printing; eventHandler is not informed.
            throw e;
        }

        return null;
    }

    /** Web service operation
     * @param token parameter 
     */
    public void AcceptEmailChangeAsync(String token) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            AcceptEmailChangeAsync(token, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public void AcceptEmailChangeAsync(final String token, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // AcceptEmailChange reports its errors itself and never throws, so the task always
                // reaches onPostExecute.
                AcceptEmailChange(token, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("AcceptEmailChange", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter 
     */
    public  void AcceptEmailChange(String token)
    {
        // Sends without extra headers.
        AcceptEmailChange(token, null);
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public  void AcceptEmailChange(String token, java.util.List<HeaderProperty> myheaders)
    {
        // Fire-and-report: a fault or error goes only to eventHandler and a stack trace, and the
        // caller gets no result.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "AcceptEmailChange");
        Request.addProperty("token", token);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "AcceptEmailChange", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "AcceptEmailChange", envelope);
            // A fault becomes MySOAPException with string and code, caught by the handler block
            // right below.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }


    /** Web service operation
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public void ForgottenPasswordAsync(String email,String challenge,String captcha) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            ForgottenPasswordAsync(email, challenge, captcha, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public void ForgottenPasswordAsync(final String email, final String challenge, final String captcha, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // ForgottenPassword swallows its errors after reporting them, so this step always
                // returns normally.
                ForgottenPassword(email, challenge, captcha, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("ForgottenPassword", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     */
    public  void ForgottenPassword(String email,String challenge,String captcha)
    {
        // Sends without extra headers.
        ForgottenPassword(email, challenge, captcha, null);
    }
    /** Web service operation
     * @param email parameter 
     * @param challenge parameter 
     * @param captcha parameter 
     * @param myheaders 
     */
    public  void ForgottenPassword(String email,String challenge,String captcha, java.util.List<HeaderProperty> myheaders)
    {
        // Failures surface only through eventHandler and a printed stack trace; the method always
        // returns normally.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "ForgottenPassword");
        Request.addProperty("email", email);
        Request.addProperty("challenge", challenge);
        Request.addProperty("captcha", captcha);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "ForgottenPassword", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "ForgottenPassword", envelope);
            // Only a fault is checked for; the body of a normal reply is ignored.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }

    /** Web service operation
     * @param token parameter 
     * @param password parameter 
     */
    public void ChangeForgottenPasswordAsync(String token,String password) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            ChangeForgottenPasswordAsync(token, password, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param token parameter 
     * @param password parameter 
     * @param myheaders 
     */
    public void ChangeForgottenPasswordAsync(final String token, final String password, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // ChangeForgottenPassword never throws, so the end callback always follows.
                ChangeForgottenPassword(token, password, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("ChangeForgottenPassword", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter 
     * @param password parameter 
     */
    public  void ChangeForgottenPassword(String token,String password)
    {
        // Sends without extra headers.
        ChangeForgottenPassword(token, password, null);
    }
    /** Web service operation
     * @param token parameter 
     * @param password parameter 
     * @param myheaders 
     */
    public  void ChangeForgottenPassword(String token,String password, java.util.List<HeaderProperty> myheaders)
    {
        // Reports any fault or error to eventHandler and returns normally in every case.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "ChangeForgottenPassword");
        Request.addProperty("token", token);
        // password goes out under the element name psw.
        Request.addProperty("psw", password);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "ChangeForgottenPassword", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "ChangeForgottenPassword", envelope);
            // The fault carries string and code into MySOAPException, which the catch right below
            // handles.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }


    /** Web service operation
     * @param token parameter 
     */
    public void ValidateTokenAsync(String token) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            ValidateTokenAsync(token, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public void ValidateTokenAsync(final String token, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, String>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected String doInBackground(Void... unused) {
                // ValidateToken reports its own failures from this worker thread.
                return ValidateToken(token, myheaders);
            }

            protected void onPostExecute(String result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // ValidateToken returns an empty string instead of null on a fault or error, so
                // Wsdl2CodeFinished fires with it after the exception callback.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("ValidateToken", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter 
     */
    public String ValidateToken(String token)
    {
        // Sends without extra headers.
        return ValidateToken(token, null);
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public String ValidateToken(String token, java.util.List<HeaderProperty> myheaders)
    {
        // Never throws. It returns the text of the first property, or an empty string after a
        // fault, an error, or a reply with no usable value.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "ValidateToken");
        Request.addProperty("token", token);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "ValidateToken", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "ValidateToken", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                // Here the fault goes straight to eventHandler without being thrown, so it is
                // reported once and control falls through to the empty-string return.
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // An exact SoapPrimitive gives its text and a String value is returned as is.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return ((SoapPrimitive) j).toString();
                    else if( j != null && j instanceof String )
                        return (String) j;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        return "";
    }

    /** Web service operation
     * @param payData parameter 
     */
    public void GetChequeInfoAsync(VectorByte payData) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            GetChequeInfoAsync(payData, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param payData parameter 
     * @param myheaders 
     */
    public void GetChequeInfoAsync(final VectorByte payData, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, ChequeInfo>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected ChequeInfo doInBackground(Void... unused) {
                // GetChequeInfo reports its own failures from this worker thread.
                return GetChequeInfo(payData, myheaders);
            }

            protected void onPostExecute(ChequeInfo result) {
                eventHandler.Wsdl2CodeEndedRequest();
                // GetChequeInfo returns null on every failure path, so Wsdl2CodeFinished fires
                // only with a built ChequeInfo.
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetChequeInfo", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param payData parameter 
     * @return cheque of type chequeInfo
     */
    public ChequeInfo GetChequeInfo(VectorByte payData)
    {
        // Sends without extra headers.
        return GetChequeInfo(payData, null);
    }
    /** Web service operation
     * @param payData parameter 
     * @param myheaders 
     * @return cheque of type chequeInfo
     */
    public ChequeInfo GetChequeInfo(VectorByte payData, java.util.List<HeaderProperty> myheaders)
    {
        // Returns a ChequeInfo built from the first property, or null after a fault, an error, or
        // an empty reply. Errors inside the try go to eventHandler and are not thrown.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetChequeInfo");
        // payData is sent as a string property holding payData.toString(). This runs before the
        // try, so a null payData throws NullPointerException straight out of the method.
        Request.addProperty("payData", payData.toString());
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetChequeInfo", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetChequeInfo", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                // A fault is reported once and not thrown, so control falls through to the null
                // return.
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Property 0 is cast to SoapObject; a primitive there raises
                    // ClassCastException, which the catch reports and turns into null.
                    return  new ChequeInfo((SoapObject) j);
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        return null;
    }

    /** Web service operation
     * @param payUrl parameter 
     */
    public void GetChequeInfoFromUrlAsync(String payUrl) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            GetChequeInfoFromUrlAsync(payUrl, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param payUrl parameter 
     * @param myheaders 
     */
    public void GetChequeInfoFromUrlAsync(final String payUrl, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, ChequeInfo>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected ChequeInfo doInBackground(Void... unused) {
                // GetChequeInfoFromUrl reports its own failures and returns null on every failure
                // path, so only a built result reaches Wsdl2CodeFinished.
                return GetChequeInfoFromUrl(payUrl, myheaders);
            }

            protected void onPostExecute(ChequeInfo result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("GetChequeInfoFromUrl", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param url parameter 
     * @return cheque of type chequeInfo
     */
    public ChequeInfo GetChequeInfoFromUrl(String url)
    {
        // Sends without extra headers.
        return GetChequeInfoFromUrl(url, null);
    }
    /** Web service operation
     * @param url parameter 
     * @param myheaders 
     * @return cheque of type chequeInfo
     */
    public ChequeInfo GetChequeInfoFromUrl(String url, java.util.List<HeaderProperty> myheaders)
    {
        // Same contract as GetChequeInfo: a ChequeInfo from the first property, or null after a
        // fault, an error, or an empty reply.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetChequeInfoFromUrl");
        // The url parameter shadows the field, so this unqualified name is the value sent to the
        // service.
        Request.addProperty("url", url);
        envelope.setOutputSoapObject(Request);
        // the request goes to the service endpoint, the cheque url is only a parameter
        HttpTransportSE transport = new HttpTransportSE(this.url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetChequeInfoFromUrl", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetChequeInfoFromUrl", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Property 0 must be a SoapObject; any other type is caught as
                    // ClassCastException and gives null.
                    return new ChequeInfo((SoapObject) j);
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        return null;
    }



    /** Web service operation
     * @param token parameter 
     */
    public void AcceptBUInvitationAsync(String token) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            AcceptBUInvitationAsync(token, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public void AcceptBUInvitationAsync(final String token, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // AcceptBUInvitation never throws, so the task always reaches its end callback.
                AcceptBUInvitation(token, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("AcceptBUInvitation", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter 
     */
    public  void AcceptBUInvitation(String token)
    {
        // Sends without extra headers.
        AcceptBUInvitation(token, null);
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public  void AcceptBUInvitation(String token, java.util.List<HeaderProperty> myheaders)
    {
        // Reports any fault or error to eventHandler only; the caller learns nothing from the
        // return.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "AcceptBUInvitation");
        Request.addProperty("token", token);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "AcceptBUInvitation", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "AcceptBUInvitation", envelope);
            // The fault string and code are wrapped in MySOAPException and caught right below.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }

    /** Web service operation
     * @param token parameter 
     */
    public void ConfirmAccountDisponentAsync(String token) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            ConfirmAccountDisponentAsync(token, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }

    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public void ConfirmAccountDisponentAsync(final String token, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // ConfirmAccountDisponent swallows its errors after reporting, so this step always
                // returns normally.
                ConfirmAccountDisponent(token, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("ConfirmAccountDisponent", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param token parameter 
     */
    public  void ConfirmAccountDisponent(String token)
    {
        // Sends without extra headers.
        ConfirmAccountDisponent(token, null);
    }
    /** Web service operation
     * @param token parameter 
     * @param myheaders 
     */
    public  void ConfirmAccountDisponent(String token, java.util.List<HeaderProperty> myheaders)
    {
        // Fire-and-report, like AcceptBUInvitation: a failure is visible only through eventHandler
        // and a printed stack trace.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "ConfirmAccountDisponent");
        Request.addProperty("token", token);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "ConfirmAccountDisponent", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "ConfirmAccountDisponent", envelope);
            // Only a fault is checked for; a normal reply is not read.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }

    /** Web service operation
     * @param name parameter 
     * @param email parameter 
     * @param comment parameter 
     * @param challenge parameter
     * @param captcha parameter
     */
    public void SendContactMessageAsync(String name,String email,String comment,String challenge,String captcha) throws Exception
    {
        // Without a handler it throws at once. Otherwise it forwards null headers.
        if (eventHandler != null)
            SendContactMessageAsync(name, email, comment, challenge, captcha, null);
        else
            throw new Exception("Async Methods Requires IWsdl2CodeEvents");
    }
    /** Web service operation
     * @param name parameter 
     * @param email parameter 
     * @param comment parameter 
     * @param challenge parameter
     * @param captcha parameter
     * @param myheaders 
     */
    public void SendContactMessageAsync(final String name, final String email, final String comment, final String challenge, final String captcha, final java.util.List<HeaderProperty> myheaders) throws Exception
    {
        new android.os.AsyncTask<Void, Void, Void>() {
            protected void onPreExecute() {
                eventHandler.Wsdl2CodeStartedRequest();
            }

            protected Void doInBackground(Void... unused) {
                // SendContactMessage never throws, so Wsdl2CodeEndedRequest always follows.
                SendContactMessage(name, email, comment, challenge, captcha, myheaders);
                return null;
            }

            protected void onPostExecute(Void result) {
                eventHandler.Wsdl2CodeEndedRequest();
                if (result != null)
                    eventHandler.Wsdl2CodeFinished("SendContactMessage", result);
            }
        }.execute();
    }

    /** Web service operation
     * @param name parameter 
     * @param email parameter 
     * @param comment parameter 
     * @param challenge parameter
     * @param captcha parameter
     */
    public  void SendContactMessage(String name,String email,String comment,String challenge,String captcha)
    {
        // Sends without extra headers.
        SendContactMessage(name, email, comment, challenge, captcha, null);
    }
    /** Web service operation
     * @param name parameter 
     * @param email parameter 
     * @param comment parameter 
     * @param challenge parameter
     * @param captcha parameter
     * @param myheaders 
     */
    public  void SendContactMessage(String name,String email,String comment,String challenge,String captcha, java.util.List<HeaderProperty> myheaders)
    {
        // Reports any fault or error to eventHandler and returns normally in every case.
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "SendContactMessage");
        Request.addProperty("name", name);
        Request.addProperty("email", email);
        // comment goes out under the element name message.
        Request.addProperty("message", comment);
        Request.addProperty("challenge", challenge);
        Request.addProperty("captcha", captcha);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "SendContactMessage", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "SendContactMessage", envelope);
            // The fault carries string and code into MySOAPException, which the catch right below
            // handles.
            if (envelope.bodyIn instanceof SoapFault)
                throw new MySOAPException(((SoapFault) envelope.bodyIn).faultstring, ((SoapFault) envelope.bodyIn).faultcode);
        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return;
    }




    /** Web service operation
     * @param myheaders 
     */
    public ArrayList<Countries> GetCountries(java.util.List<HeaderProperty> myheaders)
    {
        // Sends an operation with no properties. Only this header form exists, so callers pass
        // null for no headers.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetCountries");
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetCountries", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetCountries", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    // Property 0 is a container whose children must each be a SoapObject, and each
                    // child becomes one Countries. An empty container yields an empty list, not
                    // null.
                    SoapObject j = (SoapObject) _rc.getProperty(0);
                    ArrayList<Countries> countries = new ArrayList<Countries>();
                    for (int i = 0; i < j.getPropertyCount(); i++){
                        SoapObject so = (SoapObject) j.getProperty(i);
                        countries.add(new Countries(so));
                    }
                    return countries;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        // Returns null after a fault, an error, or a reply without properties, so callers have to
        // tell null apart from an empty list.
        return null;
    }

    /**
     * Returns the service's boolean answer for codeVersion and platform. false also stands for
     * every fault, error, or unreadable reply, so false cannot tell an outdated app from a failed
     * check.
     */
    public boolean IsMobileAppUpToDate(String codeVersion, String platform, java.util.List<HeaderProperty> myheaders)
    {
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "IsMobileAppUpToDate");
        Request.addProperty("codeVersion", codeVersion);
        Request.addProperty("platform", platform);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "IsMobileAppUpToDate", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "IsMobileAppUpToDate", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return Boolean.parseBoolean(((SoapPrimitive) j).toString());
                    else if( j != null && j instanceof Boolean )
                        return (Boolean) j;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        return false;
    }


    public int GetMLMId(String User_ID, java.util.List<HeaderProperty> myheaders)
    {
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetMLMId");
        // User_ID goes out as externaluserID, spelled with a lowercase u, unlike the
        // externalUserId element in RegisterPersonalAccountMobileV2.
        Request.addProperty("externaluserID", User_ID);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetMLMId", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetMLMId", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return Integer.parseInt(((SoapPrimitive) j).toString());
                    else if( j != null && j instanceof Integer )
                        return (Integer) j;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        // 0 is also the result of any fault or error, so it cannot be told apart from an id of 0.
        return 0;
    }

    /** Web service operation
     * @param email parameter
     * @param myheaders
     */
    public int GetCurrencyByInvitation(String email, java.util.List<HeaderProperty> myheaders)
    {

        // Returns the integer in the first property. Like GetMLMId, it reports failures to
        // eventHandler and then returns 0 instead of throwing.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetCurrencyByInvitation");
        Request.addProperty("email", email);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetCurrencyByInvitation", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetCurrencyByInvitation", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    Object j = _rc.getProperty(0);
                    // Text such as 7 parses to 7; text that is not a valid int raises
                    // NumberFormatException, which the catch reports before the 0 return.
                    if( j != null && j.getClass().equals(SoapPrimitive.class) )
                        return Integer.parseInt(((SoapPrimitive) j).toString());
                    else if( j != null && j instanceof Integer )
                        return (Integer) j;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }

        // Shared default for a fault, an error, or an empty reply.
        return 0;
    }

    /** Web service operation
     * @param myheaders 
     */
    public ArrayList<MyCurrency> GetCurrencies(java.util.List<HeaderProperty> myheaders)
    {
        // Sends an operation with no properties and returns the list of MyCurrency, or null on any
        // failure.
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetCurrencies");
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try
        {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetCurrencies", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetCurrencies", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    // Property 0 is a container, and each of its children must be a SoapObject
                    // that becomes one MyCurrency, in reply order.
                    SoapObject j = (SoapObject) _rc.getProperty(0);
                    ArrayList<MyCurrency> currencies =new ArrayList<MyCurrency>();
                    for (int i = 0; i < j.getPropertyCount(); i++){
                        SoapObject so = (SoapObject) j.getProperty(i);
                        currencies.add(new MyCurrency(so));
                    }
                    return currencies;
                }
            }

        }
        catch (Exception e)
        {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
        }
        // Returns null after a fault, an error, or a reply with no properties; an empty container
        // gives an empty list instead.
        return null;
    }

    public QRPaymentDraftInfo GetQRPaymentDraftInfo(String qrPaymentDraftID, Application application) throws Exception
    {
        // Sends without extra headers.
        return this.GetQRPaymentDraftInfo(qrPaymentDraftID, null, application);
    }

    /**
     * Returns a QRPaymentDraftInfo built from the first property, or null after a fault or an
     * empty reply. Transport and parsing errors are reported to eventHandler and then thrown,
     * wrapped in a new Exception.
     */
    public QRPaymentDraftInfo GetQRPaymentDraftInfo(String qrPaymentDraftID, java.util.List<HeaderProperty> myheaders, Application application) throws Exception
    {
        SoapObject _rc = null;
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.implicitTypes = true;
        envelope.dotNet = true;
        SoapObject Request = new SoapObject(NAMESPACE, "GetQRPaymentDraftInfo");
        Request.addProperty("QRPaymentDraftID", qrPaymentDraftID);
        envelope.setOutputSoapObject(Request);
        HttpTransportSE transport = new HttpTransportSE(url, timeOut);
        try {
            if (myheaders != null) {
                transport.call(NAMESPACE + "IGuestManager/" + "GetQRPaymentDraftInfo", envelope, myheaders);
            }
            else
                transport.call(NAMESPACE + "IGuestManager/" + "GetQRPaymentDraftInfo", envelope);
            Object response = envelope.bodyIn;
            if(response instanceof SoapFault) {
                SoapFault myFault = (SoapFault) response;
                Exception e = new Exception(myFault.faultstring);
                // A fault is only reported, not thrown, so it yields null while a transport error
                // throws.
                if (eventHandler != null)
                    eventHandler.Wsdl2CodeFinishedWithException(e);
            }
            else{
                _rc = (SoapObject) envelope.bodyIn;
                if (_rc.getPropertyCount() > 0) {
                    // _rc is reused to hold the inner object; a non-SoapObject there raises
                    // ClassCastException, which the catch wraps and throws.
                    _rc = (SoapObject) _rc.getProperty(0);
                    return new QRPaymentDraftInfo(_rc);
                }
            }
        }
        catch (Exception e) {
            if (eventHandler != null)
                eventHandler.Wsdl2CodeFinishedWithException(e);
            e.printStackTrace();
            // The only list or lookup operation here that both reports a failure and throws it;
            // callers must handle the Exception.
            throw new Exception(e);
        }
        return null;
    }

}
