/*
 * Posts one notification per push on a single channel, which is registered before each post on
 * Android 8 and later. Tapping it opens the app's launch intent when the package manager has one.
 * Each notification is tagged with the message id under a fixed number, so a repeated id replaces
 * the earlier notification.
 */
package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.app.dream11Pro.R;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows the app's own Firebase push: the notification part's title and body, or the data's "title"
 * and "body" when the push carries data only. Tapping it opens the app.
 */
public final class FirebaseMessageHandler {
    private static final String CHANNEL_ID = "app_notifications";
    private static final int NOTIFICATION_ID = 2;

    private FirebaseMessageHandler() {
    }

    public static void handleMessage(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A notification part takes precedence for both fields. Its title or body may itself be
        // null, and the data keys are then not consulted.
        String title = notification != null ? notification.getTitle() : data.get("title");
        String body = notification != null ? notification.getBody() : data.get("body");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering an existing channel id again does not create a second channel, so this
            // can run on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_chat_notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            // FLAG_IMMUTABLE is needed when targeting Android 12 and later. FLAG_UPDATE_CURRENT
            // refreshes an intent already held under this request code.
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(remoteMessage.getMessageId(), NOTIFICATION_ID, builder.build());
    }
}
