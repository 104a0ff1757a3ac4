/*
 * Gathers what the app adds to one report, in collections created with the report. The getters
 * return those same collections, not copies, so whoever reads them sees, and can change, the
 * report's contents.
 */
package com.instabug.library.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the app adds to a report before it is kept: tags, console log lines, user attributes, user
 * data and file attachments.
 */
public class Report {
    private final List<String> tags = new ArrayList<>();
    private final ArrayList<ConsoleLog> consoleLog = new ArrayList<>();
    private final HashMap<String, String> userAttributes = new HashMap<>();
    private final HashMap<Uri, String> fileAttachments = new HashMap<>();
    private String userData;

    public void addTag(String tag) {
        tags.add(tag);
    }

    public void appendToConsoleLogs(String message) {
        // Each line is stamped with the wall-clock time of this call, in milliseconds.
        consoleLog.add(new ConsoleLog(message, System.currentTimeMillis()));
    }

    public void setUserAttribute(String key, String value) {
        userAttributes.put(key, value);
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public void addFileAttachment(Uri uri, String fileNameWithExtension) {
        // The map is keyed by uri, so attaching the same uri again replaces its file name, leaving
        // one attachment per uri.
        fileAttachments.put(uri, fileNameWithExtension);
    }

    public List<String> getTags() {
        return tags;
    }

    public ArrayList<ConsoleLog> getConsoleLog() {
        return consoleLog;
    }

    public HashMap<String, String> getUserAttributes() {
        return userAttributes;
    }

    public String getUserData() {
        return userData;
    }

    public HashMap<Uri, String> getFileAttachments() {
        return fileAttachments;
    }
}
