package com.app.dream11.model;

/** The download of the app built for one processor architecture (a split APK). */
public class ArchitectureSplitAppInfo {
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
