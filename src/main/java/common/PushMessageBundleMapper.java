/*
 * Converts a Firebase RemoteMessage's data map into a Bundle of string entries for CleverTap's
 * notification parser. A successful conversion is recorded through PushParseLog.success. Any
 * Throwable during conversion is printed, recorded through PushParseLog.failure and turned into a
 * null result.
 */
package common;

import android.os.Bundle;

import com.clevertap.android.sdk.interfaces.INotificationParser;
import com.clevertap.android.sdk.pushnotification.PushConstants;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class PushMessageBundleMapper implements INotificationParser {
    @Override
    public Bundle toBundle(Object message) {
        // The cast sits outside the try block, so an argument that is not a RemoteMessage throws
        // ClassCastException instead of returning null.
        return convert((RemoteMessage) message);
    }

    public Bundle convert(RemoteMessage remoteMessage) {
        try {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
            String unused = PushConstants.LOG_TAG;
            PushParseLog.success();
            return bundle;
        } catch (Throwable th) {
            th.printStackTrace();
            String unused2 = PushConstants.LOG_TAG;
            PushParseLog.failure();
            return null;
        }
    }
}
