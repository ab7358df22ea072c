package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.database.BonusesDataSource;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.bonusy.BonusVlozitActivity;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J20 bonuses, J21 top up by bank transfer, J22 top up by card, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class BonusTopUpTest {

    /** J20: the bonus list is paged from the server and stored; a bonus pays 2,50 by a bonus cheque QR that Peter receives; amounts show rounded hundredths. */
    @Test
    public void payWithABonus() throws Exception {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        Activity list = bonuses(main);
        String screen = App.screen(list);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Kaviareň Dunaj\n  5\n  00"));
        assertEquals("2000000001", new BonusesDataSource().getAllBonuses().get(0).number);

        Activity amount = row(list, 0);
        System.out.println(App.screen(amount));
        App.type(amount, R.id.editTextAmount, "2,50");
        App.tap(amount, "Pay");
        Activity qr = App.next(amount);
        screen = App.screen(qr);
        System.out.println(screen);
        assertTrue(screen, screen.contains("2,50 EUR"));

        // Peter's phone scans the QR and receives the cheque into his account, as PrijmoutPlatbaActivity does.
        GexChequeCompact cheque = GexChequeCompact.FromFullUrl(App.readQr(qr.findViewById(R.id.imageViewQrCode)));
        assertEquals(4, cheque.Flags);
        assertEquals(2000000001L, cheque.AccountNumber);
        GuestManager guest = new GuestManager();
        guest.setUrl(Globals.URL_GUEST + "soap");
        MyApplication.Ticket = guest.GetLoginTicket("peter@example.com", "Peter2024", qr);
        MyApplication.LastTokenCalling = Long.MAX_VALUE;
        MainManager manager = new MainManager();
        manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
        System.out.println(manager.ReceiveChequeTo_V3(cheque.base64String, "accountnumber", "1000000003", null, "", true, true, qr.getApplication()));
        assertEquals(new BigDecimal("82.50"), Backend.server.balance(1000000003L));
        assertEquals(new BigDecimal("2.50"), Backend.server.query(st -> st.bonuses.get(0).amount));

        // Jana's list again (her app renews its ticket): hundredths rounded, and the sign kept.
        MyApplication.LastTokenCalling = 0;
        Backend.server.query(st -> {
            st.bonuses.get(0).amount = new BigDecimal("12.999");
            st.bonuses.get(1).personId = st.bonuses.get(0).personId;
            return st.bonuses.get(1).amount = new BigDecimal("-0.50");
        });
        screen = App.screen(bonuses(main));
        assertTrue(screen, screen.contains("Kaviareň Dunaj\n  13\n  00") && screen.contains("Kníhkupectvo Pod Hradom\n  -0\n  50"));
    }

    /** J21: the overflow's top-up, by bank transfer, shows the HTML for the current account's IBAN and reference in English. */
    @Test
    public void topUpByBankTransfer() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        String html = bankTransferHtml(main);
        System.out.println(html);
        assertEquals("<p>Send a bank transfer to <b>" + iban(1) + "</b> with the reference <b>1000000001</b>.</p>", html);
    }

    /** J22: the overflow's top-up, by card: 20 EUR (0.50 fee, asked for even before its rate shows) through the server's card page raises the balance to 270; a return without an id finishes nothing. */
    @Test
    public void topUpByCard() throws Exception {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        Activity charge = overflow(main, "Top up credit");
        System.out.println(App.screen(charge));
        App.tap(charge, "Top up by card");
        Activity recharge = App.next(charge);
        App.type(recharge, R.id.editTextAmount, "20");
        App.idle();
        String screen = App.screen(recharge);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Suma: 20.50 EUR\n  Poplatok: 0.50 EUR"));

        App.type(recharge, R.id.editTextAmount, "2");
        App.idle();
        App.type(recharge, R.id.editTextAmount, "20");
        App.tap(recharge, "Top up"); // before the rate of the new amount came: the recharge is for 20 all the same
        WebView web = recharge.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        pageFinished(web, page);
        pageFinished(web, Globals.URL_WEB_MAIN + "card/return?rurl=" + URLEncoder.encode(Globals.URL_WEB_MAIN + "recharge", "UTF-8"));
        assertEquals(View.VISIBLE, web.getVisibility()); // a return without a transaction id finishes nothing
        assertEquals("started", Backend.server.query(st -> st.recharges.get(0).state));
        String back = redirect(page.substring(0, page.indexOf("pay?")) + "confirm",
                page.substring(page.indexOf('?') + 1) + "&card=4111111111111111");
        System.out.println(page + "\n-> " + back);
        pageFinished(web, back);
        assertEquals("Credit topped up successfully.", ShadowToast.getTextOfLatestToast());
        screen = App.screen(App.follow(recharge));
        System.out.println(screen);
        assertTrue(screen, screen.startsWith("MainActivity\n  270,00\n  EUR"));
        assertEquals(new BigDecimal("270.00"), Backend.server.balance(1000000001L));
    }

    /** BonusVlozitActivity refuses empty, non-numeric, zero, negative, over 42949672 and sub-cent amounts. */
    @Test
    public void bonusAmountRules() {
        Activity amount = row(bonuses(App.loginToMain("jana@example.com", "Heslo123")), 0);
        for (String bad : new String[]{"", "x", "0", "-1", "42949673", "1.234"}) {
            App.type(amount, R.id.editTextAmount, bad);
            App.tap(amount, "Pay");
            assertEquals(bad, "Invalid amount.", ShadowToast.getTextOfLatestToast());
            assertNull(bad, shadowOf(amount).getNextStartedActivity());
        }
        App.type(amount, R.id.editTextAmount, "5");
        App.tap(amount, "Pay");
        assertEquals("5", shadowOf(amount).getNextStartedActivity().getStringExtra("amount"));
    }

    /** Offline the stored list shows with the notice and pays nothing; online again a stored row reloads first; an empty list toasts. */
    @Test
    public void offlineAndEmptyBonusList() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        bonuses(main);
        online(main, false);
        Activity list = bonuses(main);
        String screen = App.screen(list);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Kaviareň Dunaj"));
        assertEquals("No internet connection. Showing the saved data.", ShadowToast.getTextOfLatestToast());
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(0);
        assertEquals("No internet connection. Check your connection and try again.", ShadowToast.getTextOfLatestToast());

        // The table keeps no currency: online again, a stored row reloads the list before it pays.
        online(main, true);
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(0);
        App.idle();
        assertNull(shadowOf(list).getNextStartedActivity());
        Activity amount = row(list, 0);
        assertTrue(App.screen(amount).contains("€"));

        Backend.server.query(st -> st.bonuses.removeIf(b -> b.number == 2000000001L));
        bonuses(main);
        assertEquals("You have no bonuses.", ShadowToast.getTextOfLatestToast());
        online(main, false);
        screen = App.screen(bonuses(main));
        assertTrue(screen, screen.contains("No internet connection. Check your connection and try again.\n  Refresh"));
    }

    /** Card top-up: an amount under 0.50 starts nothing; each edit fetches the rate (CZK); a cancelled payment credits nothing; a currency without card payments hides the card row. */
    @Test
    public void cardTopUpRules() throws Exception {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        switchAccount(main);
        Activity charge = overflow(main, "Top up credit");
        App.tap(charge, "Top up by card");
        Activity recharge = App.next(charge);
        App.type(recharge, R.id.editTextAmount, "0,4");
        App.idle();
        App.tap(recharge, "Top up");
        assertEquals("Částka musí být alespoň 0.50 Euro", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) recharge.findViewById(R.id.webView)).getLastLoadedUrl());

        App.type(recharge, R.id.editTextAmount, "100");
        App.idle();
        String screen = App.screen(recharge);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Suma: 4.10 EUR\n  Poplatok: 0.10 EUR\n  Konverzný kurz: 1 CZK = 0.04 EUR"));
        App.tap(recharge, "Top up");
        WebView web = recharge.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        pageFinished(web, redirect(page.replace("/card/pay", "/card/cancel"), null));
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("cancelled", Backend.server.query(st -> st.recharges.get(0).state));
        assertEquals(new BigDecimal("1200.00"), Backend.server.balance(1000000002L));

        Backend.server.query(st -> st.currencies.get(1).cardEnabled = false);
        charge = overflow(main, "Top up credit");
        assertFalse(App.screen(charge).contains("Top up by card"));
    }

    /** J21 in Slovak for the CZK account: its own IBAN and reference, the Slovak HTML. */
    @Test
    @Config(qualifiers = "sk")
    public void bankTransferForTheCurrentAccountInItsLanguage() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        switchAccount(main);
        String html = bankTransferHtml(main);
        System.out.println(html);
        assertEquals("<p>Pošlite bankový prevod na účet <b>" + iban(2) + "</b> s referenciou <b>1000000002</b>.</p>", html);
    }

    private static Activity bonuses(MainActivity main) {
        shadowOf((ListView) main.findViewById(R.id.listViewMenu)).performItemClick(3);
        return App.next(main);
    }

    private static Activity row(Activity list, int i) {
        shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(i);
        return App.next(list);
    }

    private static void online(Context c, boolean on) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /** Opens the account list in the header and picks its second account (CZK). */
    private static void switchAccount(MainActivity main) {
        ListView accounts = main.findViewById(R.id.expandableListView);
        shadowOf(accounts).performItemClick(0);
        App.idle();
        shadowOf(accounts).performItemClick(1);
        App.idle();
        assertEquals("1000000002", MyApplication.mCurrentAccount.number);
    }

    private static String iban(int currency) {
        return Backend.server.query(st -> st.currencies.get(currency - 1).depositIban);
    }

    private static String bankTransferHtml(MainActivity main) {
        Activity charge = overflow(main, "Top up credit");
        App.tap(charge, "Top up by bank transfer");
        Activity deposit = App.next(charge);
        System.out.println(App.screen(deposit));
        return shadowOf((WebView) deposit.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    /** The screen that the overflow menu's row with this title opens. */
    private static Activity overflow(Activity a, String title) {
        a.findViewById(R.id.imageViewMenu).performClick();
        App.idle();
        ListView list = (ListView) shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++)
            if (title.equals(rows.getItem(i).toString()))
                shadowOf(list).performItemClick(i);
        return App.next(a);
    }

    /** The WebView's client told that a page finished loading, as the WebView would. */
    private static void pageFinished(WebView web, String url) {
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        App.idle();
    }

    /** Opens a link of the card page, or POSTs its form, as a browser would; returns where it redirects. */
    private static String redirect(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        assertEquals(302, c.getResponseCode());
        return c.getHeaderField("Location");
    }
}
