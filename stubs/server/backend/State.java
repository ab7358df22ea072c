package backend;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's backend, which can't be had here: the data the stand-in server keeps,
 * read from the seed file (stubs/server/seed.json, the same field names) and changed by the
 * requests. Amounts are BigDecimal with two decimals; times are local "yyyy-MM-dd'T'HH:mm:ss".
 */
public class State {
    public List<Currency> currencies = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();
    public List<Person> persons = new ArrayList<>();
    public List<Account> accounts = new ArrayList<>();
    public List<ChequeBook> chequeBooks = new ArrayList<>();
    public List<Transfer> transfers = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Shop> shops = new ArrayList<>();
    public List<Bonus> bonuses = new ArrayList<>();
    /** Merchants' QR payment drafts (GetQRPaymentDraftInfo, ReceiveChequeTo_V3 "qrpaymentdraft"). */
    public List<Draft> drafts = new ArrayList<>();
    /** The tokens the sign-in stand-ins hand out, with the identity each stands for. */
    public List<OAuthToken> oauthTokens = new ArrayList<>();
    public List<Invitation> invitations = new ArrayList<>();
    public List<Recharge> recharges = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();
    /** Activation codes "sent" by SMS, newest last. */
    public List<Sms> sentCodes = new ArrayList<>();
    public Map<String, Ticket> tickets = new HashMap<>();
    /** Received cheques: their 23 header bytes (hex) -> the transfer id. */
    public Map<String, Long> usedCheques = new HashMap<>();
    public int ticketLifeMinutes = 20;
    public BigDecimal cardFeePercent = new BigDecimal("2.5");
    public BigDecimal minCardAmount = new BigDecimal("0.50");
    /** For transfer, recharge, cheque book and MLM ids. */
    public long nextId = 1000;

    public static class Currency {
        public int id;
        public String code, name, symbol;
        public BigDecimal rateToEur = BigDecimal.ONE;
        /** Where bank transfers in this currency go (GetDepositInfo2). */
        public String depositIban;
        public boolean cardEnabled;
    }

    public static class Country {
        public String id, name, code2, code3, phonePrefix, language;
        public int currencyId;
    }

    public static class Person {
        public String id, email, password, firstName, lastName, phone, language;
        public int currencyId;
        public boolean active;
        /** Registration token (RegisterPersonalAccountMobileV2 .. ActivatePerson). */
        public String regToken, activationCode;
        public boolean codeVerified;
        public List<Login> logins = new ArrayList<>();
        /** 0 = not in the MLM network. */
        public int mlmId, mlmParentId;

        public String displayName() {
            return (firstName == null ? "" : firstName) + (lastName == null ? "" : " " + lastName);
        }
    }

    /** An external login: provider ("google", "facebook") and its user id and/or e-mail. */
    public static class Login {
        public String provider, userId, email;
    }

    public static class Account {
        public String id, personId, name;
        public long number;
        public int currencyId;
        public BigDecimal balance = BigDecimal.ZERO;
    }

    public static class ChequeBook {
        public int id;
        public String personId, key, iv, deviceId, description;
        public boolean active = true;
    }

    /** state 0 pending, 1 done, 2 refused; type 1 cheque, 2 card top-up, 3 bonus cheque, 4 bank transfer. */
    public static class Transfer {
        public long id;
        public String guid, fromAccountId, toAccountId, fromBonusId, draftId, created, processed, description, cheque;
        public BigDecimal amount;
        public int currencyId, state, type;
    }

    /** type 0 message, 1 notice; state 0 unread, 1 read. */
    public static class Post {
        public String id, personId, created, title, message;
        public int type, state;
    }

    public static class Shop {
        public String id, name, address, description, webSite, html;
        public double latitude, longitude, bonus;
        public int state = 1;
    }

    public static class Bonus {
        public String id, personId, partnerName;
        public long number;
        public int typeId, currencyId;
        public BigDecimal amount;
    }

    public static class Draft {
        public String id, accountId, orderNumber, description;
        public BigDecimal amount;
        /** 0 open, 1 paid. */
        public int state;
    }

    public static class OAuthToken {
        public String provider, token, userId, email, name;
    }

    public static class Invitation {
        public String code, personId, email, created;
        public boolean mlm;
    }

    /** state "started", "paid" (the card page took the card), "cancelled", "finished" (credited). */
    public static class Recharge {
        public long id;
        public String accountId, state, created;
        public BigDecimal amount, amountEur;
    }

    public static class Report {
        public String accountId, email, from, to, sent, html;
    }

    public static class Sms {
        public String phone, code;
    }

    public static class Ticket {
        public String personId;
        public long expires;
    }

    static State load(String path) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        State s = mapper.readValue(new File(path), State.class);
        for (ChequeBook b : s.chequeBooks)
            s.nextId = Math.max(s.nextId, b.id + 1);
        for (Transfer t : s.transfers)
            s.nextId = Math.max(s.nextId, t.id + 1);
        for (Person p : s.persons)
            s.nextId = Math.max(s.nextId, p.mlmId + 1);
        return s;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, java.math.RoundingMode.HALF_UP);
    }

    Currency currency(int id) {
        for (Currency c : currencies)
            if (c.id == id)
                return c;
        return null;
    }

    Person person(String id) {
        for (Person p : persons)
            if (p.id.equals(id))
                return p;
        return null;
    }

    Person personByEmail(String email) {
        for (Person p : persons)
            if (p.email != null && p.email.equalsIgnoreCase(email))
                return p;
        return null;
    }

    Account account(String id) {
        for (Account a : accounts)
            if (a.id.equals(id))
                return a;
        return null;
    }

    Account accountByNumber(long number) {
        for (Account a : accounts)
            if (a.number == number)
                return a;
        return null;
    }

    List<Account> accountsOf(String personId) {
        List<Account> list = new ArrayList<>();
        for (Account a : accounts)
            if (a.personId.equals(personId))
                list.add(a);
        return list;
    }

    ChequeBook book(int id) {
        for (ChequeBook b : chequeBooks)
            if (b.id == id)
                return b;
        return null;
    }

    Bonus bonusByNumber(long number) {
        for (Bonus b : bonuses)
            if (b.number == number)
                return b;
        return null;
    }

    Transfer transfer(long id) {
        for (Transfer t : transfers)
            if (t.id == id)
                return t;
        return null;
    }

    /** What pending transfers hold of the account or bonus with this id. */
    BigDecimal held(String id) {
        BigDecimal v = BigDecimal.ZERO;
        for (Transfer t : transfers)
            if (t.state == 0 && (id.equals(t.fromAccountId) || id.equals(t.fromBonusId)))
                v = v.add(t.amount);
        return v;
    }
}
