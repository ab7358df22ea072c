package com.renvifen.android.helpers;

import android.app.Application;
import android.text.TextUtils;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Guest.GuestManager;

import java.util.Calendar;

/**
 * Keeps MyApplication.Ticket, the session cookie ".CAAUSGEX" of MainManager and MainViewer,
 * fresh. MyApplication.LastTokenCalling is when the next refresh is due (epoch ms): a login sets
 * it to now + 5 minutes, and 0 (a new start) means at once.
 */
public class TokenSync {

    /**
     * Once LastTokenCalling has passed, asks GuestManager.GetLoginTicketDevice for a new ticket for
     * the stored user (its e-mail) and device (cheque book id, Android id) and sets the next refresh
     * 5 minutes on. Without a stored user and device, or when the refresh fails, the ticket stays
     * as it was.
     */
    public static synchronized void CheckTokenValidation(Application application) {
        if (System.currentTimeMillis() < MyApplication.LastTokenCalling
                || MyApplication.LocalUser == null || MyApplication.DeviceInfo == null)
            return;

        GuestManager manager = new GuestManager();
        manager.setUrl(Globals.URL_GUEST + "soap");
        try {
            String ticket = manager.GetLoginTicketDevice(MyApplication.LocalUser.getMail(),
                    MyApplication.DeviceInfo.getChequeBookID(), DeviceHelpers.getDeviceID(application), application);
            if (!TextUtils.isEmpty(ticket)) {
                MyApplication.Ticket = ticket;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MINUTE, 5);
                MyApplication.LastTokenCalling = c.getTimeInMillis();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
