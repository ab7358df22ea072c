package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renvifen.android.main.LoginActivity;
import com.renvifen.android.main.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** J1: the splash stores the server's currencies and, with no stored user, opens the login. */
    @Test
    public void startWithoutUserFetchesCurrenciesAndOpensLogin() {
        Activity reached = App.follow(App.start(SplashScreenActivity.class, null));
        assertEquals(LoginActivity.class, reached.getClass());
        assertEquals(3, MyApplication.currencies.size());
        // the services are asked in the app's language (English here)
        assertTrue(Globals.URL_GUEST, Globals.URL_GUEST.contains("/en-GB/"));
        assertTrue(App.screen(reached).contains("Log in"));
    }
}
