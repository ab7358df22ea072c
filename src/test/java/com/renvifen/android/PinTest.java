/*
 * Tests the PIN lock through the real screens: setting a first PIN after login, unlocking at
 * start, after more than 2 s in the background and on screen off, and creating, changing and
 * removing it in Settings. Lifecycle changes are driven by the shared Instrumentation, and each
 * stored PIN is read back from the first user in the local database. Robolectric does not carry
 * activity results or screen-off tasks on its own, so the tests pass the unlock result back to the
 * splash screen by hand and register a top task before the broadcast.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Instrumentation;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.pin.PinTypeActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PinTest {

    /**
     * Used to pause and resume activities by hand, which is how time in the background is
     * simulated.
     */
    private static final Instrumentation device = InstrumentationRegistry.getInstrumentation();

    /** J6: the first PIN after login; at the next start the PIN screen refuses a wrong PIN and opens the app. */
    @Test
    public void firstPinThenUnlockAtStart() {
        Activity pin = App.login("jana@example.com", "Heslo123");
        pinTwice(pin, "2468");
        App.tap(pin, "Create PIN");
        assertEquals(MainActivity.class, App.follow(pin).getClass());
        // The PIN is checked in the first stored user, not only on screen.
        assertEquals("2468", new UserDataSource().getAllUsers().get(0).getPin());

        Activity splash = App.restart();
        ShadowActivity.IntentForResult asked = shadowOf(splash).peekNextStartedActivityForResult();
        // At start the splash screen asks for the PIN for a result with request code 99.
        assertEquals(99, asked.requestCode);
        Activity unlock = App.next(splash);
        App.type(unlock, R.id.pin, "1111");
        App.tap(unlock, "Unlock");
        System.out.println(App.screen(unlock));
        assertTrue(App.screen(unlock).contains("Wrong PIN."));
        // Typing the right PIN finishes the screen with no tap.
        App.type(unlock, R.id.pin, "2468");
        assertTrue(unlock.isFinishing());
        // The unlock screen's own result code and intent are delivered back to the splash screen,
        // which then opens the main screen.
        shadowOf(splash).receiveResult(asked.intent, shadowOf(unlock).getResultCode(), shadowOf(unlock).getResultIntent());
        Activity main = App.follow(splash);
        System.out.println(App.screen(main));
        // Reaching the account balance shows the unlock led into the logged-in main screen.
        assertTrue(App.screen(main).contains("250,00"));
    }

    /** J6: the PIN screen comes after more than 2 s in the background and when the screen goes off. */
    @Test
    public void pinAfterBackgroundAndScreenOff() throws Exception {
        Activity pin = App.login("jana@example.com", "Heslo123");
        pinTwice(pin, "2468");
        App.tap(pin, "Create PIN");
        Activity main = App.follow(pin);

        device.callActivityOnPause(main);
        // 2100 ms is just over the 2 s limit; the short-absence case in pinRules resumes at once
        // and gets no PIN screen.
        Thread.sleep(2100);
        device.callActivityOnResume(main);
        // The PIN screen is started through the application, so its intent is read from the
        // application's shadow.
        Intent shown = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(PinTypeActivity.class.getName(), shown.getComponent().getClassName());
        Activity unlock = App.start(PinTypeActivity.class, shown);
        App.type(unlock, R.id.pin, "2468");
        assertTrue(unlock.isFinishing());

        // The receiver asks for the top task; a device reports the app's own, Robolectric none unless told.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Lets the receiver run before the started intent is read.
        App.idle();
        shown = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(PinTypeActivity.class.getName(), shown.getComponent().getClassName());
    }

    /** J6: Settings creates, changes and removes the PIN. */
    @Test
    public void createChangeDeletePinInSettings() {
        Activity main = App.loginToMain("jana@example.com", "Heslo123");
        App.overflow(main, "Settings");
        Activity settings = App.next(main);
        App.tap(settings, "PIN lock");
        Activity create = App.next(settings);
        pinTwice(create, "1357");
        App.tap(create, "Create PIN");
        System.out.println(App.screen(create));
        assertTrue(App.screen(create).contains("The PIN was created."));
        // Pausing and resuming Settings makes it show the PIN state just saved.
        back(settings);
        System.out.println(App.screen(settings));

        App.tap(settings, "Change PIN");
        Activity change = App.next(settings);
        App.type(change, R.id.editTextOldPin, "1357");
        pinTwice(change, "9753");
        App.tap(change, "Change PIN");
        System.out.println(App.screen(change));
        assertEquals("9753", new UserDataSource().getAllUsers().get(0).getPin());
        back(settings);

        App.tap(settings, "PIN lock");
        Activity delete = App.next(settings);
        App.type(delete, R.id.editTextPin1, "9753");
        App.tap(delete, "Remove PIN");
        System.out.println(App.screen(delete));
        assertEquals("", new UserDataSource().getAllUsers().get(0).getPin());
        back(settings);
        // Once the PIN is removed, Settings no longer offers to change it.
        assertTrue(!App.screen(settings).contains("Change PIN"));
    }

    /** The PIN rules: new PINs must match and have 4 digits, the old PIN must be right; a short absence asks no PIN. */
    @Test
    public void pinRules() {
        Activity pin = App.login("jana@example.com", "Heslo123");
        App.type(pin, R.id.editTextPin1, "2468");
        App.type(pin, R.id.editTextPin2, "2469");
        App.tap(pin, "Create PIN");
        assertTrue(App.screen(pin).contains("The new PINs do not match."));
        pinTwice(pin, "246");
        App.tap(pin, "Create PIN");
        assertTrue(App.screen(pin).contains("The PIN must have at least 4 digits."));
        pinTwice(pin, "2468");
        App.tap(pin, "Create PIN");
        Activity main = App.follow(pin);

        device.callActivityOnPause(main);
        device.callActivityOnResume(main);
        // A pause followed by an immediate resume stays under 2 s, so no screen is started.
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());

        App.overflow(main, "Settings");
        Activity settings = App.next(main);
        App.tap(settings, "Change PIN");
        Activity change = App.next(settings);
        App.type(change, R.id.editTextOldPin, "1111");
        pinTwice(change, "9753");
        App.tap(change, "Change PIN");
        assertTrue(App.screen(change).contains("The old PIN is not correct."));
        App.tap(settings, "PIN lock");
        Activity delete = App.next(settings);
        App.type(delete, R.id.editTextPin1, "1111");
        App.tap(delete, "Remove PIN");
        assertTrue(App.screen(delete).contains("Wrong PIN."));
        // Neither failed attempt changed the stored PIN.
        assertEquals("2468", new UserDataSource().getAllUsers().get(0).getPin());
    }

    /**
     * Fills both new-PIN fields with the same value, which the create and change screens require
     * to match.
     */
    private static void pinTwice(Activity a, String pin) {
        App.type(a, R.id.editTextPin1, pin);
        App.type(a, R.id.editTextPin2, pin);
    }

    /** The user comes back to this screen. */
    private static void back(Activity a) {
        // Pause then resume makes the screen refresh as on a real return, and the idle lets that
        // work finish.
        device.callActivityOnPause(a);
        device.callActivityOnResume(a);
        App.idle();
    }
}
