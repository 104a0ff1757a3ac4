/*
 * Receives HMS push callbacks, logs each event, and forwards new tokens and incoming messages to
 * SendbirdPushHelper, passing the service itself as the Android Context when a message arrives.
 */
package com.sendbird.android.push;

import android.content.Context;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.sendbird.android.internal.log.Logger;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SendbirdHmsMessagingService extends HmsMessageService {
    public void onNewToken(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        Logger.dev("++ onNewToken : " + s, new Object[0]);
        SendbirdPushHelper.INSTANCE.onNewToken$sendbird_release(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "remoteMessage");
        super.onMessageReceived(remoteMessage);
        // Only the data map is logged here; the helper receives the whole RemoteMessage.
        Map data = remoteMessage.getDataOfMap();
        Logger.i("remoteMessage : " + data);
        SendbirdPushHelper.INSTANCE.onMessageReceived$sendbird_release((Context)this, remoteMessage);
    }
}
