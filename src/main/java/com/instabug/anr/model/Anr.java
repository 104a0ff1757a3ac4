package com.instabug.anr.model;

import android.content.Context;

import com.instabug.bganr.AnrTraceParser;
import com.instabug.commons.caching.DiskHelper;
import com.instabug.commons.models.Incident;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.commons.threading.CrashDataParser;
import com.instabug.library.model.State;
import com.instabug.library.util.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;

import kotlin.Pair;

/**
 * An ANR the SDK found (the app's main thread blocked while in the foreground, or a background
 * ANR found in the system's records on a later start): its id, the error and threads' details
 * (JSON text), the state then, the session it happened in, where it is in being sent, and the
 * token the server gave it once sent.
 */
public class Anr implements Incident {
    /** Found and kept, not yet ready to send. */
    public static final int ANR_STATE_DETECTED = 0;
    /** Kept and ready to be sent. */
    public static final int ANR_STATE_READY_TO_BE_SENT = 1;

    private final String id;
    private final String errorJson;
    private final String threadsDetails;
    private final State state;
    private final Type type;
    private final IncidentMetadata metadata;
    private final String sessionId;
    private int anrState = ANR_STATE_DETECTED;
    private String temporaryServerToken;

    public Anr(String id, String errorJson, String threadsDetails, State state, Type type,
               IncidentMetadata metadata, String sessionId) {
        this.id = id;
        this.errorJson = errorJson;
        this.threadsDetails = threadsDetails;
        this.state = state;
        this.type = type;
        this.metadata = metadata;
        this.sessionId = sessionId;
    }

    public String getId() {
        return id;
    }

    public String getErrorJson() {
        return errorJson;
    }

    public String getThreadsDetails() {
        return threadsDetails;
    }

    public State getState() {
        return state;
    }

    @Override
    public Type getType() {
        return type;
    }

    @Override
    public IncidentMetadata getMetadata() {
        return metadata;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getAnrState() {
        return anrState;
    }

    public void setAnrState(int anrState) {
        this.anrState = anrState;
    }

    /** Where the server's token stands in for the ANR's id until it has one. */
    public String getTemporaryServerToken() {
        return temporaryServerToken != null ? temporaryServerToken : id;
    }

    public void setTemporaryServerToken(String temporaryServerToken) {
        this.temporaryServerToken = temporaryServerToken;
    }

    @Override
    public File getSavingDirOnDisk(Context ctx) {
        return DiskHelper.getIncidentSavingDirectory(ctx, "anrs", id);
    }

    /** The ANR as it is kept, and sent: the state's items, its title and threads. */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject()
                .put("id", id)
                .put("title", errorJson)
                .put("threads_details", threadsDetails)
                .put("type", type.name())
                .put("uuid", metadata.getUuid())
                .put("session_id", sessionId)
                .put("anr_state", anrState);
        if (state != null) {
            json.put("state", state.toJson());
        }
        return json;
    }

    public static Anr fromJson(JSONObject json) throws JSONException {
        String state = json.optString("state", null);
        Anr anr = new Anr(json.getString("id"), json.optString("title", null), json.optString("threads_details", null),
                state != null ? State.fromJson(state) : null, Type.valueOf(json.getString("type")),
                IncidentMetadata.Factory.create(json.optString("uuid", null)), json.optString("session_id", null));
        anr.setAnrState(json.optInt("anr_state", ANR_STATE_DETECTED));
        return anr;
    }

    /** Makes the ANR the detector thread found: the main thread's stack as the error, all threads' details. */
    public static class Factory {
        public Anr create(Context context, Thread mainThread, long blockedForMillis) throws JSONException {
            AnrError error = new AnrError(blockedForMillis, mainThread.getStackTrace());
            CrashDataParser parser = new CrashDataParser(error, mainThread);
            return new Anr(String.valueOf(TimeUtils.currentTimeMillis()), parser.getCrashDetails().toString(),
                    parser.getThreadsDetails().toString(), context != null ? State.getNonChangingState(context) : null,
                    Type.ANR, IncidentMetadata.Factory.create(), com.instabug.library.internal.servicelocator.CoreServiceLocator.runningSessionId());
        }
    }

    /** Makes an ANR from a thread dump the system recorded (an exit record's trace). */
    public static class Builder {
        public Anr build(Context context, InputStream trace, State state, IncidentMetadata metadata) throws JSONException {
            return build(trace, state, metadata, Type.ANR, null, TimeUtils.currentTimeMillis());
        }

        public Anr build(InputStream trace, State state, IncidentMetadata metadata, Type type, String sessionId, long time) throws JSONException {
            Pair<JSONObject, JSONArray> report = new AnrTraceParser().parseTrace(trace, MESSAGE, "ANRError: " + MESSAGE);
            Anr anr = new Anr(String.valueOf(time), report.getFirst().toString(),
                    report.getSecond().toString(), state, type, metadata, sessionId);
            // Found whole in the system's records: nothing more is waited for before sending it.
            anr.setAnrState(ANR_STATE_READY_TO_BE_SENT);
            return anr;
        }
    }

    static final String MESSAGE = "Application Not Responding for at least 5000 ms.";

    /** The error an ANR is reported as: the blocked main thread's stack. */
    static final class AnrError extends Throwable {
        AnrError(long blockedForMillis, StackTraceElement[] mainThreadStack) {
            super("Application Not Responding for at least " + blockedForMillis + " ms.", null, false, true);
            setStackTrace(mainThreadStack);
        }

        @Override
        public String toString() {
            return "ANRError: " + getMessage();
        }
    }
}
