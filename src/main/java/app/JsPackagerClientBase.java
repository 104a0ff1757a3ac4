package app;

public abstract class JsPackagerClientBase implements PackagerMessageHandler {

    private static final String TAG = "JSPackagerClient";

    /**
     * Requests are always rejected: the caller gets an error and it is logged. Subclasses only
     * handle notifications.
     */
    @Override
    public final void onRequest(Object obj, ReplyCallback callback) {
        String str = "Request is not supported";
        callback.reportError(str);
        LogUtils.logError(TAG, str);
    }

    @Override
    public abstract void onNotification(Object obj);
}
