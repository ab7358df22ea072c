package com.renvifen.android.classes.Main;

import android.app.Application;

import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.InkasniQrResponse;
import com.renvifen.android.classes.MySOAPException;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.TokenSync;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.HeaderProperty;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Client for the IMainManager SOAP service at url, in GuestManager's style: every operation sends
 * a fresh SOAP 1.1 envelope through a fresh transport, named as the method, with the session
 * headers (Cookie ".CAAUSGEX=" + MyApplication.Ticket after TokenSync has refreshed it, and
 * User-Agent). Operations whose callers look for a SoapFault return envelope.bodyIn as it is; the
 * others throw a fault as MySOAPException. The methods block on network I/O and must run off the
 * Android main thread.
 */
public class MainManager
{

    public String NAMESPACE = "http://tempuri.org/";
    public String url = "";
    /**
     * Milliseconds. The default of 20000 is 20 seconds.
     */
    public int timeOut = 20000;

    public MainManager()
    {
    }

    public void setTimeOut(int sec){
        timeOut = sec*1000;
    }
    public void setUrl(String url){
        this.url = url;
    }

    /**
     * The base info of the signed-in user: accounts, display name, new ticket, unread posts.
     */
    public UserInformation GetBaseInfo(Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetBaseInfo");
        Object j = result("GetBaseInfo", Request, application);
        return j == null ? null : new UserInformation((SoapObject) j);
    }

