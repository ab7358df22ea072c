/*
 * Receives Firebase Cloud Messaging messages and turns each non-empty data payload into a system
 * notification that opens MainActivity. onMessageReceived logs the sender and hands the data map
 * to the static sendNotification. That method copies the event and item IDs into the launch
 * intent, wraps it in a PendingIntent, makes sure the notification channel exists on Android 8.0
 * and later, and posts the notification. onNewToken clears the token stored through
 * MyIDQRActivity's preferences.
 */
package com.renvifen.android.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.renvifen.android.R;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.prijmout.MyIDQRActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Keys read from the message data and written under the same names as intent extras, so
     * MainActivity finds the event and item IDs under the keys the sender used.
     */
    public static final String ARG_NOTIF_EVENT_ID = "event-id";
    public static final String ARG_NOTIF_ITEM_ID = "item-id";
    public static final String ARG_NOTIF_ITEM_ID_1 = "item-id1";
    public static final String EVENT_ID_EVIDENCE = "evidence.";
    public static final String EVENT_ID_PAYMENT_RECEIVED = "payment.received";
    public static final String EVENT_ID_CREDIT_TOPPED_UP = "credit.topped.up";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Messages without a data payload post nothing; the service passes itself as the
            // Context, and the static method accepts any other Context as well.
            sendNotification(remoteMessage.getData(), this);
        }
    }

    @Override
    public void onNewToken(String token) {
        // A fixed text is logged, not the token value.
        Log.d(TAG, "Refreshed token");
        // Clear the stored token so it gets registered again
        MyIDQRActivity.setPref(this, "token", null);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param remoteMessageData data payload of the received message
     * @param context context used to build and show the notification
     */
    public static void sendNotification(Map<String, String> remoteMessageData, Context context) {

        // A key missing from the payload yields null from Map.get, and that null is passed on to
        // the builder or the intent unchanged.
        String title = remoteMessageData.get("title");
        String body = remoteMessageData.get("text");

        String eventId = remoteMessageData.get(ARG_NOTIF_EVENT_ID);
        String itemId = remoteMessageData.get(ARG_NOTIF_ITEM_ID);
        String itemId1 = remoteMessageData.get(ARG_NOTIF_ITEM_ID_1);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(ARG_NOTIF_EVENT_ID, eventId);
        intent.putExtra(ARG_NOTIF_ITEM_ID, itemId);
        intent.putExtra(ARG_NOTIF_ITEM_ID_1, itemId1);
        // With these flags, a MainActivity already in the task receives this intent through
        // onNewIntent and any activities above it are finished, instead of a new copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The notification's own ID as request code gives each notification its own PendingIntent
        // with this message's extras; FLAG_ONE_SHOT lets it fire once.
        int notificationId = NotificationID.getID();
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent the system already
        // holds with this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,
                notificationId /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
                        | PendingIntent.FLAG_ONE_SHOT);


        String channelId = context.getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose ID already exists does not reset its importance or the
            // user's settings for it, so this can run on every message.
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The same number is both the notification ID and the PendingIntent request code, which
        // ties the two together.
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }
}
