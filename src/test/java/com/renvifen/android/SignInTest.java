/*
 * Drives the app's sign-in paths under Robolectric, from a stored user's restart through password,
 * Google and Facebook logins to registration, activation and ticket renewal. Each test moves
 * between screens with the App helpers (type, tap, next, follow), reads or changes the server's
 * state through Backend.server.query, and then checks the activity reached, its screen text, the
 * latest toast and MyApplication's static fields. The google and facebook helpers answer the
 * sign-in request with a crafted result, so LoginActivity continues exactly as after a real
 * account choice. Screens and toasts are printed so a run's output shows what each step reached.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.classes.RegisterUser;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.main.ActivationPage;
import com.renvifen.android.main.LoginActivity;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.RegisterActivity;
import com.renvifen.android.main.pin.PinSettingsActivity;

import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** J1: a stored user without a PIN starts straight into the main screen, with a new ticket and fresh balances. */
    @Test
    public void startWithStoredUserOpensMain() {
        // Logging in first leaves a stored user, and the balance is changed on the server only
        // afterwards, so seeing 260,00 proves the restart fetched balances again instead of
        // showing stored ones.
        App.loginToMain("jana@example.com", "Heslo123");
        // The assignment is also the lambda's value, which lets query be used here purely for its
        // side effect on the server state.
        Backend.server.query(s -> s.accounts.get(0).balance = new BigDecimal("260.00"));
        // follow walks through the screens the restart opens and returns the one it finally
        // reached.
        Activity reached = App.follow(App.restart());
        System.out.println(App.screen(reached));
        assertEquals(MainActivity.class, reached.getClass());
        assertTrue(App.screen(reached).contains("260,00"));
        // Read from the local database rather than the screen, so this checks what the start
        // actually stored.
        List<UserInformationAccount> stored = new AccountsDataSource().getAllAccounts();
        assertEquals(0.04, stored.get(1).ConversionRateToEUR, 0); // the CZK account's rate, kept in the table
    }

    /** J2: e-mail and password: ticket, this device's cheque book key, base info, PIN offer, main screen. */
    @Test
    public void logInWithPassword() {
        Activity pin = App.login("jana@example.com", "Heslo123");
        System.out.println(App.screen(pin));
        assertEquals(PinSettingsActivity.class, pin.getClass());
        // The ticket the app now holds must be one the server itself issued, not a value made up
        // on the device.
        assertTrue(Backend.server.query(s -> s.tickets.containsKey(MyApplication.Ticket)));
        // The device keeps its cheque book id as a string, so the server's numeric id is turned
        // into a string before comparing; get() fails the test if no book matches.
        String key = Backend.server.query(s -> s.chequeBooks.stream()
                .filter(b -> String.valueOf(b.id).equals(MyApplication.DeviceInfo.getChequeBookID())).findFirst().get().key);
        // The device's AES key must be the very key the server stored for that cheque book, since
        // cheques signed with it are checked on the server.
        assertEquals(key, MyApplication.DeviceInfo.getAes().getKey());
        // Declining the PIN offer is what lets the flow continue to the main screen.
        App.tap(pin, "Not now");
        Activity main = App.follow(pin);
        System.out.println(App.screen(main));
        assertTrue(App.screen(main).contains("250,00"));
    }

    /** J3: a Google login linked to a person reaches the app. */
    @Test
    public void logInWithGoogle() {
        // The display name is read from the local user after the login, so it shows what the app
        // stored for the linked person.
        Activity pin = google(login(), "google-token-jana", "g-1001", "jana@example.com", "Jana Kováčová");
        System.out.println(App.screen(pin));
        assertEquals(PinSettingsActivity.class, pin.getClass());
        assertEquals("Jana Kováčová", MyApplication.LocalUser.getDisplayName());
    }

    /** J3: a Facebook login linked to a person reaches the app. */
    @Test
    public void logInWithFacebook() {
        Activity pin = facebook(login(), "fb-token-peter", "fb-2002", "peter@example.com", "Peter Horváth");
        App.tap(pin, "Not now");
        Activity main = App.follow(pin);
        System.out.println(App.screen(main));
        // Both the person's name and the balance must come from the server's data for the
        // Facebook-linked person.
        assertTrue(App.screen(main).contains("Peter Horváth"));
        assertTrue(App.screen(main).contains("80,00"));
    }

    /** J4: an unknown Google login registers (prefilled); a wrong code is refused, a failed resend says so, a resent one activates and logs in. */
    @Test
    public void registerAndActivate() {
        // The SIM country is set before registering, so the number typed without a prefix,
        // 900777888, is sent as +421900777888, the number the server's codes are looked up by
        // below.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("sk");
        Activity register = google(login(), "google-token-new", "g-3003", "novy@example.com", "Nový Používateľ");
        System.out.println(App.screen(register));
        assertEquals(RegisterActivity.class, register.getClass());
        App.type(register, R.id.editTextPhoneNumber, "900777888");
        App.tap(register, "Register");
        Activity activation = App.next(register);
        // lastActivationCode returns the code the server generated for this phone number.
        String first = Backend.server.lastActivationCode("+421900777888");
        // Picks a code that surely differs from the real one: if the real code is 000000 the test
        // types 000001, otherwise 000000.
        App.type(activation, R.id.editTextCode, first.equals("000000") ? "000001" : "000000");
        App.tap(activation, "Activate");
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("The activation code is not valid."));

        // The guest URL is saved and restored in finally, so later steps and later tests reach the
        // real backend even if the tap throws.
        String guest = Globals.URL_GUEST;
        Globals.URL_GUEST = "http://127.0.0.1:1/"; // the network fails: the code is not resent
        try {
            App.tap(activation, "Send the code again");
        } finally {
            Globals.URL_GUEST = guest;
        }
        System.out.println(ShadowToast.getTextOfLatestToast());
        // Only the prefix is checked, because the rest of the toast carries the network error's
        // own text.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        // With the URL restored, the same button now succeeds and the server generates a new code.
        App.tap(activation, "Send the code again");
        assertEquals("A new activation code was sent to +421900777888", ShadowToast.getTextOfLatestToast());
        // The newest code is typed, so activation must accept a code produced by the resend.
        App.type(activation, R.id.editTextCode, Backend.server.lastActivationCode("+421900777888"));
        App.tap(activation, "Activate");
        Activity pin = App.follow(activation);
        System.out.println(App.screen(pin));
        assertEquals(PinSettingsActivity.class, pin.getClass());
        assertEquals("Nový Používateľ", MyApplication.LocalUser.getDisplayName());
        // Index 3 is the person created by this registration; the surname comes from splitting the
        // Google name at its first space, and the number is stored with its country prefix.
        assertEquals("Používateľ 1 +421900777888", Backend.server.query(s -> s.persons.get(3).lastName + " "
                + s.persons.get(3).currencyId + " " + s.persons.get(3).phone));
    }

    /** The login form's e-mail and password rules; a wrong password is refused by the server. */
    @Test
    public void loginRulesAndRefusal() {
        LoginActivity login = login();
        // Each row is e-mail, password and the expected message: an e-mail with no dot in its
        // domain, an empty password, five characters, letters without digits, and digits without
        // letters.
        String[][] cases = {{"jana@example", "Heslo123", "Invalid e-mail or password."}, {"jana@example.com", "", "Invalid e-mail or password."},
                {"jana@example.com", "Hes12", "The password must have"}, {"jana@example.com", "Heslooo", "The password must have"},
                {"jana@example.com", "1234567", "The password must have"}};
        // The same form is reused, and each case overwrites both fields before tapping.
        for (String[] c : cases) {
            App.type(login, R.id.email, c[0]);
            App.type(login, R.id.password, c[1]);
            App.tap(login, "Log in");
            // The password is the assertion message, so a failure names the case that broke.
            assertTrue(c[1], App.screen(login).contains(c[2]));
        }
        // The e-mail from the last case stays; this password passes the form's rules, so the
        // refusal must come from the server.
        App.type(login, R.id.password, "Heslo999");
        App.tap(login, "Log in");
        assertEquals("Invalid e-mail or password.", ShadowToast.getTextOfLatestToast());
        assertTrue(App.screen(login).contains("Log in"));
        // No next activity may be started after a refused login.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    /** Registration: the name splits at its first space; an empty phone, a registered e-mail and a phone the server refuses are refused. */
    @Test
    public void registrationRules() {
        RegisterUser user = new RegisterUser();
        user.setName("Anna Mária Nová");
        // For "Anna Mária Nová" the first name becomes "Anna" and everything after the first
        // space, "Mária Nová", becomes the last name.
        assertEquals("Anna|Mária Nová", user.getFirstName() + "|" + user.getLastName());

        // A new Google id carrying an e-mail the server already knows makes the login go to
        // registration, where that e-mail is then refused.
        Backend.server.addOAuthToken("google", "google-token-jana2", "g-1002", "jana@example.com", "Jana Druhá");
        Activity register = google(login(), "google-token-jana2", "g-1002", "jana@example.com", "Jana Druhá");
        // With the phone field still empty, the refusal appears on the screen rather than as a
        // toast.
        App.tap(register, "Register");
        assertTrue(App.screen(register).contains("Enter your phone number."));
        App.type(register, R.id.editTextPhoneNumber, "900777888");
        App.tap(register, "Register");
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("already registered"));
        // The refused e-mail must not open the activation page.
        assertEquals(null, shadowOf(register).getNextStartedActivity());

        // a phone number the server refuses: the code can't be sent, so no activation page; a good one then registers
        register = google(login(), "google-token-new", "g-3003", "novy@example.com", "Nový Používateľ");
        // A two-digit number gets past the app but is refused by the server, so no code is sent.
        App.type(register, R.id.editTextPhoneNumber, "12");
        App.tap(register, "Register");
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("is not valid."));
        assertEquals(null, shadowOf(register).getNextStartedActivity());
        App.type(register, R.id.editTextPhoneNumber, "900777888");
        App.tap(register, "Register");
        // The same register screen then accepts a good number and moves on to activation.
        assertEquals(ActivationPage.class, App.next(register).getClass());
    }

    /** InitialDevice tries twice, also when its reply can't be read, and so does each later call. */
    @Test
    public void deviceInitialisationTriesTwice() throws Exception {
        // Counts every request the local server receives, across both calls.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free loopback port, so the test never collides with
        // another listener.
        HttpServer odd = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        odd.createContext("/", ex -> {
            requests.incrementAndGet();
            // The reply is well-formed SOAP but holds only a chequeBookID, and InitialDevice has
            // to fail on it, as the fail() below requires.
            byte[] b = ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><InitialDevice_V2Response xmlns=\"http://tempuri.org/\">"
                    + "<InitialDevice_V2Result><chequeBookID>7</chequeBookID></InitialDevice_V2Result></InitialDevice_V2Response></s:Body></s:Envelope>").getBytes();
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        odd.start();
        GuestManager manager = new GuestManager();
        manager.setUrl("http://127.0.0.1:" + odd.getAddress().getPort() + "/soap");
        try {
            // Two calls in a row: two requests after the first and four after the second show that
            // each call retries once and that no state carries over between calls.
            for (int call = 1; call <= 2; call++) {
                try {
                    manager.InitialDevice("jana@example.com", "Heslo123", "1000", 0, "phone", false, RuntimeEnvironment.getApplication());
                    fail("no device from an unreadable reply");
                } catch (Exception e) {
                    assertEquals(2 * call, requests.get());
                }
            }
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            odd.stop(0);
        }
    }

    /** TokenSync: once LastTokenCalling has passed, an expired ticket is renewed; before that the fault shows. */
    @Test
    public void expiredTicketIsRenewed() {
        // Clearing the server's tickets expires the session on the server side, while the app
        // still holds its old ticket.
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        // The lambda must yield a value, so the balance assignment is returned while the ticket
        // map is emptied.
        Backend.server.query(s -> { s.tickets.clear(); return s.accounts.get(0).balance = new BigDecimal("240.00"); });
        // Right after login, LastTokenCalling has not yet passed, so the refresh reports the
        // expired session instead of renewing the ticket.
        main.onRefreshClick(null);
        // idle runs the queued work, so the toast and screen are read only after the refresh has
        // finished.
        App.idle();
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("session has expired"));

        String old = MyApplication.Ticket;
        // Setting LastTokenCalling just into the past makes the next refresh renew the ticket
        // before it fetches data.
        MyApplication.LastTokenCalling = System.currentTimeMillis() - 1;
        main.onRefreshClick(null);
        App.idle();
        assertNotEquals(old, MyApplication.Ticket);
        // The changed balance appears only if the refresh succeeded with the renewed ticket.
        assertTrue(App.screen(main).contains("240,00"));
    }

    /**
     * The cast fails the test if the restart reaches any screen other than the login.
     */
    private static LoginActivity login() {
        return (LoginActivity) App.follow(App.restart());
    }

    /** Taps the Google button and hands back what the sign-in screen would return. */
    private static Activity google(LoginActivity login, String token, String id, String email, String name) {
        App.tap(login, "Sign in with Google");
        // The intent started for a result is captured so a result can be sent back to it.
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        // Robolectric also records it among the plainly started activities; removing it there
        // keeps later getNextStartedActivity checks from seeing the sign-in intent.
        shadowOf(login).getNextStartedActivity();
        // Checks the request code the sign-in was started with, which receiveResult then answers.
        assertEquals(753, asked.requestCode);
        // The result carries the token, id, e-mail and name under GoogleSignIn's extras, as the
        // sign-in screen would return them.
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, token).putExtra(GoogleSignIn.EXTRA_ID, id)
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name));
        // From here the login goes on to the PIN offer, the main screen or registration, depending
        // on the server's answer.
        return App.follow(login);
    }

    /**
     * Same steps as the Google helper, using LoginManager's request code and extras.
     */
    private static Activity facebook(LoginActivity login, String token, String id, String email, String name) {
        App.tap(login, "Sign in with Facebook");
        ShadowActivity.IntentForResult asked = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).getNextStartedActivity();
        assertEquals(LoginManager.REQUEST_CODE, asked.requestCode);
        shadowOf(login).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_TOKEN, token).putExtra(LoginManager.EXTRA_USER_ID, id)
                .putExtra(LoginManager.EXTRA_EMAIL, email).putExtra(LoginManager.EXTRA_NAME, name));
        return App.follow(login);
    }
}
