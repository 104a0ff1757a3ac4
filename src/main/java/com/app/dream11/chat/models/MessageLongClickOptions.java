/*
 * Four immutable flags, one per long-press action. Each is fixed by the constructor and read back
 * by its getter, so a message's menu choices are settled when this object is built.
 */
package com.app.dream11.chat.models;

/** Which actions the long-press menu of a message offers. */
public final class MessageLongClickOptions {
    private final boolean shouldShowReply;
    private final boolean shouldShowCopy;
    private final boolean shouldShowReport;
    private final boolean shouldShowUseTeam;

    /**
     * Arguments go reply, copy, report, use team. All are booleans, so swapped arguments still
     * compile.
     */
    public MessageLongClickOptions(boolean shouldShowReply, boolean shouldShowCopy, boolean shouldShowReport, boolean shouldShowUseTeam) {
        this.shouldShowReply = shouldShowReply;
        this.shouldShowCopy = shouldShowCopy;
        this.shouldShowReport = shouldShowReport;
        this.shouldShowUseTeam = shouldShowUseTeam;
    }

    public boolean getShouldShowReply() {
        return shouldShowReply;
    }

    public boolean getShouldShowCopy() {
        return shouldShowCopy;
    }

    public boolean getShouldShowReport() {
        return shouldShowReport;
    }

    public boolean getShouldShowUseTeam() {
        return shouldShowUseTeam;
    }
}
