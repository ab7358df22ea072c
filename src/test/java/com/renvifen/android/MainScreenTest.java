/*
 * Logs in, checks that the main screen shows the base info's 250, then clicks each menu row in
 * turn and records which activity each one starts.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.renvifen.android.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** J5: the main screen shows the accounts of the base info, and every menu row opens its screen. */
    @Test
    public void menuRowsOpenTheirScreens() {
        MainActivity main = App.loginToMain("jana@example.com", "Heslo123");
        String screen = App.screen(main);
        System.out.println(screen);
        assertTrue(screen, screen.contains("250"));
        ListView menu = main.findViewById(R.id.listViewMenu);
        StringBuilder reached = new StringBuilder();
        // The loop runs over the adapter's count, so adding or removing a row changes the recorded
        // list; each simple name gets a trailing space, and the expected string ends with one too.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            shadowOf(menu).performItemClick(i);
            Activity opened = App.next(main);
            System.out.println(App.screen(opened));
            reached.append(opened.getClass().getSimpleName()).append(' ');
        }
        assertEquals("PlatitSumaActivity PlatbaActivity TransakceActivity BonusyActivity ObchodyActivity "
                + "SummaryActivity MlmTreeActivity InviteUserActivity ", reached.toString());
    }
}
