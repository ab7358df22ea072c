/*
 * handle routes each request by the end of its path, and the SOAP, OData and card handlers all
 * work on the shared State under the server's lock, as the test helpers do. For a SOAP call, the
 * first element of soap:Body names the operation, and guest or main runs it. An X result is
 * wrapped as opResponse/opResult, and a Fault thrown on the way is sent back as an HTTP 500
 * soap:Fault. IMainManager calls need a ticket that ticket() issued, sent in the .CAAUSGEX cookie.
 * Cheques pass source() before receive() records a pending Transfer and marks the cheque used, and
 * apply() then moves the money. A card top-up runs from startRecharge through the /card pages to
 * finishRecharge, which credits the account once.
 */
package backend;

import backend.State.Account;
import backend.State.Bonus;
import backend.State.ChequeBook;
import backend.State.Currency;
import backend.State.Draft;
import backend.State.Person;
import backend.State.Post;
import backend.State.Recharge;
import backend.State.Transfer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the app's backend, which can't be had here. Serves on this machine:
 * {base}/{loc}/Guest/GuestManager.svc/soap (SOAP 1.1, IGuestManager), {base}/{loc}/Client/
 * MainManager.svc/soap (SOAP 1.1, IMainManager, session cookie .CAAUSGEX=ticket),
 * {base}/{loc}/Client/MainViewer.svc/vClientPost (OData JSON), and a plain card payment page
 * (/card/pay) whose return page ({web}card/return) is what RechargeCreditActivity waits for.
 * Replies are shaped like WCF's; every answer is computed from the State and the request.
 */
public class Server {
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String TNS = "http://tempuri.org/";
    static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
    static final String TIME = "yyyy-MM-dd'T'HH:mm:ss";

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String seedPath;
    private State st;
    private final SecureRandom random = new SecureRandom();
    /** Signs the ID QR codes (they are never received as cheques). */
    private final byte[] serverKey = new byte[32];
    /** The app's web address (Globals.URL_WEB_MAIN) for the links handed out; null = baseUrl()/. */
    public volatile String webUrl;

    private Server(int port, String seedPath) throws IOException {
        this.seedPath = seedPath;
        st = State.load(seedPath);
        random.nextBytes(serverKey);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
    }

    /** Starts the server on port (0 = a free one) with the state read from seedPath. */
    public static Server start(int port, String seedPath) throws IOException {
        Server s = new Server(port, seedPath);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT, what the app's renvifen.url.main should be. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Arguments: port (default 8080), seed file (default stubs/server/seed.json). Runs until killed. */
    public static void main(String[] args) throws IOException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server/seed.json");
        System.err.println("[backend] serving " + s.baseUrl());
    }

    /** Puts the state back to the seed (tests start each from there). */
    public synchronized void reset() throws IOException {
        st = State.load(seedPath);
    }

    // ---- for tests: read the state ----

    /** The balance of the account with this number, or null. */
    public synchronized BigDecimal balance(long accountNumber) {
        Account a = st.accountByNumber(accountNumber);
        return a == null ? null : a.balance;
    }

    public synchronized List<Transfer> transfers() {
        return new ArrayList<>(st.transfers);
    }

    /** The last activation code sent to this phone number, or to the phone of this e-mail's registration. */
    public synchronized String lastActivationCode(String phoneOrEmail) {
        Person p = st.personByEmail(phoneOrEmail);
        String phone = p != null ? p.phone : phoneOrEmail;
        for (int i = st.sentCodes.size() - 1; i >= 0; i--)
            if (st.sentCodes.get(i).phone.equals(phone))
                return st.sentCodes.get(i).code;
        return null;
    }

    public synchronized List<State.Report> reports() {
        return new ArrayList<>(st.reports);
    }

    /** Lets a sign-in stand-in's token stand for this identity (GetLoginOAuthTicketMobile). */
    public synchronized void addOAuthToken(String provider, String token, String userId, String email, String name) {
        State.OAuthToken t = new State.OAuthToken();
        t.provider = provider;
        t.token = token;
        t.userId = userId;
        t.email = email;
        t.name = name;
        st.oauthTokens.add(t);
    }

    /** What the ID QR of the account with this number encodes (CreateIDQRImage shows it as a PNG). */
    public synchronized String idQrUrl(long accountNumber) {
        Account a = st.accountByNumber(accountNumber);
        return web() + "idq/?p=" + Cheque.encode(System.currentTimeMillis(), -1, a.number, a.currencyId, 0, 0, serverKey);
    }

