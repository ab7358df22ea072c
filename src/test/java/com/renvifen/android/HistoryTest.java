/*
 * Robolectric tests of the transaction history screen, run against the in-process Backend.server,
 * whose state they seed and read. Each test logs in with App.loginToMain and opens a screen by
 * clicking a main menu row (open). It then reads views, adapter items or the rendered text from
 * App.screen. The transfer helper writes rows straight into the server state before the history
 * opens, so the screen's first load already sees them; row casts adapter items to the list's
 * record type for field checks.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renvifen.android.classes.Main.vClientTransferXDisponentDetail;
import com.renvifen.android.main.MainActivity;

import java.lang.reflect.Field;
import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    /**
     * Account ids used as sender and receiver by transfer: even-numbered transfers go from PETER
     * to JANA_EUR, odd ones back.
     */
    static final String JANA_EUR = "a7e4b3c2-0000-4000-8000-000000000001", PETER = "a7e4b3c2-0000-4000-8000-000000000003";

    /** J23: a payment made through the app heads the history; its status screen and its row open its detail. */
    @Test
    public void paymentHeadsHistoryAndOpensItsDetail() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        // Menu row 0 opens the amount entry screen (PlatitSumaActivity, as MainScreenTest lists
        // the rows); each App.next call picks up the screen the previous step started.
        Activity suma = open(main, 0);
        App.type(suma, R.id.editTextAmount, "12.50");
        App.type(suma, R.id.editTextPoznamka, "Cinema");
        App.tap(suma, "Pay");
        Activity qr = App.next(suma);
        App.tap(qr, "Send to an account");
        Activity ucet = App.next(qr);
        App.type(ucet, R.id.editText, "1000000003");
        App.tap(ucet, "Send");
        Activity status = App.next(ucet);
        System.out.println(App.screen(status));
        App.tap(status, "Show the transaction");
        String fromStatus = App.screen(App.next(status));
        System.out.println(fromStatus);
        // The sending account's balance is read from the server itself, so the payment must have
        // reached the server and not only the status screen.
        assertEquals(new BigDecimal("237.50"), Backend.server.balance(1000000001L));

        Activity history = open(main, 2);
        String rows = App.screen(history);
        System.out.println(rows);
        // Rows render amounts with a decimal comma; the new -12,50 payment must come before the
        // older -20,00 and 200,00 rows, which is newest-first order.
        assertTrue(rows, rows.indexOf("-12,50 EUR") < rows.indexOf("-20,00 EUR") && rows.indexOf("-20,00 EUR") < rows.indexOf("200,00 EUR"));
        // The detail opened from row 0 must read exactly like the one reached from the status
        // screen's "Show the transaction" button.
        shadowOf((ListView) history.findViewById(R.id.listView)).performItemClick(0);
        String detail = App.screen(App.next(history));
        System.out.println(detail);
        assertEquals(fromStatus, detail);
        assertTrue(detail, detail.contains("Payment sent\n  -12,50 EUR") && detail.contains("Peter Horváth (1000000003)\n  Cinema"));
    }

    /** Pages of 40 as the server holds them (newest first, skip/take), row states, pull-to-refresh from the start. */
    @Test
    public void historyPagesOnScrollAndRefreshes() throws Exception {
        // 45 transfers at minutes 10 to 54, always two digits, so their text order matches time
        // order and T44 is the newest; i % 3 cycles the state through 0, 1, 2.
        for (int i = 0; i < 45; i++)
            transfer(i, "2025-01-01T10:" + (10 + i) + ":00", i % 3);
        Activity history = open(App.loginToMain("jana@example.com", "Heslo123"), 2);
        ListView list = history.findViewById(R.id.listView);
        // The first load holds one page of 40 rows, T44 down to T5.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("T44", row(list, 0).description);
        // Row 1 is T43, whose amount is i + 1 = 44.
        assertEquals(-44.0, row(list, 1).signedAmount, 0);   // odd ones go from Jana to Peter
        int[] icons = {R.drawable.yellow_history, R.drawable.green_history, R.drawable.cross_small_red};
        for (int i = 0; i < 3; i++) {
            ImageView icon = list.getAdapter().getView(i, null, list).findViewById(R.id.imageViewIcon);
            // Row i shows T(44 - i) with state (44 - i) % 3: row 0 has state 2 (cross_small_red),
            // row 1 state 1 (green_history), row 2 state 0 (yellow_history).
            assertEquals(icons[(44 - i) % 3], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        list.setSelection(39);   // scrolled to the end: the next page (the 5 left and the 2 of the seed)
        App.idle();
        // The second page brings T4..T0 plus the two seed transfers, so 40 + 5 + 2 = 47; row 40 is
        // T4 and the last row, 46, is a seed transfer with the c0ffee id.
        assertEquals(47, list.getAdapter().getCount());
        assertEquals("T4", row(list, 40).description);
        assertEquals("c0ffee00-0000-4000-8000-000000000101", row(list, 46).iD);

        // T45, dated February, is newer than every other transfer, so after a refresh it must head
        // the list.
        transfer(45, "2025-02-01T08:00:00", 1);
        list.setSelection(0);   // a pull starts at the top
        App.idle();
        // setRefreshing does not call the refresh listener, so the test reads the private
        // mListener field and calls onRefresh itself, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(history.findViewById(R.id.swipeContainer))).onRefresh();
        App.idle();
        // The refresh reloads from the start: one page of 40 again, not 48 rows with T45 added.
        assertEquals(40, list.getAdapter().getCount());
        assertEquals("T45", row(list, 0).description);
    }

    /** An account without transfers says so; offline (or a failed call) shows the message and Refresh. */
    @Test
    public void historyEmptyAndOfflineMessages() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        ExpandableListView accounts = main.findViewById(R.id.expandableListView);
        shadowOf(accounts).performItemClick(0);
        App.idle();
        shadowOf(accounts).performItemClick(1);   // the CZK account, which has no transfers
        Activity history = open(main, 2);
        assertEquals("You have no transactions.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) history.findViewById(R.id.listView)).getAdapter().getCount());

        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network puts the device offline; the previous info is kept so it can be
        // restored below.
        shadowOf(cm).setActiveNetworkInfo(null);
        history = open(main, 2);
        String offline = App.screen(history);
        System.out.println(offline);
        assertTrue(offline, offline.contains("No internet connection. Check your connection and try again.\n  Refresh"));
        // While offline, the list is hidden and the message with its Refresh action takes its
        // place.
        assertEquals(View.GONE, history.findViewById(R.id.listView).getVisibility());
        shadowOf(cm).setActiveNetworkInfo(online);
        // Clearing toasts first makes sure the toast asserted below comes from the load that
        // Refresh starts, not the earlier one.
        ShadowToast.reset();
        App.tap(history, "Refresh");
        assertEquals(View.VISIBLE, history.findViewById(R.id.listView).getVisibility());
        assertEquals("You have no transactions.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Clicks a main menu row by position and returns the screen it starts; here row 0 is the pay
     * screen and row 2 the history.
     */
    private static Activity open(MainActivity main, int menuRow) {
        shadowOf((ListView) main.findViewById(R.id.listViewMenu)).performItemClick(menuRow);
        return App.next(main);
    }

    /**
     * Adapter items are transfer records, so tests can assert on description, signedAmount and iD
     * instead of rendered text.
     */
    private static vClientTransferXDisponentDetail row(ListView list, int i) {
        return (vClientTransferXDisponentDetail) list.getAdapter().getItem(i);
    }

    /** Transfer Ti on the server: even i from Peter to Jana, odd i back, i + 1 EUR. */
    private static void transfer(int i, String created, int state) {
        // Runs inside the server's query so the transfer lands in its state; id 5000 + i and
        // guid-i differ for each i, and the amount is i + 1, so T0 moves 1 EUR and T44 moves 45.
        Backend.server.query(st -> {
            State.Transfer t = new State.Transfer();
            t.id = 5000 + i;
            t.guid = "guid-" + i;
            t.fromAccountId = i % 2 == 0 ? PETER : JANA_EUR;
            t.toAccountId = i % 2 == 0 ? JANA_EUR : PETER;
            t.amount = new BigDecimal(i + 1);
            t.currencyId = 1;
            t.state = state;
            t.type = 1;
            t.created = created;
            t.description = "T" + i;
            return st.transfers.add(t);
        });
    }
}
