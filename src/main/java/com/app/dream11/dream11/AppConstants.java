package com.app.dream11.dream11;

public final class AppConstants {
    /** Bytes in a megabyte, the unit of the reported memory sizes. */
    public static final int MEMORY_UNIT = 1024 * 1024;

    /** The HTTP status of a failed session (TokenRefreshInterceptor refreshes on it). */
    public static final int AUTH_ERROR_HTTP_CODE = 401;

    /** The country the games list is asked for (its "country" query); 1 stands for the one market the app serves. */
    public static final int GAMES_REQUEST_PARAM = 1;

    // Placeholders: the server's auth message codes are not in this source tree.
    public static final String AUTH_ERROR_MSG_CODE = "AUTH_ERROR";
    public static final String AUTH_ERROR_ALT_MSG_CODE = "AUTH_ERROR_ALT";
    /** The message code of an error that sends the user back to login (a placeholder too). */
    public static final String FORCE_LOGIN_MSG_CODE = "FORCE_LOGIN";
    /**
     * The message codes of a follow of a user already followed and an unfollow of one not followed
     * (placeholders too): the follow button takes them as the server already holding the state.
     */
    public static final String FOLLOW_ERROR_CODE = "FOLLOW_ERROR";
    public static final String UNFOLLOW_ERROR_CODE = "UNFOLLOW_ERROR";

    /**
     * The keys a tracker stores or answers event-wide values under (the trackers'
     * setEventKey/getEventKey). Only these appear in the tree: CleverTap's profile push, and the
     * AppsFlyer id, plan (channel name) and start time.
     */
    public enum EventKeys {
        CT_PUSH_PROFILE,
        ID,
        CHANNEL_NAME,
        START_TIME
    }

    private AppConstants() {
    }
}