    /**
     * The new account's id; empty when the reply holds none.
     */
    public String AddAccount(String personID, int currencyID, String accountID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "AddAccount");
        Request.addProperty("personID", personID);
        Request.addProperty("currencyID", currencyID);
        Request.addProperty("accountID", accountID);
        return text(result("AddAccount", Request, application));
    }

    public void UpdatePersonLanguage(String personID, String language, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "UpdatePersonLanguage");
        Request.addProperty("personID", personID);
        Request.addProperty("language", language);
        result("UpdatePersonLanguage", Request, application);
    }

    public List<vClientTransferXDisponentDetail> GetClientTransactions(String accountID, int skip, int take, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetClientTransactions");
        Request.addProperty("accountID", accountID);
        Request.addProperty("skip", skip);
        Request.addProperty("take", take);
        SoapObject j = (SoapObject) result("GetClientTransactions", Request, application);
        List<vClientTransferXDisponentDetail> transactions = new ArrayList<vClientTransferXDisponentDetail>();
        for (int i = 0; j != null && i < j.getPropertyCount(); i++)
            transactions.add(new vClientTransferXDisponentDetail((SoapObject) j.getProperty(i)));
        return transactions;
    }

    /**
     * One transaction of the account by its ID (the GUID that GetClientTransactions and
     * ReceiveChequeTo_V3 give).
     */
    public vClientTransferXDisponentDetail GetClientTransactionDetail(String accountID, String transactionID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetClientTransactionDetail");
        Request.addProperty("accountID", accountID);
        Request.addProperty("transactionID", transactionID);
        Object j = result("GetClientTransactionDetail", Request, application);
        return j == null ? null : new vClientTransferXDisponentDetail((SoapObject) j);
    }

    /**
     * bodyIn as it is: a SoapFault, or the response whose property 0 is the HTML.
     */
    public Object GetTransactionReportHTML(String accountID, String from, boolean fromSpecified, String to, boolean toSpecified, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetTransactionReportHTML");
        Request.addProperty("accountID", accountID);
        Request.addProperty("from", from);
        Request.addProperty("fromSpecified", fromSpecified);
        Request.addProperty("to", to);
        Request.addProperty("toSpecified", toSpecified);
        return call("GetTransactionReportHTML", Request, application);
    }

    /**
     * Empty when the report was sent; otherwise the server's error text. A fault is thrown.
     */
    public String SendTransactionReportPDF(String accountID, String from, boolean fromSpecified, String to, boolean toSpecified, String email, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "SendTransactionReportPDF");
        Request.addProperty("accountID", accountID);
        Request.addProperty("from", from);
        Request.addProperty("fromSpecified", fromSpecified);
        Request.addProperty("to", to);
        Request.addProperty("toSpecified", toSpecified);
        Request.addProperty("email", email);
        return text(result("SendTransactionReportPDF", Request, application));
    }

    public void MarkPostRead(VectorString postIDs, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "MarkPostRead");
        Request.addProperty("postIDs", postIDs);
        result("MarkPostRead", Request, application);
    }

    public vClientPost GetPostDetail(String postID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetPostDetail");
        Request.addProperty("postID", postID);
        Object j = result("GetPostDetail", Request, application);
        return j == null ? null : new vClientPost((SoapObject) j);
    }

    public List<vClientPOI2> GetClientPOI(double latitude, double longitude, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetClientPOI");
        Request.addProperty("latitude", latitude);
        Request.addProperty("longitude", longitude);
        SoapObject j = (SoapObject) result("GetClientPOI", Request, application);
        List<vClientPOI2> pois = new ArrayList<vClientPOI2>();
        for (int i = 0; j != null && i < j.getPropertyCount(); i++)
            pois.add(new vClientPOI2((SoapObject) j.getProperty(i)));
        return pois;
    }

    public POIDetailHtml GetPOIDetailHtml(String poiID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetPOIDetailHtml");
        Request.addProperty("poiID", poiID);
        Object j = result("GetPOIDetailHtml", Request, application);
        return j == null ? null : new POIDetailHtml((SoapObject) j);
    }

    public String GetMLMTreeHTML(String personID, int mlmID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetMLMTreeHTML");
        Request.addProperty("personID", personID);
        Request.addProperty("mlmID", mlmID);
        return text(result("GetMLMTreeHTML", Request, application));
    }

    public String InviteToMLMLink(String email, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "InviteToMLMLink");
        Request.addProperty("email", email);
        return text(result("InviteToMLMLink", Request, application));
    }

    public String InviteToRenviFenLink(String email, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "InviteToRenviFenLink");
        Request.addProperty("email", email);
        return text(result("InviteToRenviFenLink", Request, application));
    }

    /**
     * The text to show as a QR code.
     */
    public String InviteToRenviFenQR(Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "InviteToRenviFenQR");
        return text(result("InviteToRenviFenQR", Request, application));
    }

    public String InviteToMLMQR(Application application, String mlmID) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "InviteToMLMQR");
        Request.addProperty("mlmID", mlmID);
        return text(result("InviteToMLMQR", Request, application));
    }

    public ConversionRateInfo GetFinalConversionRateInfo(Application application, int currencyID, double amount) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetFinalConversionRateInfo");
        Request.addProperty("currencyID", currencyID);
        Request.addProperty("amount", amount);
        Object j = result("GetFinalConversionRateInfo", Request, application);
        return j == null ? null : new ConversionRateInfo((SoapObject) j);
    }

    /**
     * The URL of the card payment page.
     */
    public String StartExchangeCreditByCreditCard(String accountID, double amount, double amountEur, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "StartExchangeCreditByCreditCard");
        Request.addProperty("accountID", accountID);
        Request.addProperty("amount", amount);
        Request.addProperty("amountEur", amountEur);
        return text(result("StartExchangeCreditByCreditCard", Request, application));
    }

    public boolean FinishRechargeCreditByCreditCard(String transactionID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "FinishRechargeCreditByCreditCard");
        Request.addProperty("transactionID", transactionID);
        return Boolean.parseBoolean(text(result("FinishRechargeCreditByCreditCard", Request, application)));
    }

    public boolean IsPayByCardEnabledByAccountId(String accountID, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "IsPayByCardEnabledByAccountId");
        Request.addProperty("accountID", accountID);
        return Boolean.parseBoolean(text(result("IsPayByCardEnabledByAccountId", Request, application)));
    }

    public VectorDepositInformation2 GetDepositInfo2(Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetDepositInfo2");
        Object j = result("GetDepositInfo2", Request, application);
        return new VectorDepositInformation2((SoapObject) j);
    }

    public InkasniQrResponse CreateIDQRImage(String accountNumber, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "CreateIDQRImage");
        Request.addProperty("accountNumber", accountNumber);
        Object j = result("CreateIDQRImage", Request, application);
        return j == null ? null : new InkasniQrResponse((SoapObject) j);
    }

    /**
     * bodyIn as it is: a SoapFault, or the response (property 0, when present, is a message).
     */
    public Object ValidateCheque(String payData, String password, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "ValidateCheque");
        Request.addProperty("payData", payData);
        Request.addProperty("password", password);
        return call("ValidateCheque", Request, application);
    }

    /**
     * bodyIn as it is: a SoapFault, or the response whose property 0 is a ReceiveChequeTo_V3Result.
     */
    public Object ReceiveChequeTo_V3(String payData, String type, String value, String description, String password, boolean autoConfirm, boolean sendNotification, Application application) throws Exception
    {
        return call("ReceiveChequeTo_V3", receiveRequest("ReceiveChequeTo_V3", payData, type, value, description, password, autoConfirm, sendNotification), application);
    }

    /**
     * bodyIn as it is: a SoapFault, or the response whose property 0 is the transaction id (long).
     */
    public Object ReceiveChequeTo_V2(String payData, String type, String value, String description, String password, boolean autoConfirm, boolean sendNotification, Application application) throws Exception
    {
        return call("ReceiveChequeTo_V2", receiveRequest("ReceiveChequeTo_V2", payData, type, value, description, password, autoConfirm, sendNotification), application);
    }

    /**
     * As ReceiveChequeTo_V3, for a Custom cheque whose amount the receiver enters.
     */
    public Object ReceiveCustomChequePaymentByQR(String payData, String type, String value, String description, String password, boolean autoConfirm, boolean sendNotification, double amount, Application application) throws Exception
    {
        SoapObject Request = receiveRequest("ReceiveCustomChequePaymentByQR", payData, type, value, description, password, autoConfirm, sendNotification);
        Request.addProperty("amount", amount);
        return call("ReceiveCustomChequePaymentByQR", Request, application);
    }

    /**
     * bodyIn as it is: a SoapFault, or the (empty) response.
     */
    public Object RefuseTransactions(VectorInt64 transactionIDs, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "RefuseTransactions");
        Request.addProperty("transactionIDs", transactionIDs);
        return call("RefuseTransactions", Request, application);
    }

    /**
     * bodyIn as it is: a SoapFault, or the (empty) response.
     */
    public Object ConfirmTransactions(VectorInt64 transactionIDs, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "ConfirmTransactions");
        Request.addProperty("transactionIDs", transactionIDs);
        return call("ConfirmTransactions", Request, application);
    }

    public List<vClientBonus> GetClientBonus(int skip, int take, Application application) throws Exception
    {
        SoapObject Request = new SoapObject(NAMESPACE, "GetClientBonus");
        Request.addProperty("skip", skip);
        Request.addProperty("take", take);
        SoapObject j = (SoapObject) result("GetClientBonus", Request, application);
        List<vClientBonus> bonuses = new ArrayList<vClientBonus>();
        for (int i = 0; j != null && i < j.getPropertyCount(); i++)
            bonuses.add(new vClientBonus((SoapObject) j.getProperty(i)));
        return bonuses;
    }

    /**
     * The request of the three receive operations. type is "accountnumber" or "email" and value
     * the account number or address the cheque goes to; autoConfirm false leaves the transfer
     * pending for ConfirmTransactions or RefuseTransactions.
     */
    private SoapObject receiveRequest(String op, String payData, String type, String value, String description, String password, boolean autoConfirm, boolean sendNotification)
    {
        SoapObject Request = new SoapObject(NAMESPACE, op);
        Request.addProperty("payData", payData);
        Request.addProperty("type", type);
        Request.addProperty("value", value);
        Request.addProperty("description", description);
        Request.addProperty("password", password);
        Request.addProperty("autoConfirm", autoConfirm);
        Request.addProperty("sendNotification", sendNotification);
        return Request;
    }

    /**
     * The first property of the reply (the OpResult), or null when the reply has none. A fault is
     * thrown as MySOAPException.
     */
    private Object result(String op, SoapObject Request, Application application) throws Exception
    {
        Object response = call(op, Request, application);
        if (response instanceof SoapFault) {
            SoapFault myFault = (SoapFault) response;
            throw new MySOAPException(myFault.faultstring, myFault.faultcode);
        }
        SoapObject _rc = (SoapObject) response;
        return _rc.getPropertyCount() > 0 ? _rc.getProperty(0) : null;
    }

    /**
     * The text of a scalar result; "" for none (an empty element arrives as an empty SoapObject).
     */
    private static String text(Object j)
    {
        if (j != null && j.getClass().equals(SoapPrimitive.class))
            return j.toString();
        else if (j instanceof String)
            return (String) j;
        return "";
    }

    /**
     * Sends Request as operation op with the session headers and returns envelope.bodyIn: the
     * response as a SoapObject, or a SoapFault. A transport failure is tried once more, as in
     * GuestManager, then thrown.
     */
    private Object call(String op, SoapObject Request, Application application) throws Exception
    {
        TokenSync.CheckTokenValidation(application);
        List<HeaderProperty> headers = new ArrayList<HeaderProperty>();
        headers.add(new HeaderProperty("Cookie", ".CAAUSGEX=" + MyApplication.Ticket));
        headers.add(new HeaderProperty("User-Agent", DeviceHelpers.getVersionInfo(application)));

        for (int count = 1; ; count++) {
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.implicitTypes = true;
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE transport = new HttpTransportSE(url, timeOut);
            try {
                transport.call(NAMESPACE + "IMainManager/" + op, envelope, headers);
                return envelope.bodyIn;
            } catch (IOException e) {
                e.printStackTrace();
                if (count >= 2)
                    throw e;
            }
        }
    }
}