    /** Anything else a test needs, read under the server's lock. */
    public synchronized <T> T query(Function<State, T> f) {
        return f.apply(st);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] seg = path.split("/");
            String loc = seg.length > 1 ? seg[1] : "";
            if (path.endsWith("/Guest/GuestManager.svc/soap"))
                soap(ex, "GuestManager", loc);
            else if (path.endsWith("/Client/MainManager.svc/soap"))
                soap(ex, "MainManager", loc);
            else if (path.endsWith("/Client/MainViewer.svc/vClientPost"))
                odataPosts(ex);
            else if (path.startsWith("/card/"))
                card(ex, path);
            else
                send(ex, 404, "text/plain", "Not found: " + path);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "Internal error: " + e);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** The query's parameters, or a POSTed form's. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = "POST".equals(ex.getRequestMethod()) ? new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
                : ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0)
                    q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return q;
    }

    private String web() {
        String w = webUrl;
        return w != null ? (w.endsWith("/") ? w : w + "/") : baseUrl() + "/";
    }

    // ---- SOAP ----

    static class Fault extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** code "Client"/"Server" becomes s:code, any other a:code (MultiPlatbaActivity looks for "chequePasswordInvalid"). */
    static Fault fault(String code, String message) {
        return new Fault(code, message);
    }

    /** The request's parameters: the op element's children by local name. */
    static class Req {
        final Element op;

        Req(Element op) {
            this.op = op;
        }

        Element el(String name) {
            for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element && name.equals(n.getLocalName()))
                    return (Element) n;
            return null;
        }

        /** The text, null when missing or nil. */
        String s(String name) {
            Element e = el(name);
            if (e == null || "true".equals(e.getAttributeNS(XSI, "nil")))
                return null;
            return e.getTextContent().trim();
        }

        String need(String name) {
            String v = s(name);
            if (v == null || v.isEmpty())
                throw fault("Client", "The parameter " + name + " is required.");
            return v;
        }

        long l(String name) {
            try {
                return Long.parseLong(need(name));
            } catch (NumberFormatException e) {
                throw fault("Client", "The parameter " + name + " is not a number.");
            }
        }

        int i(String name) {
            return (int) l(name);
        }

        BigDecimal dec(String name) {
            try {
                return new BigDecimal(need(name));
            } catch (NumberFormatException e) {
                throw fault("Client", "The parameter " + name + " is not a number.");
            }
        }

        boolean b(String name) {
            return "true".equalsIgnoreCase(s(name));
        }

        /** The texts of an array parameter's items. */
        List<String> list(String name) {
            List<String> l = new ArrayList<>();
            Element e = el(name);
            for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling())
                if (n instanceof Element)
                    l.add(n.getTextContent().trim());
            return l;
        }
    }

    /** Element content written in order: add(name, value) with a scalar, an X, or null (nil). */
    static class X {
        final StringBuilder sb = new StringBuilder();

        X add(String name, Object v) {
            if (v == null) {
                sb.append('<').append(name).append(" i:nil=\"true\"/>");
                return this;
            }
            sb.append('<').append(name).append('>');
            sb.append(v instanceof X ? ((X) v).sb : esc(text(v)));
            sb.append("</").append(name).append('>');
            return this;
        }
    }

    static String text(Object v) {
        return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : String.valueOf(v);
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private void soap(HttpExchange ex, String service, String loc) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain", "POST a SOAP 1.1 envelope");
            return;
        }
        String op;
        Object result;
        try {
            Element body = null, call = null;
            try {
                DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
                f.setNamespaceAware(true);
                Element env = f.newDocumentBuilder().parse(ex.getRequestBody()).getDocumentElement();
                for (Node n = env.getFirstChild(); n != null; n = n.getNextSibling())
                    if (n instanceof Element && "Body".equals(n.getLocalName()))
                        body = (Element) n;
                for (Node n = body == null ? null : body.getFirstChild(); n != null && call == null; n = n.getNextSibling())
                    if (n instanceof Element)
                        call = (Element) n;
            } catch (Exception e) {
                throw fault("Client", "The request is not a SOAP envelope: " + e.getMessage());
            }
            if (call == null)
                throw fault("Client", "The request's Body is empty.");
            op = call.getLocalName();
            System.err.println("[backend] " + service + " " + op);
            Req r = new Req(call);
            synchronized (this) {
                result = service.equals("GuestManager") ? guest(op, r) : main(op, r, session(ex), loc);
            }
        } catch (RuntimeException e) {
            if (!(e instanceof Fault))
                e.printStackTrace();
            Fault f = e instanceof Fault ? (Fault) e : fault("Server", "Internal error: " + e);
            String code = f.code.equals("Client") || f.code.equals("Server") ? "s:" + f.code : "a:" + f.code;
            send(ex, 500, "text/xml", "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><s:Fault><faultcode xmlns:a=\"" + TNS
                    + "\">" + code + "</faultcode><faultstring xml:lang=\"en-US\">" + esc(f.getMessage())
                    + "</faultstring></s:Fault></s:Body></s:Envelope>");
            return;
        }
        StringBuilder sb = new StringBuilder("<s:Envelope xmlns:s=\"" + ENV + "\" xmlns:i=\"" + XSI + "\"><s:Body><");
        sb.append(op).append("Response xmlns=\"").append(TNS).append("\">");
        if (result != null)
            sb.append('<').append(op).append("Result>")
                    .append(result instanceof X ? ((X) result).sb : esc(text(result)))
                    .append("</").append(op).append("Result>");
        sb.append("</").append(op).append("Response></s:Body></s:Envelope>");
        send(ex, 200, "text/xml", sb.toString());
    }

    /** The person of the request's .CAAUSGEX cookie; a fault when it is missing or expired. */
    private Person session(HttpExchange ex) {
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        Matcher m = Pattern.compile("\\.CAAUSGEX=([^;\\s]*)").matcher(cookie == null ? "" : cookie);
        State.Ticket t = m.find() ? st.tickets.get(m.group(1)) : null;
        if (t == null || t.expires < System.currentTimeMillis())
            throw fault("sessionExpired", "You are not signed in or the session has expired. Sign in again.");
        return st.person(t.personId);
    }

    private String ticket(Person p) {
        long now = System.currentTimeMillis();
        st.tickets.values().removeIf(t -> t.expires < now);
        State.Ticket t = new State.Ticket();
        t.personId = p.id;
        t.expires = now + st.ticketLifeMinutes * 60_000L;
        String v = hex(16);
        st.tickets.put(v, t);
        return v;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b)
            sb.append(String.format("%02X", x));
        return sb.toString();
    }

    // ---- IGuestManager ----

    private Object guest(String op, Req r) {
        switch (op) {
            case "GetCurrencies": {
                X list = new X();
                for (Currency c : st.currencies)
                    list.add("Currency", new X().add("Code", c.code).add("ID", c.id).add("Name", c.name).add("Symbol", c.symbol));
                return list;
            }
            case "GetCountries": {
                X list = new X();
                for (State.Country c : st.countries)
                    list.add("Countries", new X().add("Code2", c.code2).add("Code3", c.code3).add("CurrencyID", c.currencyId)
                            .add("DefaultLanguage", c.language).add("ID", c.id).add("Name", c.name).add("PhonePreffix", c.phonePrefix));
                return list;
            }
            case "GetLoginTicket":
                return ticket(login(r.s("userName"), r.s("password")));
            case "GetLoginTicketDevice": {
                Person p = st.personByEmail(r.need("userName"));
                ChequeBook b = st.book(r.i("deviceID"));
                if (p == null || !p.active || b == null || !b.active || !b.personId.equals(p.id)
                        || b.deviceId != null && !b.deviceId.equals(r.s("deviceToken")))
                    throw fault("Client", "This device is not registered for " + r.s("userName") + ". Sign in again.");
                return ticket(p);
            }
            case "InitialDevice_V2":
                return device(login(r.s("email"), r.s("password")), r.s("mobileDeviceID"), r);
            case "InitialDevice_V2OAuth":
                return device(oauthPerson(r.s("provider"), r.s("token")), r.s("deviceFriendlyID"), r);
            case "GetLoginOAuthTicketMobile":
                return ticket(oauthPerson(r.s("provider"), r.s("token")));
            case "RegisterPersonalAccountMobileV2":
                return register(r);
            case "SendActivationCode": {
                Person p = registration(r.s("token"));
                String phone = r.need("phone").replace(" ", "");
                if (!phone.matches("\\+?[0-9]{6,15}"))
                    throw fault("Client", "The phone number " + phone + " is not valid.");
                p.phone = phone;
                p.activationCode = String.format("%06d", random.nextInt(1_000_000));
                p.codeVerified = false;
                State.Sms sms = new State.Sms();
                sms.phone = phone;
                sms.code = p.activationCode;
                st.sentCodes.add(sms);
                return null;
            }
            case "VerifyActivationCode": {
                Person p = registration(r.s("token"));
                if (p.activationCode == null || !p.activationCode.equals(r.s("code")))
                    throw fault("activationCodeInvalid", "The activation code is not valid.");
                p.codeVerified = true;
                return true;
            }
            case "ActivatePerson":
                return activate(r);
            case "GetMLMId": {
                String id = r.s("externaluserID");
                for (Person p : st.persons) {
                    boolean match = p.id.equals(id);
                    for (State.Login l : p.logins)
                        match |= id != null && id.equals(l.userId);
                    if (match)
                        return p.mlmId;
                }
                throw fault("Client", "No user has the id " + id + ".");
            }
            case "GetQRPaymentDraftInfo": {
                Draft d = draft(r.s("QRPaymentDraftID"));
                Account a = st.account(d.accountId);
                return new X().add("Amount", d.amount).add("Currency", st.currency(a.currencyId).code)
                        .add("OrderNumber", d.orderNumber).add("State", d.state == 0 ? "Open" : "Paid")
                        .add("OrderDescription", d.description).add("TargetName", accountName(a));
            }
            default:
                throw fault("Client", "The operation IGuestManager/" + op + " is not served.");
        }
    }

    private Person login(String email, String password) {
        Person p = email == null ? null : st.personByEmail(email);
        if (p == null || p.password == null || p.password.isEmpty() || !p.password.equals(password))
            throw fault("Client", "Wrong e-mail or password.");
        if (!p.active)
            throw fault("Client", "The account of " + email + " is not activated yet.");
        return p;
    }

    /** The active person linked to the identity the sign-in token stands for. */
    private Person oauthPerson(String provider, String token) {
        State.OAuthToken id = null;
        for (State.OAuthToken t : st.oauthTokens)
            if (t.provider.equalsIgnoreCase(provider) && t.token.equals(token))
                id = t;
        if (id == null)
            throw fault("Client", "The " + provider + " sign-in is not valid.");
        for (Person p : st.persons)
            for (State.Login l : p.logins)
                if (p.active && l.provider.equalsIgnoreCase(provider) && (l.userId != null && !l.userId.isEmpty()
                        ? l.userId.equals(id.userId) : l.email != null && l.email.equalsIgnoreCase(id.email)))
                    return p;
        throw fault("externalLoginNotFound", "ExternalLogin not found.");
    }

    /** A new cheque book for the person's device: InitialDevice's text as DeviceInit cuts it. */
    private String device(Person p, String deviceId, Req r) {
        if (r.b("oldBookIDSpecified")) {
            ChequeBook old = st.book(r.i("oldBookID"));
            if (old != null && old.personId.equals(p.id))
                old.active = false;
        }
        ChequeBook b = new ChequeBook();
        b.id = (int) st.nextId++;
        b.personId = p.id;
        b.key = hex(32);
        b.iv = hex(16);
        b.deviceId = deviceId;
        b.description = r.s("description");
        st.chequeBooks.add(b);
        return "<chequeBookID>" + b.id + "</chequeBookID><iv>" + b.iv + "</iv><key>" + b.key + "</key>";
    }

    private String register(Req r) {
        String email = r.need("email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
            throw fault("Client", "The e-mail address " + email + " is not valid.");
        String first = r.s("firstName"), last = r.s("lastName");
        if (first == null || first.isEmpty() || last == null || last.isEmpty())
            throw fault("Client", "Enter your first and last name.");
        Person p = st.personByEmail(email);
        if (p != null && p.active)
            throw fault("emailExists", "The e-mail address " + email + " is already registered.");
        if (p == null) {
            p = new Person();
            p.id = UUID.randomUUID().toString();
            st.persons.add(p);
        }
        p.email = email;
        p.firstName = first;
        p.lastName = last;
        p.language = r.s("language");
        Currency c = st.currency((int) parseLong(r.s("currency")));
        p.currencyId = c != null ? c.id : st.currencies.get(0).id;
        p.regToken = UUID.randomUUID().toString();
        p.activationCode = null;
        p.codeVerified = false;
        p.logins.clear();
        String provider = r.s("provider");
        if (provider != null && !provider.isEmpty()) {
            State.Login l = new State.Login();
            l.provider = provider;
            l.userId = r.s("externalUserId");
            l.email = email;
            p.logins.add(l);
        }
        for (State.Invitation i : st.invitations) {
            Person from = st.person(i.personId);
            if (i.mlm && email.equalsIgnoreCase(i.email) && from != null && from.mlmId > 0)
                p.mlmParentId = from.mlmId;
        }
        return p.regToken;
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Person registration(String token) {
        for (Person p : st.persons)
            if (!p.active && p.regToken != null && p.regToken.equals(token))
                return p;
        throw fault("Client", "The registration was not found or is already finished.");
    }

    private X activate(Req r) {
        Person p = registration(r.s("token"));
        if (!p.codeVerified)
            throw fault("Client", "Verify the activation code first.");
        String password = r.s("password");
        if (password == null || password.isEmpty()) {
            if (p.logins.isEmpty())
                throw fault("Client", "Enter a password.");
            password = null;
        } else if (password.length() < 6 || !password.matches(".*[0-9].*") || !password.matches(".*[a-zA-Z].*"))
            throw fault("Client", "The password needs at least 6 characters with a letter and a digit.");
        if (r.s("firstName") != null && !r.s("firstName").isEmpty())
            p.firstName = r.s("firstName");
        if (r.s("lastName") != null && !r.s("lastName").isEmpty())
            p.lastName = r.s("lastName");
        p.password = password;
        p.active = true;
        p.regToken = null;
        if (p.mlmParentId > 0)
            p.mlmId = (int) st.nextId++;
        Account a = newAccount(p, p.currencyId);
        post(p.id, 0, "Welcome", "<p>Welcome, " + esc(p.displayName()) + ". Your account " + a.number + " is ready.</p>");
        return new X().add("AccountID", a.id).add("AccountNumber", a.number).add("Amount", a.balance)
                .add("CurrencyID", a.currencyId);
    }

    private Account newAccount(Person p, int currencyId) {
        long number = 1000000001L;
        for (Account a : st.accounts)
            number = Math.max(number, a.number + 1);
        Account a = new Account();
        a.id = UUID.randomUUID().toString();
        a.personId = p.id;
        a.number = number;
        a.currencyId = currencyId;
        a.balance = new BigDecimal("0.00");
        st.accounts.add(a);
        return a;
    }

    private void post(String personId, int type, String title, String html) {
        Post p = new Post();
        p.id = UUID.randomUUID().toString();
        p.personId = personId;
        p.created = State.now();
        p.type = type;
        p.title = title;
        p.message = html;
        st.posts.add(p);
    }

    private Draft draft(String id) {
        for (Draft d : st.drafts)
            if (d.id.equals(id))
                return d;
        throw fault("Client", "The payment " + id + " was not found.");
    }

    private String accountName(Account a) {
        return a.name != null ? a.name : st.person(a.personId).displayName();
    }

    // ---- IMainManager ----

    private Object main(String op, Req r, Person me, String loc) {
        switch (op) {
            case "GetBaseInfo": {
                X accounts = new X();
                for (Account a : st.accountsOf(me.id))
                    accounts.add("UserInformationAccount", accountX(a, me));
                int unread = 0;
                for (Post p : st.posts)
                    if (p.personId.equals(me.id) && p.state == 0)
                        unread++;
                return new X().add("Accounts", accounts).add("DisplayName", me.displayName()).add("ID", me.id)
                        .add("NewTicket", ticket(me)).add("Roles", new X().add("string", "Client"))
                        .add("TicketLife", st.ticketLifeMinutes).add("TicketLifeSpecified", true)
                        .add("UnreadPostCount", unread).add("UnreadPostCountSpecified", true).add("UserName", me.email);
            }
            case "AddAccount": {
                self(me, r.s("personID"));
                String from = r.s("accountID");
                if (from != null && !from.isEmpty())
                    mine(me, from);
                Currency c = st.currency(r.i("currencyID"));
                if (c == null)
                    throw fault("Client", "The currency " + r.s("currencyID") + " is not offered.");
                for (Account a : st.accountsOf(me.id))
                    if (a.currencyId == c.id)
                        throw fault("Client", "You already have an account in " + c.code + ".");
                return newAccount(me, c.id).id;
            }
            case "UpdatePersonLanguage":
                self(me, r.s("personID"));
                me.language = r.need("language");
                return null;
            case "GetClientTransactions": {
                Account a = mine(me, r.s("accountID"));
                List<Transfer> list = transfersOf(a);
                int skip = Math.max(0, r.i("skip")), take = Math.max(0, r.i("take"));
                X items = new X();
                for (Transfer t : list.subList(Math.min(skip, list.size()), Math.min(skip + take, list.size())))
                    items.add("vClientTransferXDisponentDetail", transferX(t, a, me));
                return items;
            }
            case "GetClientTransactionDetail": {
                Account a = mine(me, r.s("accountID"));
                String id = r.s("transactionID");
                for (Transfer t : transfersOf(a))
                    if (t.guid.equals(id) || String.valueOf(t.id).equals(id))
                        return transferX(t, a, me);
                throw fault("Client", "The transaction " + id + " was not found.");
            }
            case "GetTransactionReportHTML":
                return reportHtml(mine(me, r.s("accountID")), r.s("from"), r.s("to"));
            case "SendTransactionReportPDF": {
                Account a = mine(me, r.s("accountID"));
                String html = reportHtml(a, r.s("from"), r.s("to"));
                String email = r.s("email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                    return "The e-mail address " + email + " is not valid.";
                State.Report rep = new State.Report();
                rep.accountId = a.id;
                rep.email = email;
                rep.from = r.s("from");
                rep.to = r.s("to");
                rep.sent = State.now();
                rep.html = html;
                st.reports.add(rep);
                return "";
            }
            case "MarkPostRead":
                for (String id : r.list("postIDs"))
                    for (Post p : st.posts)
                        if (p.id.equals(id) && p.personId.equals(me.id))
                            p.state = 1;
                return null;
            case "GetPostDetail": {
                String id = r.s("postID");
                for (Post p : st.posts)
                    if (p.id.equals(id) && p.personId.equals(me.id))
                        return new X().add("Created", p.created).add("CreatedSpecified", true).add("ID", p.id)
                                .add("Message", p.message).add("Owner", p.personId).add("State", p.state)
                                .add("StateSpecified", true).add("Title", p.title).add("Type", p.type).add("TypeSpecified", true);
                throw fault("Client", "The message " + id + " was not found.");
            }
            case "GetClientPOI":
                return pois(r.dec("latitude").doubleValue(), r.dec("longitude").doubleValue());
            case "GetPOIDetailHtml": {
                String id = r.s("poiID");
                for (State.Shop s : st.shops)
                    if (s.id.equals(id))
                        return new X().add("Html", s.html != null ? s.html : "<h2>" + esc(s.name) + "</h2><p>" + esc(s.address) + "</p>")
                                .add("Latitude", s.latitude).add("LatitudeSpecified", true)
                                .add("Longitude", s.longitude).add("LongitudeSpecified", true).add("Name", s.name);
                throw fault("Client", "The shop " + id + " was not found.");
            }
            case "GetMLMTreeHTML": {
                self(me, r.s("personID"));
                if (me.mlmId <= 0 || me.mlmId != r.i("mlmID"))
                    throw fault("Client", "You are not a member of the network " + r.s("mlmID") + ".");
                return "<html><body><ul>" + mlmTree(me) + "</ul></body></html>";
            }
            case "InviteToMLMLink":
                return invite(me, true, r.s("email"), loc);
            case "InviteToRenviFenLink":
                return invite(me, false, r.s("email"), loc);
            case "InviteToRenviFenQR":
                return invite(me, false, null, loc);
            case "InviteToMLMQR":
                if (me.mlmId != r.i("mlmID"))
                    throw fault("Client", "You are not a member of the network " + r.s("mlmID") + ".");
                return invite(me, true, null, loc);
            case "GetFinalConversionRateInfo": {
                BigDecimal[] eur = toEur(r.i("currencyID"), r.dec("amount"));
                return new X().add("ConversionRate", st.currency(r.i("currencyID")).rateToEur).add("FinalAmount", eur[0].add(eur[1]))
                        .add("FinalFee", eur[1]).add("FinalFeeType", "Percent");
            }
            case "StartExchangeCreditByCreditCard":
                return startRecharge(mine(me, r.s("accountID")), r.dec("amount"), r.dec("amountEur"));
            case "FinishRechargeCreditByCreditCard":
                return finishRecharge(me, r.s("transactionID"));
            case "IsPayByCardEnabledByAccountId":
                return st.currency(mine(me, r.s("accountID")).currencyId).cardEnabled;
            case "GetDepositInfo2": {
                X list = new X();
                for (Account a : st.accountsOf(me.id)) {
                    Currency c = st.currency(a.currencyId);
                    X data = new X();
                    for (String lang : new String[]{"en-GB", "sk-SK"})
                        data.add("DepositInformationData", new X().add("Html", depositHtml(a, lang)).add("language", lang));
                    list.add("DepositInformation2", new X().add("Data", data).add("IBAN", c.depositIban).add("Reference", String.valueOf(a.number)));
                }
                return list;
            }
            case "CreateIDQRImage": {
                Account a = st.accountByNumber(parseLong(r.s("accountNumber")));
                if (a == null || !a.personId.equals(me.id))
                    throw fault("Client", "The account " + r.s("accountNumber") + " is not yours.");
                return new X().add("Base64Image", qrPng(idQrUrl(a.number)));
            }
            case "ValidateCheque":
                source(Cheque.decode(r.s("payData")), r.s("password"), true);
                return null;
            case "ReceiveChequeTo_V3": {
                Transfer t = receive(me, r, false);
                return new X().add("IDGuid", t.guid).add("IDlong", t.state == 1 ? t.id : 0).add("IDlongSpecified", true);
            }
            case "ReceiveChequeTo_V2":
                return receive(me, r, false).id;
            case "ReceiveCustomChequePaymentByQR": {
                Transfer t = receive(me, r, true);
                return new X().add("IDGuid", t.guid).add("IDlong", t.state == 1 ? t.id : 0).add("IDlongSpecified", true);
            }
            case "ConfirmTransactions":
                for (Transfer t : pendingFor(me, r.list("transactionIDs")))
                    apply(t);
                return null;
            case "RefuseTransactions":
                for (Transfer t : pendingFor(me, r.list("transactionIDs"))) {
                    t.state = 2;
                    t.processed = State.now();
                    st.usedCheques.remove(t.cheque);
                }
                return null;
            case "GetClientBonus": {
                List<Bonus> list = new ArrayList<>();
                for (Bonus b : st.bonuses)
                    if (b.personId.equals(me.id))
                        list.add(b);
                int skip = Math.max(0, r.i("skip")), take = Math.max(0, r.i("take"));
                X items = new X();
                for (Bonus b : list.subList(Math.min(skip, list.size()), Math.min(skip + take, list.size())))
                    items.add("vClientBonus", new X().add("Amount", b.amount).add("CurrencyID", b.currencyId).add("DisponentID", b.personId)
                            .add("ID", b.id).add("Number", b.number).add("PartnerName", b.partnerName).add("TypeID", b.typeId));
                return items;
            }
            default:
                throw fault("Client", "The operation IMainManager/" + op + " is not served.");
        }
    }

    private static void self(Person me, String personId) {
        if (!me.id.equals(personId))
            throw fault("Client", "Access denied to the person " + personId + ".");
    }

    private Account mine(Person me, String accountId) {
        Account a = accountId == null ? null : st.account(accountId);
        if (a == null || !a.personId.equals(me.id))
            throw fault("Client", "The account " + accountId + " is not yours.");
        return a;
    }

    private X accountX(Account a, Person me) {
        Currency c = st.currency(a.currencyId);
        X deposit = new X().add("Html", depositHtml(a, "en-GB")).add("IBAN", c.depositIban).add("Reference", String.valueOf(a.number));
        return new X().add("Amount", a.balance).add("AmountSpecified", true).add("BonusAccountID", a.id)
                .add("BonusAccountType", 0).add("BonusAccountTypeSpecified", true).add("ConversionRateToEUR", c.rateToEur)
                .add("Currency", c.code).add("CurrencyID", c.id).add("CurrencyIDSpecified", true).add("DepositInformation", deposit)
                .add("DisplayName", a.name != null ? a.name : me.displayName() + " " + c.code).add("ID", a.id)
                .add("Number", a.number).add("Owner", me.displayName()).add("Role", "Owner").add("Type", "Personal")
                .add("TypeID", 1).add("TypeIDSpecified", true);
    }

    private String depositHtml(Account a, String lang) {
        String iban = st.currency(a.currencyId).depositIban;
        return lang.startsWith("sk")
                ? "<p>Pošlite bankový prevod na účet <b>" + iban + "</b> s referenciou <b>" + a.number + "</b>.</p>"
                : "<p>Send a bank transfer to <b>" + iban + "</b> with the reference <b>" + a.number + "</b>.</p>";
    }

    /** The account's transfers, newest first. */
    private List<Transfer> transfersOf(Account a) {
        List<Transfer> list = new ArrayList<>();
        for (Transfer t : st.transfers)
            if (a.id.equals(t.toAccountId) || a.id.equals(t.fromAccountId))
                list.add(t);
        list.sort(Comparator.comparing((Transfer t) -> t.created).thenComparing(t -> t.id).reversed());
        return list;
    }

    private X transferX(Transfer t, Account a, Person me) {
        boolean in = a.id.equals(t.toAccountId);
        Account src = t.fromAccountId == null ? null : st.account(t.fromAccountId);
        Account dst = st.account(t.toAccountId);
        Bonus bonus = null;
        for (Bonus b : st.bonuses)
            if (b.id.equals(t.fromBonusId))
                bonus = b;
        String srcDisplay = src != null ? String.valueOf(src.number) : bonus != null ? String.valueOf(bonus.number) : null;
        String partner = !in ? accountName(dst) : src != null ? accountName(src) : bonus != null ? bonus.partnerName
                : t.type == 2 ? "Card payment" : "Bank transfer";
        return new X().add("AccountID", a.id).add("Amount", t.amount).add("AmountSpecified", true)
                .add("Created", t.created).add("CreatedSpecified", true).add("Currency", st.currency(t.currencyId).code)
                .add("CurrencyID", t.currencyId).add("Description", t.description)
                .add("DestinationAccountDisplay", String.valueOf(dst.number)).add("DestinationAccountID", dst.id)
                .add("DestinationNumber", dst.number).add("DestinationNumberSpecified", true)
                .add("DisponentID", me.id).add("DisponentType", 1).add("DisponentTypeSpecified", true)
                .add("Fee", new BigDecimal("0.00")).add("FeeSpecified", true).add("ID", t.guid).add("ID2", t.id)
                .add("ID2Specified", true).add("PartnerName", partner).add("Processed", t.processed)
                .add("ProcessedSpecified", t.processed != null).add("SignedAmount", in ? t.amount : t.amount.negate())
                .add("SignedAmountSpecified", true).add("SourceAccountDisplay", srcDisplay)
                .add("SourceAccountID", src != null ? src.id : null).add("SourceNumber", src != null ? src.number : null)
                .add("SourceNumberSpecified", src != null).add("State", t.state).add("StateSpecified", true)
                .add("TransactionType", t.type).add("TransactionTypeSpecified", true);
    }

    private static long time(String s, String name) {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(s).getTime();
        } catch (Exception e) {
            throw fault("Client", "The " + name + " time " + s + " is not valid.");
        }
    }

    /** The account's done transfers between from and to (inclusive) with their totals. */
    private String reportHtml(Account a, String from, String to) {
        long f = time(from, "start"), t = time(to, "end");
        if (f > t)
            throw fault("Client", "The start of the period is after its end.");
        Currency c = st.currency(a.currencyId);
        BigDecimal credit = new BigDecimal("0.00"), debit = credit;
        StringBuilder rows = new StringBuilder();
        List<Transfer> list = transfersOf(a);
        java.util.Collections.reverse(list);
        for (Transfer tr : list) {
            long when = time(tr.processed != null ? tr.processed : tr.created, "transfer");
            if (tr.state != 1 || when < f || when > t)
                continue;
            boolean in = a.id.equals(tr.toAccountId);
            if (in)
                credit = credit.add(tr.amount);
            else
                debit = debit.add(tr.amount);
            rows.append("<tr><td>").append(tr.processed != null ? tr.processed : tr.created).append("</td><td>")
                    .append(esc(tr.description == null ? "" : tr.description)).append("</td><td align=\"right\">")
                    .append(in ? "" : "-").append(tr.amount.toPlainString()).append("</td></tr>");
        }
        return "<html><body><h3>" + a.number + " (" + c.code + ")</h3><p>" + esc(from) + " - " + esc(to) + "</p>"
                + "<table><tr><th>Date</th><th>Description</th><th>Amount</th></tr>" + rows + "</table>"
                + "<p>Credit: " + credit.toPlainString() + " " + c.code + "<br/>Debit: " + debit.toPlainString() + " " + c.code
                + "<br/>Balance: " + a.balance.toPlainString() + " " + c.code + "</p></body></html>";
    }

    private X pois(double lat, double lon) {
        List<State.Shop> shops = new ArrayList<>();
        for (State.Shop s : st.shops)
            if (s.state == 1)
                shops.add(s);
        boolean here = lat != 0 || lon != 0;
        Function<State.Shop, Double> dist = s -> here ? km(lat, lon, s.latitude, s.longitude) : 0.0;
        shops.sort(Comparator.comparing(dist));
        X items = new X();
        for (State.Shop s : shops)
            items.add("vClientPOI2", new X().add("Address", s.address).add("Bonus", s.bonus).add("BonusSpecified", true)
                    .add("Description", s.description).add("Distance", dist.apply(s)).add("DistanceSpecified", here)
                    .add("ID", s.id).add("Latitude", s.latitude).add("LatitudeSpecified", true).add("Longitude", s.longitude)
                    .add("LongitudeSpecified", true).add("Name", s.name).add("State", s.state).add("StateSpecified", true)
                    .add("WebSite", s.webSite));
        return items;
    }

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return Math.round(2 * 6371 * Math.asin(Math.sqrt(h)) * 1000) / 1000.0;
    }

    private String mlmTree(Person p) {
        StringBuilder sb = new StringBuilder("<li>" + esc(p.displayName()) + " (" + p.mlmId + ")");
        StringBuilder kids = new StringBuilder();
        for (Person c : st.persons)
            if (c.mlmId > 0 && c.mlmParentId == p.mlmId && c != p)
                kids.append(mlmTree(c));
        if (kids.length() > 0)
            sb.append("<ul>").append(kids).append("</ul>");
        return sb.append("</li>").toString();
    }

    private String invite(Person me, boolean mlm, String email, String loc) {
        if (mlm && me.mlmId <= 0)
            throw fault("Client", "You are not a member of a network.");
        State.Invitation i = new State.Invitation();
        i.code = hex(8);
        i.personId = me.id;
        i.mlm = mlm;
        i.email = email == null || email.isEmpty() ? null : email;
        i.created = State.now();
        st.invitations.add(i);
        return web() + loc + "/PublicPages/Home.html?registration=true&invitation=" + i.code;
    }

    // ---- card top-up ----

    /** {EUR amount, fee} of amount in the currency; a fault for a currency without card payments. */
    private BigDecimal[] toEur(int currencyId, BigDecimal amount) {
        Currency c = st.currency(currencyId);
        if (c == null || !c.cardEnabled)
            throw fault("Client", "Card payments are not available for this currency.");
        if (amount.signum() <= 0)
            throw fault("Client", "The amount must be above zero.");
        BigDecimal eur = State.money(amount.multiply(c.rateToEur));
        BigDecimal fee = eur.multiply(st.cardFeePercent).divide(new BigDecimal(100), 2, RoundingMode.CEILING);
        return new BigDecimal[]{eur, fee};
    }

    private String startRecharge(Account a, BigDecimal amount, BigDecimal amountEur) {
        BigDecimal[] eur = toEur(a.currencyId, amount);
        if (amount.compareTo(st.minCardAmount) < 0)
            throw fault("Client", "The amount must be at least " + st.minCardAmount.toPlainString() + ".");
        if (eur[0].add(eur[1]).subtract(amountEur).abs().compareTo(new BigDecimal("0.01")) > 0)
            throw fault("Client", "The EUR amount doesn't match the current rate; enter the amount again.");
        Recharge rc = new Recharge();
        rc.id = st.nextId++;
        rc.accountId = a.id;
        rc.amount = State.money(amount);
        rc.amountEur = eur[0].add(eur[1]);
        rc.state = "started";
        rc.created = State.now();
        st.recharges.add(rc);
        return baseUrl() + "/card/pay?transactionId=" + rc.id;
    }

    private Recharge recharge(String id) {
        for (Recharge rc : st.recharges)
            if (String.valueOf(rc.id).equals(id))
                return rc;
        return null;
    }

    /** true once the card page took the card: the account is credited (once). */
    private boolean finishRecharge(Person me, String id) {
        Recharge rc = recharge(id);
        if (rc == null || !st.account(rc.accountId).personId.equals(me.id))
            throw fault("Client", "The card payment " + id + " was not found.");
        if (rc.state.equals("paid")) {
            Transfer t = transfer(null, st.account(rc.accountId), rc.amount, 2, "Card top-up " + rc.amountEur.toPlainString() + " EUR");
            apply(t);
            rc.state = "finished";
        }
        return rc.state.equals("finished");
    }

    private synchronized void card(HttpExchange ex, String path) throws IOException {
        System.err.println("[backend] card " + path);
        Map<String, String> q = params(ex);
        Recharge rc = recharge(q.get("transactionId"));
        if (path.equals("/card/return")) {
            send(ex, 200, "text/html", page("Payment " + (rc == null ? "unknown" : rc.state), "<p>You can return to the app.</p>"));
            return;
        }
        if (rc == null) {
            send(ex, 404, "text/html", page("Payment not found", ""));
            return;
        }
        String error = "";
        if (path.equals("/card/confirm") && rc.state.equals("started")) {
            if (luhn(q.getOrDefault("card", "").replace(" ", ""))) {
                rc.state = "paid";
            } else
                error = "<p style=\"color:red\">The card number is not valid.</p>";
        } else if (path.equals("/card/cancel") && rc.state.equals("started")) {
            rc.state = "cancelled";
        }
        if (!rc.state.equals("started")) {
            String back = web() + "recharge?transactionId=" + rc.id;
            ex.getResponseHeaders().set("Location", web() + "card/return?transactionId=" + rc.id
                    + "&rurl=" + URLEncoder.encode(back, StandardCharsets.UTF_8));
            send(ex, 302, "text/html", page("Redirecting", ""));
            return;
        }
        Account a = st.account(rc.accountId);
        send(ex, 200, "text/html", page("Card payment", error + "<p>Top-up of account " + a.number + ": <b>"
                + rc.amount.toPlainString() + " " + st.currency(a.currencyId).code + "</b> (" + rc.amountEur.toPlainString()
                + " EUR with fee)</p><form method=\"post\" action=\"/card/confirm\"><input type=\"hidden\" name=\"transactionId\" value=\""
                + rc.id + "\"/><input name=\"card\" placeholder=\"Card number\"/> <button type=\"submit\">Pay</button></form>"
                + "<p><a href=\"/card/cancel?transactionId=" + rc.id + "\">Cancel</a></p>"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/><title>" + esc(title) + "</title></head><body><h2>"
                + esc(title) + "</h2>" + body + "</body></html>";
    }

    static boolean luhn(String n) {
        if (!n.matches("[0-9]{12,19}"))
            return false;
        int sum = 0;
        for (int i = 0; i < n.length(); i++) {
            int d = n.charAt(n.length() - 1 - i) - '0';
            if (i % 2 == 1)
                d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    // ---- cheques ----

    /** Where a cheque's money comes from. */
    private static class Source {
        Cheque c;
        Account account;
        Bonus bonus;
        BigDecimal amount;
    }

    /** Checks a cheque (format, book, signature and password, unused, source, funds) and gives its source. */
    private Source source(Cheque c, String password, boolean checkFunds) {
        if (c == null || c.version != 2)
            throw fault("chequeInvalid", "This is not a valid payment code.");
        if (c.book < 0)
            throw fault("chequeInvalid", "This code is for paying to, not a cheque.");
        ChequeBook book = st.book(c.book);
        if (book == null || !book.active)
            throw fault("chequeInvalid", "The cheque's book is not valid.");
        if (c.has(2)) {
            if (password == null || password.isEmpty())
                throw fault("chequePasswordInvalid", "The payment needs a password.");
            if (!c.signedBy(book.key, password))
                throw fault("chequePasswordInvalid", "The password is not right.");
        } else if (!c.signedBy(book.key, null))
            throw fault("chequeSignatureInvalid", "The cheque's signature is not valid.");
        if (st.usedCheques.containsKey(c.key()))
            throw fault("chequeUsed", "The cheque has already been received.");
        Source s = new Source();
        s.c = c;
        s.amount = BigDecimal.valueOf(c.cents, 2);
        BigDecimal available;
        if (c.has(4)) {
            s.bonus = st.bonusByNumber(c.account);
            if (s.bonus == null || !s.bonus.personId.equals(book.personId) || s.bonus.currencyId != c.currency)
                throw fault("chequeInvalid", "The cheque's bonus is not valid.");
            available = s.bonus.amount.subtract(st.held(s.bonus.id));
        } else {
            s.account = st.accountByNumber(c.account);
            if (s.account == null || !s.account.personId.equals(book.personId) || s.account.currencyId != c.currency)
                throw fault("chequeInvalid", "The cheque's account is not valid.");
            available = s.account.balance.subtract(st.held(s.account.id));
        }
        if (s.amount.signum() <= 0)
            throw fault("chequeInvalid", "The cheque has no amount.");
        if (checkFunds && !c.has(8) && available.compareTo(s.amount) < 0)
            throw fault("insufficientFunds", "The payer doesn't have enough money for this payment.");
        return s;
    }

    private Transfer receive(Person me, Req r, boolean custom) {
        Source s = source(Cheque.decode(r.s("payData")), r.s("password"), true);
        if (custom != s.c.has(8))
            throw fault("Client", custom ? "This code has a fixed amount." : "Enter the amount to receive this code.");
        BigDecimal amount = s.amount;
        if (custom) {
            amount = State.money(r.dec("amount"));
            if (amount.signum() <= 0 || amount.compareTo(s.amount) > 0)
                throw fault("Client", "The amount must be above 0 and at most " + s.amount.toPlainString() + ".");
            BigDecimal available = s.account != null ? s.account.balance.subtract(st.held(s.account.id))
                    : s.bonus.amount.subtract(st.held(s.bonus.id));
            if (available.compareTo(amount) < 0)
                throw fault("insufficientFunds", "The payer doesn't have enough money for this payment.");
        }
        String type = r.need("type"), value = r.need("value");
        Account to;
        Draft draft = null;
        if (type.equalsIgnoreCase("accountnumber")) {
            to = st.accountByNumber(parseLong(value));
            if (to == null)
                throw fault("accountNotFound", "The account " + value + " doesn't exist.");
        } else if (type.equalsIgnoreCase("email")) {
            Person p = st.personByEmail(value);
            if (p == null || !p.active)
                throw fault("personNotFound", "No user has the e-mail address " + value + ".");
            to = null;
            for (Account a : st.accountsOf(p.id))
                if (a.currencyId == s.c.currency)
                    to = a;
            if (to == null)
                throw fault("currencyMismatch", value + " has no account in " + st.currency(s.c.currency).code + ".");
        } else if (type.equalsIgnoreCase("qrpaymentdraft")) {
            draft = draft(value);
            if (draft.state != 0)
                throw fault("Client", "The order " + draft.orderNumber + " is already paid.");
            if (draft.amount.compareTo(amount) != 0)
                throw fault("Client", "The payment's amount differs from the order's.");
            to = st.account(draft.accountId);
        } else
            throw fault("Client", "The receiver type " + type + " is not known.");
        if (to.currencyId != s.c.currency)
            throw fault("currencyMismatch", "The account " + to.number + " is in " + st.currency(to.currencyId).code
                    + ", the payment in " + st.currency(s.c.currency).code + ".");
        if (s.account != null && to.id.equals(s.account.id))
            throw fault("Client", "The cheque can't be received to the account it is drawn on.");
        String desc = r.s("description");
        Transfer t = transfer(s.account, to, amount, s.bonus != null ? 3 : 1, desc == null ? "" : desc);
        t.fromBonusId = s.bonus != null ? s.bonus.id : null;
        t.cheque = s.c.key();
        t.draftId = draft != null ? draft.id : null;
        st.usedCheques.put(t.cheque, t.id);
        if (r.b("autoConfirm"))
            apply(t);
        if (r.b("sendNotification") && t.state == 1) {
            String what = amount.toPlainString() + " " + st.currency(t.currencyId).code;
            if (!to.personId.equals(me.id))
                post(to.personId, 1, "Payment received", "<p>You received " + what + " to the account " + to.number + ".</p>");
            String payer = s.account != null ? s.account.personId : s.bonus.personId;
            if (!payer.equals(me.id))
                post(payer, 1, "Payment sent", "<p>Your payment of " + what + " was received by " + esc(accountName(to)) + ".</p>");
        }
        return t;
    }

    /** A new pending transfer. */
    private Transfer transfer(Account from, Account to, BigDecimal amount, int type, String description) {
        Transfer t = new Transfer();
        t.id = st.nextId++;
        t.guid = UUID.randomUUID().toString();
        t.fromAccountId = from != null ? from.id : null;
        t.toAccountId = to.id;
        t.amount = amount;
        t.currencyId = to.currencyId;
        t.type = type;
        t.description = description;
        t.created = State.now();
        st.transfers.add(t);
        return t;
    }

    /** Moves a pending transfer's money. */
    private void apply(Transfer t) {
        if (t.fromAccountId != null) {
            Account from = st.account(t.fromAccountId);
            from.balance = from.balance.subtract(t.amount);
        }
        for (Bonus b : st.bonuses)
            if (b.id.equals(t.fromBonusId))
                b.amount = b.amount.subtract(t.amount);
        Account to = st.account(t.toAccountId);
        to.balance = to.balance.add(t.amount);
        t.state = 1;
        t.processed = State.now();
        for (Draft d : st.drafts)
            if (d.id.equals(t.draftId))
                d.state = 1;
    }

    /** The pending transfers with these ids that wait for me (all, or a fault). */
    private List<Transfer> pendingFor(Person me, List<String> ids) {
        List<Transfer> list = new ArrayList<>();
        for (String id : ids) {
            Transfer t = st.transfer(parseLong(id));
            if (t == null || t.state != 0 || !st.account(t.toAccountId).personId.equals(me.id))
                throw fault("Client", "The transaction " + id + " is not waiting for you.");
            list.add(t);
        }
        return list;
    }

    private String qrPng(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++)
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw fault("Server", "The QR image could not be made: " + e);
        }
    }

    // ---- MainViewer (OData) ----

    private void odataPosts(HttpExchange ex) throws IOException {
        System.err.println("[backend] MainViewer vClientPost");
        Person me;
        Map<String, String> q = params(ex);
        List<Map<String, Object>> value = new ArrayList<>();
        synchronized (this) {
            try {
                me = session(ex);
            } catch (Fault f) {
                send(ex, 401, "application/json", "{\"odata.error\":{\"code\":\"\",\"message\":{\"lang\":\"en-US\",\"value\":\""
                        + f.getMessage() + "\"}}}");
                return;
            }
            List<Post> posts = new ArrayList<>();
            for (Post p : st.posts)
                if (p.personId.equals(me.id))
                    posts.add(p);
            Comparator<Post> byCreated = Comparator.comparing((Post p) -> p.created);
            posts.sort(q.getOrDefault("$orderby", "Created desc").trim().endsWith("asc") ? byCreated : byCreated.reversed());
            int skip = (int) Math.max(0, parseLong(q.get("$skip")));
            int top = q.containsKey("$top") ? (int) Math.max(0, parseLong(q.get("$top"))) : posts.size();
            for (Post p : posts.subList(Math.min(skip, posts.size()), Math.min(skip + top, posts.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("ID", p.id);
                m.put("Created", p.created);
                m.put("Title", p.title);
                m.put("Message", p.message);
                m.put("Type", p.type);
                m.put("Owner", p.personId);
                m.put("State", p.state);
                value.add(m);
            }
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("odata.metadata", baseUrl() + ex.getRequestURI().getPath().replace("vClientPost", "$metadata#vClientPost"));
        body.put("value", value);
        send(ex, 200, "application/json", new ObjectMapper().writeValueAsString(body));
    }
}
