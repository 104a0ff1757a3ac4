package com.app.dream11.dream11;

public final class AppConstants {

    /** The HTTP status of a failed session (TokenRefreshInterceptor refreshes on it). */
    public static final int AUTH_ERROR_HTTP_CODE = 401;

    // Placeholders: the server's auth message codes are not in this source tree.
    public static final String AUTH_ERROR_MSG_CODE = "AUTH_ERROR";
    public static final String AUTH_ERROR_ALT_MSG_CODE = "AUTH_ERROR_ALT";

    private AppConstants() {
    }
}
