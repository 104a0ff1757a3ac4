package app;

import o.ViewUtils;

/** Reports a notification that could not be built to the SDK's event listener. */
public final class PlotlineErrorHandler {
    private PlotlineErrorHandler() {
    }

    public static void onNotificationError() {
        ViewUtils.sendEvent("Plotline Notification Error", null, null);
    }
}
