/*
 * Holds one crash as a record whose fields are fixed at construction, except the server token, and
 * round-trips it through JSON for the disk cache. toJson writes the error text under "title", the
 * type by its enum name and only the metadata's uuid. fromJson reads those back and rebuilds the
 * state and the metadata from their stored forms. A crash's files sit in a directory named by its
 * id.
 */
package com.instabug.crash.models;

import android.content.Context;

import com.instabug.commons.caching.DiskHelper;
import com.instabug.commons.models.Incident;
import com.instabug.commons.models.IncidentMetadata;
import com.instabug.library.model.State;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * A crash the SDK caught: its id, its error (the crash details' JSON text), the threads' details,
 * whether it ended the app (fatal) or was reported by the app (non-fatal), the state taken then,
 * and the token the server gave it once sent.
 */
public class Crash implements Incident {
    private final String id;
    private final String errorJson;
    private final String threadsDetails;
    private final Type type;
    private final State state;
    private final IncidentMetadata metadata;
    /**
     * Set only after the server answers. toJson does not write it, so a crash read back from disk
     * has none.
     */
    private String temporaryServerToken;

    public Crash(String id, String errorJson, String threadsDetails, Type type, State state, IncidentMetadata metadata) {
        this.id = id;
        this.errorJson = errorJson;
        this.threadsDetails = threadsDetails;
        this.type = type;
        this.state = state;
        this.metadata = metadata;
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

    @Override
    public Type getType() {
        return type;
    }

    public State getState() {
        return state;
    }

    @Override
    public IncidentMetadata getMetadata() {
        return metadata;
    }

    public String getTemporaryServerToken() {
        return temporaryServerToken;
    }

    public void setTemporaryServerToken(String temporaryServerToken) {
        this.temporaryServerToken = temporaryServerToken;
    }

    @Override
    public File getSavingDirOnDisk(Context ctx) {
        // The directory is keyed by id within the "crashes" area, so the id alone locates a
        // crash's files.
        return DiskHelper.getIncidentSavingDirectory(ctx, "crashes", id);
    }

    /** The crash as it is kept on disk. */
    public JSONObject toJson() throws JSONException {
        // The enum name (for example "FatalCrash") is what Type.valueOf reads back. With a null
        // state, org.json's put(name, null) removes the key, so fromJson finds no "state" and
        // rebuilds a null state.
        return new JSONObject()
                .put("id", id)
                .put("title", errorJson)
                .put("threads_details", threadsDetails)
                .put("type", type.name())
                .put("uuid", metadata.getUuid())
                .put("state", state != null ? state.toJson() : null);
    }

    public static Crash fromJson(JSONObject json) throws JSONException {
        // The null fallback makes a missing state come back as null rather than being parsed.
        String state = json.optString("state", null);
        // "id" and "type" are required: getString throws JSONException when either is missing, and
        // an unknown type name makes valueOf throw IllegalArgumentException.
        return new Crash(json.getString("id"), json.optString("title", null), json.optString("threads_details", null),
                Type.valueOf(json.getString("type")), state != null ? State.fromJson(state) : null,
                IncidentMetadata.Factory.create(json.optString("uuid", null)));
    }
}
