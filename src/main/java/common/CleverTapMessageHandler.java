package common;

import android.content.Context;

import com.clevertap.android.sdk.pushnotification.fcm.CTFcmMessageHandler;
import com.google.firebase.messaging.RemoteMessage;

/** Shows a CleverTap campaign push through CleverTap's own FCM handler. */
public final class CleverTapMessageHandler {
    private CleverTapMessageHandler() {
    }

    public static boolean handleMessage(Context context, RemoteMessage remoteMessage) {
        return new CTFcmMessageHandler().createNotification(context, remoteMessage);
    }
}
