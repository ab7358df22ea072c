/*
 * Robolectric tests of the messages feed, push notifications, the shops list, the MLM tree and
 * invitations, each run after logging in and checked against the state of Backend.server. Screens
 * are reached through the main menu (menu, by row title) or the overflow popup (overflow, by text
 * found in any window). Push tests hand RemoteMessage data to a newly built
 * MyFirebaseMessagingService and then send the resulting notification's content intent. Adapter
 * rows are built through getView to read titles, shop names and bold state, while invitation and
 * post look records up in the server state so the app's writes can be checked directly.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.renvifen.android.fcm.MyFirebaseMessagingService;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.prijmout.MyIDQRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class MessagesShopsMlmTest {

    /**
     * Person id of Jana in the server state: seeded posts are addressed to it, and the shared
     * invitation must carry it as personId.
     */
    private static final String JANA = "6f1c2a10-0000-4000-8000-000000000001";

    /** J25: the feed lists Jana's messages newest first, unread bold; opening one marks it read. */
    @Test
    public void messages() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        Activity list = overflow(main, "Messages");
        System.out.println(App.screen(list));
        ListView lv = list.findViewById(R.id.listView);
        // Two seed messages: row 0, "Nový obchod", is the newer one and still unread, so its title
        // is bold, while row 1 is read.
        assertEquals(2, lv.getAdapter().getCount());
        assertEquals("Nový obchod", title(lv, 0).getText().toString());
        assertTrue(bold(lv, 0));
        assertTrue(!bold(lv, 1));

        shadowOf(lv).performItemClick(0);
        Activity detail = App.next(list);
        String screen = App.screen(detail);
        System.out.println(screen);
        assertTrue(screen, screen.contains("Nový obchod") && screen.contains("Notice") && screen.contains("10.03.2024"));
        WebView web = detail.findViewById(R.id.webView);
        // The message body is loaded into the WebView as HTML data, so the text is checked in the
        // last loadDataWithBaseURL call rather than in the screen text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Kaviareň Dunaj teraz prijíma platby."));
        // Opening the message must set the post's server state to 1; after the idle the feed's row
        // 0 renders without bold, so the list reflects that change.
        assertEquals(1, post("9b1d0e00-0000-4000-8000-000000000002").state);
        App.idle();
        assertTrue(!bold(lv, 0));
    }

    /** J26: two pushes about received payments show two notifications; each tap opens its own payment. */
    @Test
    public void push() throws Exception {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // Each triple is transfer id, amount and description; the transfer is added to the server
        // first, so the payment a notification points to already exists when it is tapped.
        for (String[] p : new String[][]{{"104", "300.00", "Refund"}, {"105", "45.00", "Rent share"}}) {
            State.Transfer t = Backend.server.query(st -> {
                State.Transfer tr = new State.Transfer();
                tr.id = Integer.parseInt(p[0]);
                tr.guid = "c0ffee00-0000-4000-8000-000000000" + p[0];
                tr.fromAccountId = "a7e4b3c2-0000-4000-8000-000000000003";
                tr.toAccountId = "a7e4b3c2-0000-4000-8000-000000000002";
                tr.amount = new java.math.BigDecimal(p[1]);
                tr.currencyId = 2;
                tr.state = 1;
                tr.type = 1;
                tr.created = tr.processed = "2024-03-11T09:00:00";
                tr.description = p[2];
                st.transfers.add(tr);
                return tr;
            });
            // The payload names the event, gives the transfer guid as item-id and the receiving
            // account as item-id1; title and text are expected back as the notification's title
            // and text.
            Map<String, String> data = new HashMap<>();
            data.put("title", "Payment received");
            data.put("text", p[1] + " CZK from Peter");
            data.put("event-id", "payment.received");
            data.put("item-id", t.guid);
            data.put("item-id1", t.toAccountId);
            service.onMessageReceived(new RemoteMessage("push-sender", data));
        }

        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        // Two pushes must give two separate notifications, not one replaced by the next.
        assertEquals(2, shown.size());
        // Each notification is matched by its text; the detail shows amounts with a decimal comma,
        // so "300.00" in the push appears as "300,00" on screen.
        for (String[] p : new String[][]{{"300.00", "300,00", "Refund"}, {"45.00", "45,00", "Rent share"}}) {
            Notification n = null;
            for (Notification each : shown)
                if ((p[0] + " CZK from Peter").equals(each.extras.getString(Notification.EXTRA_TEXT))) n = each;
            System.out.println("notification: " + n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT));
            assertEquals("Payment received", n.extras.getString(Notification.EXTRA_TITLE));
            // Sending the content intent must start MainActivity, and starting MainActivity with
            // that intent must lead straight on to the payment's detail.
            n.contentIntent.send();
            Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), tapped.getComponent().getClassName());
            Activity detail = App.next(App.start(MainActivity.class, tapped));
            String screen = App.screen(detail);
            System.out.println(screen);
            assertTrue(screen, screen.contains(p[1]) && screen.contains(p[2]));
        }

        // A stored token must be cleared once the service is handed a new one.
        MyIDQRActivity.setPref(service, "token", "old-token");
        service.onNewToken("new-token");
        assertNull(MyIDQRActivity.getPref("token", service));
    }

    /** J27: with a location set, the shops come sorted by distance; a tap opens the shop and navigates. */
    @Test
    public void shops() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        // With the permission granted and a last known GPS fix set, the shops list is sorted by
        // distance from this point, giving the order asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.1430);
        here.setLongitude(17.1050);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Activity shops = menu(main, "Shops");
        System.out.println(App.screen(shops));
        assertEquals("Kníhkupectvo Pod Hradom, Kaviareň Dunaj, Pekáreň Na rohu", names(shops));

        // The lowercase query still matches "Kaviareň Dunaj", so the filter ignores case.
        filter(shops, "dunaj");
        assertEquals("Kaviareň Dunaj", names(shops));
        shadowOf((ListView) shops.findViewById(R.id.listView)).performItemClick(0);
        Activity detail = App.next(shops);
        System.out.println(App.screen(detail));
        // The shop detail HTML holds the address; Navigate must open a maps URL whose daddr is the
        // shop's latitude and longitude.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webViewDetail)).getLastLoadDataWithBaseURL().data.contains("Nedbalova 3"));
        App.tap(detail, "Navigate");
        Intent nav = shadowOf(detail).getNextStartedActivity();
        System.out.println("navigate: " + nav.getData());
        assertEquals(Intent.ACTION_VIEW, nav.getAction());
        assertEquals("http://maps.google.com/maps?daddr=48.1441,17.1101", nav.getDataString());
    }

    /** J28: the MLM tree shows Jana's network; an invitation is made on the server, shown as QR, copied and shared. */
    @Test
    public void mlm() throws Exception {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        Activity tree = menu(main, "MLM tree");
        String html = shadowOf((WebView) tree.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        System.out.println(App.screen(tree) + html);
        // The tree is rendered as nested HTML lists: Jana, under her Peter, under him Eva, each
        // with a number in parentheses.
        assertTrue(html, html.contains("<li>Jana Kováčová (1)<ul><li>Peter Horváth (2)<ul><li>Eva Nagyová (3)</li></ul>"));

        Activity invite = menu(main, "Invite a partner");
        System.out.println(App.screen(invite));
        App.tap(invite, "Invite by e-mail");
        Activity share = App.next(invite);
        // The QR image is decoded back to text; it must be a link on the server's base URL whose
        // invitation code maps to an MLM invitation.
        String qr = App.readQr(share.findViewById(R.id.imageViewQrCode));
        System.out.println(App.screen(share) + "QR: " + qr);
        assertTrue(qr, qr.startsWith(Backend.server.baseUrl() + "/") && invitation(qr).mlm);

        // Sharing must copy a link to the clipboard, start a chooser that wraps the send intent,
        // and show a toast; the shared text must equal the copied link.
        App.tap(share, "Share the invitation link");
        String link = ((ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("link: " + link + ", shared: " + send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(link, send.getStringExtra(Intent.EXTRA_TEXT));
        // The shared link is not the QR link, yet it too resolves to an MLM invitation on the
        // server, owned by Jana.
        assertTrue(!link.equals(qr) && invitation(link).mlm && JANA.equals(invitation(link).personId));
        assertEquals("The link was copied to the clipboard.", ShadowToast.getTextOfLatestToast());
    }

    /** Messages come in pages of 40, newest first, each row bold as long as the server holds it unread. */
    @Test
    public void messagePagesAndReadState() {
        // 45 posts for Jana at minutes 00 to 44, two digits each; state i % 2 makes even posts
        // unread (0) and odd posts read (1).
        Backend.server.query(st -> {
            for (int i = 0; i < 45; i++) {
                State.Post p = new State.Post();
                p.id = "post-" + i;
                p.personId = JANA;
                p.created = String.format("2024-04-01T10:%02d:00", i);
                p.title = "Post " + i;
                p.message = "<p>" + i + "</p>";
                p.state = i % 2;
                st.posts.add(p);
            }
            return null;
        });
        Activity list = overflow(App.loginToMain("jana@example.com", "Heslo123"), "Messages");
        ListView lv = list.findViewById(R.id.listView);
        // The first page holds 40 rows, newest first: row r shows Post (44 - r), so row 39 is Post
        // 5.
        assertEquals(40, lv.getAdapter().getCount());
        assertEquals("Post 44", title(lv, 0).getText().toString());
        assertEquals("Post 5", title(lv, 39).getText().toString());
        lv.setSelection(39);
        App.idle();
        // Scrolling to the end adds Post 4 to Post 0 and the two seed posts: 40 + 5 + 2 = 47.
        assertEquals(47, lv.getAdapter().getCount());
        assertEquals("Post 0", title(lv, 44).getText().toString());
        assertEquals("Vitajte", title(lv, 46).getText().toString());
        // Row r holds Post (44 - r), and 44 - r is even exactly when r is, so even rows are the
        // unread, bold ones; the row title serves as the assertion message.
        for (int row = 0; row < 45; row++)
            assertEquals(title(lv, row).getText().toString(), row % 2 == 0, bold(lv, row));
        // The two seed posts come last: row 45 is unread and bold, row 46 "Vitajte" is read.
        assertTrue(bold(lv, 45) && !bold(lv, 46));
    }

    /** A payment without its account opens the current account's transaction, an evidence event the history, no data no notification. */
    @Test
    public void pushEvents() throws Exception {
        App.loginToMain("jana@example.com", "Heslo123");
        Map<String, String> data = new HashMap<>();
        data.put("event-id", "payment.received");
        // No item-id1 is given, so the payment must open under the current account; this id is the
        // seed's 200,00 bank transfer.
        data.put("item-id", "c0ffee00-0000-4000-8000-000000000101");
        String screen = App.screen(App.next(tapPush(data)));
        assertTrue(screen, screen.contains("200,00") && screen.contains("Bank transfer"));

        data.clear();
        // An evidence event that carries no item must open the history screen.
        data.put("event-id", "evidence.created");
        assertEquals("TransakceActivity", App.next(tapPush(data)).getClass().getSimpleName());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        int shown = shadowOf(nm).size();
        // A message with no data must not add a notification, so the count stays as it was.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("push-sender", new HashMap<>()));
        assertEquals(shown, shadowOf(nm).size());
    }

    /** Without the location permission the shops screen asks for it; a denial loads nothing, a grant the shops; Refresh tapped twice shows each once. */
    @Test
    public void shopsAskForLocation() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        Activity shops = menu(main, "Shops");
        // Opening the shops screen without the permission requests ACCESS_FINE_LOCATION; the test
        // answers by calling onRequestPermissionsResult with that request's code.
        ShadowActivity.PermissionsRequest asked = shadowOf(shops).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        ListView lv = shops.findViewById(R.id.listView);
        // After a denial, no shops are loaded.
        shops.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        App.idle();
        assertEquals(0, lv.getAdapter().getCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The grant is set on the application before the result is reported, so the screen finds
        // the permission held when it loads, and all three shops appear.
        shops.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        App.idle();
        assertEquals(3, lv.getAdapter().getCount());
        String names = names(shops);

        ConnectivityManager cm = (ConnectivityManager) shops.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marking the active network disconnected makes a newly opened shops screen show the
        // offline message instead of the list.
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        shops = menu(main, "Shops");
        assertTrue(App.screen(shops).contains("No internet connection."));
        shadowOf(cm.getActiveNetworkInfo()).setConnectionStatus(NetworkInfo.State.CONNECTED);
        // Refresh is clicked twice before the idle; the list must still hold each shop once, with
        // the same names as before.
        shops.findViewById(R.id.textViewRefresh).performClick();
        shops.findViewById(R.id.textViewRefresh).performClick(); // tapped twice before the list came
        App.idle();
        assertEquals(names, names(shops));
    }

    /** A user outside any network has no tree row and invites to the wallet only. */
    @Test
    public void inviteOutsideANetwork() throws Exception {
        // The person at index 2 in the server state gets mlmId 0; the test then logs in as eva and
        // expects no tree row, an "Invite a friend" row and a non-MLM invitation.
        Backend.server.query(st -> st.persons.get(2).mlmId = 0);
        MainActivity main = App.loginToMain("eva@example.com", "Kava2024");
        String screen = App.screen(main);
        assertTrue(screen, !screen.contains("MLM tree"));
        Activity invite = menu(main, "Invite a friend");
        App.tap(invite, "Invite with a QR code");
        assertTrue(!invitation(App.readQr(App.next(invite).findViewById(R.id.imageViewQrCode))).mlm);
    }

    // ---- helpers ----

    /** Hands the push service a message and taps its notification: the screen that opens. */
    private static Activity tapPush(Map<String, String> data) throws Exception {
        // The newest notification is last in the list. Sending its content intent starts an
        // activity whose intent is then used to start MainActivity, which is returned, so callers
        // use App.next to reach the screen it opens.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage("push-sender", data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(nm).getAllNotifications();
        all.get(all.size() - 1).contentIntent.send();
        Intent tapped = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return App.start(MainActivity.class, tapped);
    }

    /** Taps the main screen's menu row with this title. */
    private static Activity menu(MainActivity main, String row) {
        // Each row is built through getView to read its menuName title; an unknown title fails
        // with an AssertionError rather than returning null.
        ListView menu = main.findViewById(R.id.listViewMenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++)
            if (row.equals(((TextView) menu.getAdapter().getView(i, null, menu).findViewById(R.id.menuName)).getText().toString())) {
                shadowOf(menu).performItemClick(i);
                return App.next(main);
            }
        throw new AssertionError("no menu row " + row);
    }

    /** Types into the shop search and waits for the filter, which runs on its own thread. */
    private static void filter(Activity shops, String text) {
        ListView lv = shops.findViewById(R.id.listView);
        int before = lv.getAdapter().getCount();
        ((SearchView) shops.findViewById(R.id.search_view)).setQuery(text, false);
        // Polls up to 200 times with 10 ms sleeps, about two seconds, until the row count changes;
        // App.idle runs the main-thread work each round so the filter's result can be published,
        // and if the count never changes the loop simply runs out.
        for (int i = 0; i < 200 && lv.getAdapter().getCount() == before; i++) {
            App.idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        App.idle();
    }

    /**
     * Collects the shop name of every row in adapter order, joined with ", ", so order and count
     * are compared in one string.
     */
    private static String names(Activity shops) {
        ListView lv = shops.findViewById(R.id.listView);
        List<String> n = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            n.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.textViewObchodName)).getText().toString());
        return String.join(", ", n);
    }

    /** Picks the overflow menu row with this title. */
    private static Activity overflow(Activity main, String item) {
        // The overflow menu opens in its own window, so every window root is searched for the
        // text; the list is copied because clicking can change the set of windows.
        main.findViewById(R.id.imageViewMenu).performClick();
        App.idle();
        for (View root : new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews())) {
            View v = find(root, item);
            if (v == null) continue;
            while (!(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
            AdapterView<?> av = (AdapterView<?>) v.getParent();
            int pos = av.getPositionForView(v);
            av.performItemClick(v, pos, av.getItemIdAtPosition(pos));
            App.idle();
            return App.next(main);
        }
        throw new AssertionError("no overflow row " + item);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string; contentEquals
     * compares text of any CharSequence type.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    private static TextView title(ListView lv, int row) {
        // Message rows use the bonusName view id for their title.
        return lv.getAdapter().getView(row, null, lv).findViewById(R.id.bonusName);
    }

    private static boolean bold(ListView lv, int row) {
        // Bold means identity with Typeface.DEFAULT_BOLD, so a row made bold any other way counts
        // as not bold.
        return title(lv, row).getTypeface() == Typeface.DEFAULT_BOLD;
    }

    /** The server's invitation behind a link. */
    private static State.Invitation invitation(String link) {
        // The code is everything after "invitation=", which is 11 characters long; the invitation
        // with that code in the server state is returned, or null when none matches.
        String code = link.substring(link.indexOf("invitation=") + 11);
        return Backend.server.query(st -> {
            for (State.Invitation i : st.invitations) if (i.code.equals(code)) return i;
            return null;
        });
    }

    /**
     * Returns the server's post with this id, or null when none matches.
     */
    private static State.Post post(String id) {
        return Backend.server.query(st -> {
            for (State.Post p : st.posts) if (p.id.equals(id)) return p;
            return null;
        });
    }
}
