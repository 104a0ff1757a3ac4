package com.instabug.bug.settings;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The bug reporter's settings for this process: its welcome message, allowed attachments and report categories. */
public final class BugSettings {
    /** The welcome message shows (its default) ... */
    public static final int WELCOME_MESSAGE_LIVE = 0;
    /** ... or is turned off. */
    public static final int WELCOME_MESSAGE_DISABLED = 2;
    private volatile int welcomeMessageState = WELCOME_MESSAGE_LIVE;
    private static final BugSettings INSTANCE = new BugSettings();
    private volatile AttachmentsTypesParams attachmentsTypes = new AttachmentsTypesParams(true);
    private final Map<String, String> reportCategories = new ConcurrentHashMap<>();

    private BugSettings() {
    }

    public static BugSettings getInstance() {
        return INSTANCE;
    }

    public int getWelcomeMessageState() {
        return welcomeMessageState;
    }

    public void setWelcomeMessageState(int welcomeMessageState) {
        this.welcomeMessageState = welcomeMessageState;
    }

    public AttachmentsTypesParams getAttachmentsTypes() {
        return attachmentsTypes;
    }

    public void setAttachmentsTypes(AttachmentsTypesParams attachmentsTypes) {
        this.attachmentsTypes = attachmentsTypes;
    }

    /** The categories of a report type, as a JSON array of {name, description, subs}; null when none. */
    public String getReportCategories(String type) {
        return reportCategories.get(type);
    }

    public void setReportCategories(String type, String categoriesJson) {
        reportCategories.put(type, categoriesJson);
    }
}
