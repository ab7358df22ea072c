package com.renvifen.android;

import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Robolectric creates this instead of MyApplication (the Test prefix), once per test. A device
 * starts each process with fresh statics; here they outlive a test, so they are cleared, and the
 * stand-in backend is started once and reset to its seed.
 */
public class TestMyApplication extends MyApplication {

    @Override
    public void onCreate() {
        Backend.reset();
        Database = null;
        LocalUser = null;
        DeviceInfo = null;
        Ticket = null;
        LastTokenCalling = 0;
        mlmID = 0;
        mCurrentAccount = null;
        mBaseInfoBackup = null;
        isTransactionsModified = false;
        LastGPSLocation = null;
        // An AsyncTask runs its background part at once, so a test reads its result after idling.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        super.onCreate();
    }
}
