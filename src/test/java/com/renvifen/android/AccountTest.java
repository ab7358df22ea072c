/*
 * End-to-end Robolectric tests that use the app as a user would, through App: they log in, open
 * screens from the overflow menu and lists, tap labelled views and read the visible text. Each
 * test also checks the state behind the screens, either the server's data through
 * Backend.server.query or the local tables through the data sources. App.next expects the current
 * screen to have started another and fails otherwise, so every step has to open the screen the
 * next step reads. App.restart clears MyApplication's statics but keeps the database, which the
 * restart checks depend on.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.LoginActivity;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.prijmout.MultiPlatbaActivity;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the Android classes inside the JVM, with shadows for clicks, toasts, dialogs and started
 * intents.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** J5: accounts and balances, switching the account, refresh, and the overflow rows. */
    @Test
    public void mainScreenAccountsRefreshAndOverflow() {
        // Goes from the splash screen through the login and past the PIN offer to the main screen.
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        ExpandableListView accounts = main.findViewById(R.id.expandableListView);
        // The first click opens the account list in the header, and the click on row 1 picks the
        // second account.
        shadowOf(accounts).performItemClick(0);
        App.idle();
        System.out.println(App.screen(main));
        shadowOf(accounts).performItemClick(1);
        App.idle();
        String switched = App.screen(main);
        System.out.println(switched);
        // On the switched screen, the second account's balance must come before its number label,
        // and the amounts are formatted with a decimal comma.
        assertTrue(switched, switched.indexOf("1200,00") < switched.indexOf("(acc. no. 1000000002)"));
        // The first account's balance of 250,00 must no longer show.
        assertTrue(switched, !switched.contains("250,00"));

        // Changes the balance on the server only, so the screen can show 1150,00 only if the
        // refresh fetched it again.
        Backend.server.query(s -> s.accounts.get(1).balance = new BigDecimal("1150.00"));
        main.onRefreshClick(null);
        App.idle();
        assertTrue(App.screen(main).contains("1150,00"));

        StringBuilder reached = new StringBuilder();
        // Each row must start a screen; otherwise App.next throws an AssertionError naming the
        // main screen.
        for (String row : new String[] {"Invite a partner", "Create account", "Top up credit", "Messages", "Settings", "About"}) {
            App.overflow(main, row);
            Activity opened = App.next(main);
            System.out.println(App.screen(opened));
            reached.append(opened.getClass().getSimpleName()).append(' ');
        }
        // The class names come in row order, each followed by a space.
        assertEquals("InviteUserMlmActivity CreateAccountActivity ChargeCreditActivity ZpravyActivity SettingsActivity "
                + "AboutActivity ", reached.toString());
    }

    /** J7: the multi-payment switch is stored, the language is stored and sent, the device id is shown. */
    @Test
    public void settingsStoreMultiPaymentAndLanguage() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        App.overflow(main, "Settings");
        Activity settings = App.next(main);
        // Peeking does not consume anything: opening Settings must not start yet another screen.
        assertNull(shadowOf(settings).peekNextStartedActivity());
        System.out.println(App.screen(settings));
        // App.screen puts each text on its own line indented by two spaces, so this matches the
        // device's chequebook id as a whole line.
        assertTrue(App.screen(settings).contains("\n  " + MyApplication.DeviceInfo.getChequeBookID() + "\n"));
        App.tap(settings, "Receive several payments at once");
        // The switch is written to the local user table at once.
        assertTrue(new UserDataSource().getAllUsers().get(0).isMultiplatba());

        ((Spinner) settings.findViewById(R.id.spinner)).setSelection(1);
        // Choosing the spinner's second language starts a new screen, which App.next opens. The
        // checks below then cover the stored language, the default locale and the language the
        // server holds.
        App.idle();
        Activity restarted = App.next(settings);
        System.out.println(App.screen(restarted));
        assertEquals("de", UIHelper.getLanguage(settings));
        // The client-manager URL must still contain "/en-GB/" after the switch to German.
        assertTrue(Globals.URL_CLIENT_MANAGER, Globals.URL_CLIENT_MANAGER.contains("/en-GB/"));
        assertEquals("de", Locale.getDefault().getLanguage());
        assertEquals("de", Backend.server.query(s -> s.persons.get(0).language));
        UIHelper.changeURLs("sk");

        // After the restart, the stored user leads from the splash screen straight to the main
        // screen.
        MainActivity again = (MainActivity) App.follow(App.restart());
        // With multi-payment stored as on, the menu's second row must open MultiPlatbaActivity.
        shadowOf((ListView) again.findViewById(R.id.listViewMenu)).performItemClick(1);
        assertEquals(MultiPlatbaActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    /** J8: a new account in USD, seen in the account list when the screen comes back. */
    @Test
    public void createAccountInAnotherCurrency() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        App.overflow(main, "Create account");
        // Keeps the request so it can be answered later; App.next then consumes the started
        // intent.
        ShadowActivity.IntentForResult asked = shadowOf(main).peekNextStartedActivityForResult();
        Activity create = App.next(main);
        ((Spinner) create.findViewById(R.id.spinnerCurrency)).setSelection(2);
        // The toast names the currency chosen at spinner position 2.
        App.tap(create, "Create");
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertEquals("A new account in US Dollar was created.", ShadowToast.getTextOfLatestToast());
        // Even a cancelled result must bring the main screen back with the new USD account in its
        // list.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        App.idle();
        shadowOf((ExpandableListView) main.findViewById(R.id.expandableListView)).performItemClick(0);
        App.idle();
        System.out.println(App.screen(main));
        assertTrue(App.screen(main).contains("USD"));
    }

    /** J9: log out after the question; the local data are gone and the app starts at the login. */
    @Test
    public void logOutDeletesLocalData() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        App.overflow(main, "Log out");
        // Logging out asks first; the positive button confirms.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        Activity login = App.next(main);
        System.out.println(App.screen(login));
        assertEquals(LoginActivity.class, login.getClass());
        // The user, device and account tables must all be empty after logging out.
        assertEquals(0, new UserDataSource().getAllUsers().size());
        assertEquals(0, new DeviceDataSource().getAllDevices().size());
        assertEquals(0, new AccountsDataSource().getAllAccounts().size());
        // With nothing stored, a fresh start must end on the login screen.
        assertEquals(LoginActivity.class, App.follow(App.restart()).getClass());
    }

    /** J10: About (before login) shows the version and opens the terms and the privacy policy. */
    @Test
    public void aboutTermsAndPrivacy() throws Exception {
        // Starts from the login screen, without logging in.
        Activity login = App.follow(App.restart());
        App.tap(login, "About");
        Activity about = App.next(login);
        System.out.println(App.screen(about));
        assertTrue(App.screen(about).contains("Version 1.14.0"));
        App.tap(about, "Terms of use");
        assertEquals("Terms of use", page(App.next(about)));
        App.tap(about, "Privacy policy");
        assertEquals("Privacy policy", page(App.next(about)));
    }

    /** The title of the asset page the screen's WebView loaded. */
    private static String page(Activity screen) throws Exception {
        // The WebView loads a page from the assets, given as a file URL.
        String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
        System.out.println(screen.getClass().getSimpleName() + " " + url);
        // Removes the asset URL prefix to get the path that AssetManager.open expects.
        try (InputStream in = screen.getAssets().open(url.replace("file:///android_asset/", ""))) {
            // The "\A" delimiter makes the whole stream a single token, so the entire page is
            // read.
            String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // Adding 7, the length of "<title>", skips the tag, so "<title>Terms of use</title>"
            // gives "Terms of use".
            return html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        }
    }
}
