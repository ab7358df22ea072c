package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging, a push service that can't be reached here. Nothing
 * arrives by itself: a run hands a message to the service with
 * onMessageReceived(new RemoteMessage(from, data)), or a new token with onNewToken(token).
 */
public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
