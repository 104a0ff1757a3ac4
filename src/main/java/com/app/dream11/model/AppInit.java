package com.app.dream11.model;

/**
 * The app's start-up settings from the server (the /init/v3 reply): how long remote config values
 * may be cached, in seconds, and where the app's latest build is downloaded from.
 */
public class AppInit {
    private long firebaseCacheInterval;
    private String appUrl;

    public long getFirebaseCacheInterval() {
        return firebaseCacheInterval;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
