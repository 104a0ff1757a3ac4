/*
 * Builds the JSON form of an early CrashReport. The state's early items are written first,
 * followed by the report time, title, thread details and a fixed "handled" flag; JSON errors are
 * rethrown unchecked.
 */
package com.instabug.early_crash.model;

import com.instabug.library.map.Mapper;
import com.instabug.library.model.State;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

public final class EarlyCrashJsonMapper implements Mapper<CrashReport, JSONObject> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override 
    public JSONObject map(CrashReport from) {
        try {
            JSONObject jSONObject = new JSONObject();
            if (from.getState() != null) {
                // The state items go in first, so the keys written afterwards overwrite any state
                // item with the same name.
                addEarlyStateItems(jSONObject, from.getState());
            }
            Number timestamp = from.getTimestamp();
            State state = from.getState();
            // A state that already carries a report time takes precedence over the crash timestamp
            if ((state != null ? state.getReportedAt() : 0L) != 0L) {
                // For example, a state with reportedAt 0 lets the crash timestamp be written as
                // "reported_at", while any nonzero value stops it from being written.
                timestamp = null;
            }
            if (timestamp != null) {
                jSONObject.put("reported_at", timestamp.longValue());
            }
            String title = from.getTitle();
            if (title != null) {
                jSONObject.put("title", title);
            }
            String threadsDetails = from.getThreadsDetails();
            if (threadsDetails != null) {
                jSONObject.put("threads_details", threadsDetails);
            }
            // Early crashes are always marked as unhandled.
            jSONObject.put("handled", false);
            return jSONObject;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    private final void addEarlyStateItems(JSONObject jsonObject, State state) throws JSONException {
        Iterable<State.StateItem> earlyStateItems = state.getEarlyStateItems();
        // Items are written in iteration order, so a later item with the same key replaces an
        // earlier one.
        for (State.StateItem stateItem : earlyStateItems) {
            addStateItem(jsonObject, stateItem);
        }
    }

    /**
     * An item whose key or value is null is skipped, not written as JSON null.
     */
    private final void addStateItem(JSONObject jsonObject, State.StateItem stateItem) throws JSONException {
        String key = stateItem.getKey();
        if (key != null) {
            Object obj = stateItem.getValue();
            if (obj != null) {
                jsonObject.put(key, obj);
            }
        }
    }

    // Rethrows the checked exception unchanged, since map declares none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
