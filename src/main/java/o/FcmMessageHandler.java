package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.INotificationParser;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler;
import com.clevertap.android.sdk.pushnotification.fcm.FcmNotificationParser;
import com.google.firebase.messaging.RemoteMessage;

public class FcmMessageHandler implements PushMessageHandler {

    private final INotificationParser<RemoteMessage> parser;

    public FcmMessageHandler() {
        this(new FcmNotificationParser());
    }

    /*default*/ FcmMessageHandler(INotificationParser<RemoteMessage> parser) {
        this.parser = parser;
    }

    /**
     * Checks to see if message was a CT push notification payload and handles it
     *
     * @param context       A {@link Context} or derivative
     * @param remoteMessage A Firebase {@link RemoteMessage}
     * @return true if message has been processed or false if it
     * was not a CT push notification payload
     */
    @Override
    public boolean onMessage(Context context, RemoteMessage remoteMessage) {
        boolean processed = false;
        // A null result means the message is not a CT payload; nothing is handed on and false is
        // returned.
        final Bundle extras = parser.toBundle(remoteMessage);
        if (extras != null) {
            // Adds an id taken from remoteMessage to the parsed extras before handing them on.
            final Bundle data = new BundleBuilder(extras).withId(remoteMessage).build();
            processed = PushNotificationHandler.getPushNotificationHandler()
                    .onMessageReceived(context, data, PushConstants.PushType.FCM.toString());
        }
        return processed;
    }

    @Override
    public boolean onToken(Context context, String token) {
        // Any Throwable is caught here, including one from logSuccess, and reported as false. True
        // is returned only when registration and the success log both complete.
        try {
            PushNotificationHandler.getPushNotificationHandler().onNewToken(context, token, PushConstants.PushType.FCM.getType());
            PushLogger.logSuccess();
        } catch (Throwable e) {
            PushLogger.logFailure();
            return false;
        }
        return true;
    }
}
