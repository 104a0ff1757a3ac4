package com.instabug.bug.settings;

/** Which attachments a report may carry; a screenshot is allowed unless the app turned it off. */
public class AttachmentsTypesParams {
    private final boolean screenshotAllowed;

    public AttachmentsTypesParams(boolean screenshotAllowed) {
        this.screenshotAllowed = screenshotAllowed;
    }

    public boolean isScreenshotAllowed() {
        return screenshotAllowed;
    }
}
