package app;

import o.SdkCore;

/** Page capture is on for a user that the config's pageCaptureUsers names. */
public final class PageCapture {
    private static volatile boolean active;

    private PageCapture() {
    }

    public static void start(String userId) {
        active = userId != null && SdkCore.getInstance().getPageCaptureUsers().has(userId);
    }

    public static boolean isActive() {
        return active;
    }
}
