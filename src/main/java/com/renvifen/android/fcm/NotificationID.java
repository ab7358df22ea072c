package com.renvifen.android.fcm;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a new notification id on each call, so notifications don't replace each other.
 */
public class NotificationID {

    private static final AtomicInteger lastId = new AtomicInteger(0);

    public static int getID() {
        return lastId.incrementAndGet();
    }
}
