/*
 * Decides how a notification is shown. show drops notifications with a blank body. It posts at
 * once when there is no scheduled time or that time is within 10 seconds. Otherwise it passes the
 * data to a foreground service, and posts directly if starting that service throws. Posting builds
 * the notification with CustomNotificationBuilder and notifies under the data's notification id.
 * Separate static helpers cancel every shown notification and store or remove a kill-switch JSON
 * config in KeyValueStore under one fixed key.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.notifications.D11ForegroundNotificationService;
import com.app.dream11.notifications.D11NotificationData;

import common.KeyValueStore;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NotificationDisplayer {
    public static final NotificationDisplayer INSTANCE = new NotificationDisplayer();

    private NotificationDisplayer() {
    }

    /**
     * A blank body means nothing is posted or scheduled, whatever the scheduled time says.
     */
    public final void show(Context context, D11NotificationData notificationData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        if (hasBody(notificationData)) {
            if (!isDelayed(notificationData)) {
                postNotification(context, notificationData);
                return;
            }
            // Notifications scheduled for later are handed to the foreground service
            try {
                Intent intent = new Intent(context, D11ForegroundNotificationService.class);
                intent.putExtra("data", (Parcelable) notificationData);
                ContextCompat.startForegroundService(context, intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If the service cannot be started, the notification is shown immediately, so it
                // appears early rather than not at all.
                postNotification(context, notificationData);
            }
        }
    }

    private static boolean hasBody(D11NotificationData notificationData) {
        return !StringsKt.isBlank((CharSequence) notificationData.getBody());
    }

    private static boolean isDelayed(D11NotificationData notificationData) {
        // The blank check runs first, so isFutureTime only ever parses a non-blank time string.
        return !StringsKt.isBlank((CharSequence) notificationData.getScheduledTime()) && isFutureTime(notificationData.getScheduledTime());
    }

    // True when the given time lies more than 10 seconds ahead of now
    private static boolean isFutureTime(String dateTime) {
        // For example, a time 15 seconds ahead gives a difference of 15000 and counts as delayed.
        // Exactly 10 seconds ahead gives 10000, which is not greater, so the notification posts
        // now. A past time gives a negative difference and also posts now.
        return DateTimeUtils.INSTANCE.convertToDate(dateTime, "dd/MM/yyyy HH:mm:ss").getTime() - DateTimeUtils.INSTANCE.getNow() > 10000;
    }

    private static void postNotification(Context context, D11NotificationData notificationData) {
        CustomNotificationBuilder builder = new CustomNotificationBuilder(context);
        builder.update(notificationData);
        Notification notification = builder.build();
        // A null build result means nothing is posted.
        if (notification != null) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");
            // Notifying with an id already on screen replaces that notification rather than adding
            // a second one.
            notificationManager.notify(notificationData.getNotificationId(), notification);
        }
    }

    public static void cancelAllNotifications(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        Intrinsics.checkNotNullExpressionValue(notificationManager, "from(context)");
        notificationManager.cancelAll();
    }

    /**
     * Saves only when "actions" parses as a non-empty JSON array. A missing key defaults to "[]"
     * and skips saving. A malformed value throws and is swallowed, leaving any stored config
     * unchanged. When saved, the whole object is stored as its string form.
     */
    public static void saveRemoteKillSwitchConfig(JSONObject notificationData) {
        Intrinsics.checkNotNullParameter(notificationData, "notificationData");
        try {
            if (new JSONArray(notificationData.optString("actions", "[]")).length() > 0) {
                KeyValueStore.Companion companion = KeyValueStore.Companion;
                DreamApplication application = DreamApplication.getInstance();
                Intrinsics.checkNotNullExpressionValue(application, "getInstance()");
                KeyValueStore preferences = companion.getInstance((Context) application);
                String json = notificationData.toString();
                Intrinsics.checkNotNullExpressionValue(json, "notificationData.toString()");
                KeyValueStore.putSerializable$default(preferences, "REMOTE_KILL_SWITCH_CONFIG", (Serializable) json, false, 4);
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Any exception, including one from getting the application instance, is ignored and nothing
     * is removed.
     */
    public static void clearRemoteKillSwitchConfig() {
        try {
            KeyValueStore.Companion companion = KeyValueStore.Companion;
            DreamApplication application = DreamApplication.getInstance();
            Intrinsics.checkNotNullExpressionValue(application, "getInstance()");
            companion.getInstance((Context) application).remove("REMOTE_KILL_SWITCH_CONFIG");
        } catch (Exception unused) {
        }
    }
}
