/*
 * Copies data from a user Report into a State. updateFromReport first applies metadata (tags and
 * user attributes), then console logs, user data and file attachments. Attachments are not stored
 * on the State but are registered through Instabug.addFileAttachment. dropLogs separately empties
 * the State's log fields. A JSONException from converting console logs propagates to the caller.
 */
package com.instabug.library.util;

import android.net.Uri;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.ConsoleLog;
import com.instabug.library.model.Report;
import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.json.JSONException;

public final class StateKtxKt {
    private static final void appendConsoleLogs(State state, List<? extends ConsoleLog> list) throws JSONException {
        // Each log is converted to its JSON string in list order, then all of them are handed to
        // the State in one call.
        ArrayList<String> jsonLogs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (ConsoleLog consoleLog : list) {
            jsonLogs.add(consoleLog.toJson());
        }
        state.appendConsoleLogs(jsonLogs);
    }

    private static final void appendUserAttributes(State state, HashMap<String, String> userAttributes) {
        state.setUserAttributes(ReportHelper.getUserAppendedAttributes(userAttributes));
    }

    /**
     * Returns Unit when user data was set. Returns null when it was skipped because the report has
     * none or the USER_DATA feature isn't enabled.
     */
    private static final Unit appendUserData(State state, String userData) {
        Unit unit = null;
        if (userData != null) {
            String enabledUserData = InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED ? userData : null;
            if (enabledUserData != null) {
                state.setUserData(userData);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    /**
     * Text log fields are reset to the empty JSON array string "[]" rather than null. Console logs
     * and user steps are cleared through their own methods.
     */
    public static final void dropLogs(State state) {
        state.setNetworkLogs("[]");
        state.setInstabugLog("[]");
        state.clearConsoleLogs();
        state.clearUserSteps();
        state.setUserEvents("[]");
    }

    private static final void updateAttachments(Map<Uri, String> attachments) {
        for (Map.Entry<Uri, String> entry : attachments.entrySet()) {
            // Each entry is passed straight to the SDK in map iteration order, and nothing is kept
            // on the State.
            Instabug.addFileAttachment(entry.getKey(), entry.getValue());
        }
    }

    public static final void updateFromReport(State state, Report report) throws JSONException {
        updateStateMetadataFromReport(state, report);
        updateStateLogsAndAttachmentsFromReport(state, report);
    }

    public static final void updateStateLogsAndAttachmentsFromReport(State state, Report report) throws JSONException {
        ArrayList consoleLog = report.getConsoleLog();
        appendConsoleLogs(state, consoleLog);
        appendUserData(state, report.getUserData());
        HashMap fileAttachments = report.getFileAttachments();
        updateAttachments(fileAttachments);
    }

    public static final void updateStateMetadataFromReport(State state, Report report) {
        List tags = report.getTags();
        appendTags(state, tags);
        HashMap userAttributes = report.getUserAttributes();
        appendUserAttributes(state, userAttributes);
    }

    private static final void appendTags(State state, List<String> tags) {
        // A limit of -1 joins every tag without truncation.
        String newTags = CollectionsKt.joinToString(tags, ", ", "", "", -1, "...", null);
        String currentTags = state.getTags();
        // Existing tags count only when they are non-blank. For example, current "bug" plus [ui,
        // crash] gives "bug, ui, crash", while a blank current value gives "ui, crash".
        String prefix = !(currentTags == null || StringsKt.isBlank(currentTags)) ? currentTags : null;
        String combinedTags = prefix == null ? null : prefix + ", " + newTags;
        state.setTags(combinedTags != null ? combinedTags : newTags);
    }
}
