/*
 * Base handler for packager-connection messages that answers every request with an error and a log
 * line; onRequest is final, so subclasses supply only onNotification.
 */
package app;

import com.facebook.common.logging.FLog;
import com.facebook.react.packagerconnection.RequestHandler;
import com.facebook.react.packagerconnection.Responder;

public abstract class JsPackagerClientBase implements RequestHandler {

    private static final String TAG = "JSPackagerClient";

    @Override
    public final void onRequest(Object obj, Responder callback) {
        String str = "Request is not supported";
        callback.error(str);
        FLog.e(TAG, str);
    }

    @Override
    public abstract void onNotification(Object obj);
}
