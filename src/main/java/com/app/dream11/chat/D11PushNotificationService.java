/*
 * Receives push token refreshes and incoming push messages from Firebase Cloud Messaging. A new
 * token is sent to CleverTap, to the application's push token handler and to chat push
 * registration, and the registration result is only logged. Incoming messages are dispatched by
 * their data keys: the sendbird key is checked first, then firebase_notification, then CleverTap's
 * own detection. A message that matches none of these is ignored.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import common.AppPreferences;
import common.CleverTapMessageHandler;
import common.FirebaseMessageHandler;
import common.TokenLogger;

public class D11PushNotificationService extends FirebaseMessagingService {
    private static final String SENDBIRD_KEY = "sendbird";
    private static final String FCM_KEY = "firebase_notification";

    @Override
    public void onNewToken(String token) {
        TokenLogger tokenLogger = new TokenLogger(this);
        IChatFeature chatFeature = DreamApplication.getInstance().getChatFeatureProvider().get();
        CleverTapAPI cleverTapApi = CleverTapAPI.getDefaultInstance(this);
        // getDefaultInstance can return null, and in that case the CleverTap step is skipped.
        if (cleverTapApi != null) {
            cleverTapApi.pushFcmRegistrationId(token, true);
        }
        DreamApplication.getInstance().getPushTokenHandler().onTokenRefreshed(token);
        // The subscription is not kept. The outcome is only logged, and a result of false is
        // logged as a failure.
        chatFeature.registerForPush(token).subscribe(registered -> {
            onPushRegistered(tokenLogger, registered);
        }, error -> {
            onPushRegistrationFailed(tokenLogger, error);
        });
    }

    /**
     * The tokenLogger parameter goes unused because both loggers are called statically.
     */
    private static void onPushRegistered(TokenLogger tokenLogger, Boolean registered) throws Exception {
        if (!registered) {
            TokenLogger.logMessage("Error while refreshing push token");
        }
    }

    private static void onPushRegistrationFailed(TokenLogger tokenLogger, Throwable error) throws Exception {
        TokenLogger.logError("Error while refreshing push token", error);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The order of checks matters: a payload carrying both the sendbird and
        // firebase_notification keys is handled as a chat message.
        if (isFromSendbird(data)) {
            clearGroupNotificationKeyOnce();
            // Passes the raw string stored under the sendbird key, which the helper treats as the
            // chat payload.
            ChatNotificationHelper.makeChatNotification(this, data.get(SENDBIRD_KEY));
        } else if (isFromFirebase(data)) {
            FirebaseMessageHandler.handleMessage(getApplicationContext(), remoteMessage);
        } else if (isFromCleverTap(data)) {
            CleverTapMessageHandler.handleMessage(getApplicationContext(), remoteMessage);
        }
    }

    private boolean isFromSendbird(Map<String, String> map) {
        return map.containsKey(SENDBIRD_KEY);
    }

    private boolean isFromFirebase(Map<String, String> map) {
        return map.containsKey(FCM_KEY);
    }

    private boolean isFromCleverTap(Map<String, String> map) {
        try {
            // getNotificationInfo takes a Bundle, so the data map is copied into one first. Any
            // exception counts as not coming from CleverTap.
            return CleverTapAPI.getNotificationInfo(getExtrasFromMap(map)).fromCleverTap;
        } catch (Exception e) {
            return false;
        }
    }

    private void clearGroupNotificationKeyOnce() {
        AppPreferences instance = AppPreferences.Companion.getInstance(DreamApplication.getInstance());
        // The flag defaults to true, so the group key is removed on the first chat push, and the
        // flag then stays false.
        if (instance.getBoolean("requiredToClearGroupNotification", true)) {
            instance.remove("groupNotificationKey");
            instance.putBoolean("requiredToClearGroupNotification", false);
        }
    }

    private Bundle getExtrasFromMap(Map<String, String> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
        }
        return bundle;
    }
}
