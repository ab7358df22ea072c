/*
 * Tests the summary screen: choosing a date and time range, showing the report in a WebView and
 * mailing it, including device rotation while a picker dialog is open and the paths where the
 * server or the form refuses. openSummary logs in, opens the summary from the main menu and keeps
 * an ActivityController so a test can recreate the activity. Each picker step is followed by
 * App.idle so the dialog appears and its callback runs before the next step. The server's stored
 * reports are read back to compare the address, range and HTML that reached it.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;

import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.SummaryActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

@RunWith(RobolectricTestRunner.class)
public class SummaryTest {

    /** J24: the pickers set the range, also when the device turns with one open; the report shows its transfers; the PDF goes to an address offered next time. */
    @Test
    public void reportOfPickedRangeShownAndMailed() {
        // The controller is kept because recreate needs it to simulate the device turning.
        ActivityController<SummaryActivity> turning = openSummary();
        Activity summary = turning.get();
        // Picker months start at 0, so month 2 is March and the button then shows 01.03.2024.
        pickDate(summary, R.id.buttonDatumOd, 2024, 2, 1);
        summary.findViewById(R.id.buttonDatumDo).performClick();
        App.idle();
        // recreate returns a new activity instance; the old reference would point at the destroyed
        // one, hence the reassignment.
        summary = turning.recreate().get(); // the device turns with the date picker open
        App.idle();
        // The latest dialog is the picker restored after the turn, so confirming it proves it
        // still writes into the new activity.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        summary.findViewById(R.id.buttonCasDo).performClick();
        App.idle();
        summary = turning.recreate().get(); // and with the time picker open
        App.idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(12, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
        String range = App.screen(summary);
        System.out.println(range);
        // The screen lists its views one per line: start date, start time left at 00:00, "To", end
        // date and the picked end time.
        assertTrue(range, range.contains("01.03.2024\n  00:00\n  To\n  05.03.2024\n  12:30"));

        App.tap(summary, "Show");
        Activity detail = App.next(summary);
        // The report HTML is taken from the WebView's last loadDataWithBaseURL call.
        String html = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        System.out.println(App.screen(detail) + html);
        // the bank transfer of 1 March is in the range, the lunch of 5 March 18:40 is not
        assertTrue(html, html.contains("2024-03-01T00:00:00 - 2024-03-05T12:30:00") && html.contains("Bank transfer")
                && !html.contains("Lunch") && html.contains("Credit: 200.00 EUR<br/>Debit: 0.00 EUR"));

        App.tap(summary, "Send the statement");
        Activity send = App.next(summary);
        // The spaces around the address are stripped before sending, as the server's stored
        // address below shows.
        App.type(send, R.id.editTextMail, " reports@example.com ");
        App.tap(send, "Send");
        AlertDialog sent = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println(shadowOf(sent).getTitle() + ": " + shadowOf(sent).getMessage());
        assertEquals("Statement sent", shadowOf(sent).getTitle());
        State.Report report = Backend.server.reports().get(0);
        System.out.println("server: " + report.email + " " + report.from + " - " + report.to);
        assertEquals("reports@example.com 2024-03-01T00:00:00 2024-03-05T12:30:00", report.email + " " + report.from + " " + report.to);
        // The mailed report must be the same HTML that was shown.
        assertEquals(html, report.html);

        App.tap(summary, "Send the statement");
        // Opening the send screen again checks that the last used address is remembered.
        AutoCompleteTextView mail = App.next(summary).findViewById(R.id.editTextMail);
        assertEquals("reports@example.com", mail.getText().toString());
        // The remembered address is also the first suggestion in the field's adapter.
        assertEquals("reports@example.com", mail.getAdapter().getItem(0));
    }

    /** A start after the end is refused by the server; an invalid address is refused; a failed send never reads as sent. */
    @Test
    public void badRangeInvalidAddressAndFailedSend() throws Exception {
        Activity summary = openSummary().get();
        // The start on 10 March lies after the end on 5 March; the app lets it through, and the
        // refusal comes from the server.
        pickDate(summary, R.id.buttonDatumOd, 2024, 2, 10);
        pickDate(summary, R.id.buttonDatumDo, 2024, 2, 5);
        App.tap(summary, "Show");
        assertEquals("The start of the period is after its end.", ShadowToast.getTextOfLatestToast());
        // A refused range must not open the report screen.
        assertNull(shadowOf(summary).getNextStartedActivity());

        App.tap(summary, "Send the statement");
        Activity send = App.next(summary);
        App.type(send, R.id.editTextMail, "jana@");
        App.tap(send, "Send");
        // The bad address is refused on the field itself, before anything is sent.
        assertEquals("Enter a valid e-mail address.", ((AutoCompleteTextView) send.findViewById(R.id.editTextMail)).getError().toString());
        App.type(send, R.id.editTextMail, "jana@example.com");
        App.tap(send, "Send");
        // With a valid address the server's message for the bad range follows the "An error
        // occurred: " prefix, and no report is stored.
        assertEquals("An error occurred: The start of the period is after its end.", ShadowToast.getTextOfLatestToast());
        assertTrue(Backend.server.reports().isEmpty());

        // a fault without a fault string (no message) is still a failure
        HttpServer bad = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request gets HTTP 500 with a SOAP Fault that has a faultcode but no faultstring.
        bad.createContext("/", ex -> {
            byte[] b = ("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><s:Fault>"
                    + "<faultcode>s:Server</faultcode></s:Fault></s:Body></s:Envelope>").getBytes();
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        bad.start();
        // The manager URL is swapped and restored in finally, and the server is stopped there too,
        // so later tests are unaffected.
        String url = Globals.URL_CLIENT_MANAGER;
        Globals.URL_CLIENT_MANAGER = "http://127.0.0.1:" + bad.getAddress().getPort() + "/";
        // Clearing the recorded dialogs lets the null check below show that this send opened none.
        ShadowAlertDialog.reset();
        try {
            App.tap(send, "Send");
        } finally {
            Globals.URL_CLIENT_MANAGER = url;
            bad.stop(0);
        }
        // The fault has no message, so the toast ends right after its prefix.
        assertEquals("An error occurred: ", ShadowToast.getTextOfLatestToast());
        // No "Statement sent" dialog may appear after a failed send.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static ActivityController<SummaryActivity> openSummary() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        // The intent started by this menu click is used to build the SummaryActivity below.
        shadowOf((ListView) main.findViewById(R.id.listViewMenu)).performItemClick(5);
        // setup takes the activity through create, start and resume, and the controller lets tests
        // recreate it later.
        ActivityController<SummaryActivity> summary = Robolectric.buildActivity(SummaryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        App.idle();
        return summary;
    }

    /**
     * Opens the picker behind the button, sets the date with a 0-based month and confirms it,
     * idling after each step so the dialog and its callback have run.
     */
    private static void pickDate(Activity summary, int button, int year, int month, int day) {
        summary.findViewById(button).performClick();
        App.idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }
}
