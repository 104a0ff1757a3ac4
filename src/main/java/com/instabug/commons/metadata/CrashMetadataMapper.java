/*
 * Turns stored ANR and crash records into CrashMetadata values. Each builder reads the record's
 * error JSON string, takes the nested "error" object and pulls text fields from it. It maps the
 * incident type to a display label through typeToString and converts the state's user attributes
 * into a string map through toUserAttributes. Any exception raised on the way, including
 * JSONException from malformed JSON, is rethrown unchanged through sneakyThrow, so callers see it
 * even though neither builder declares it.
 */
package com.instabug.commons.metadata;

import com.instabug.anr.model.Anr;
import com.instabug.commons.models.Incident;
import com.instabug.crash.models.Crash;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.model.State;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper
implements MetadataProvider {
    /**
     * optString returns an empty string, not null, when the key is missing; the same holds for
     * getMessage and getName.
     */
    private final String getException(JSONObject jSONObject) {
        return jSONObject.optString("exception");
    }

    /**
     * Returns null when "error" is missing or is not a JSON object, and both builders treat that
     * as having no error details.
     */
    private final JSONObject getError(JSONObject jSONObject) {
        return jSONObject.optJSONObject("error");
    }

    private final String getMessage(JSONObject jSONObject) {
        return jSONObject.optString("message");
    }

    private final String getName(JSONObject jSONObject) {
        return jSONObject.optString("name");
    }

    // Drops null attribute values and converts the rest to strings.
    private final Map toUserAttributes(State state) throws JSONException {
        // A null attribute string yields a null map rather than an empty one, and a malformed
        // string makes the JSONObject constructor throw.
        String userAttributes = state.getUserAttributes();
        if (userAttributes != null) {
            Map<String, Object> attributes = JsonExtKt.toMap(new JSONObject(userAttributes));
            if (attributes != null) {
                // Two passes: the first drops null values and the second stores each remaining
                // value as its String.valueOf form, so {"age": 30} becomes {"age": "30"}.
                LinkedHashMap nonNullAttributes = new LinkedHashMap<>();
                for (Map.Entry entry : attributes.entrySet()) {
                    if (entry.getValue() != null) {
                        nonNullAttributes.put(entry.getKey(), entry.getValue());
                    }
                }
                Map linkedHashMap = new LinkedHashMap<>(MapsKt.mapCapacity(nonNullAttributes.size()));
                for (Map.Entry entry : (Set<Map.Entry>) nonNullAttributes.entrySet()) {
                    linkedHashMap.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return linkedHashMap;
            }
        }
        return null;
    }

    @Override
    public CrashMetadata buildAnrMetadata(Anr anr) {
        try {
            Intrinsics.checkNotNullParameter(anr, "anr");
            String errorJson = anr.getErrorJson();
            Map userAttributes = null;
            JSONObject error;
            String exception;
            // The exception text is read only when the error JSON exists and contains an "error"
            // object.
            if (errorJson != null && (error = this.getError(new JSONObject(errorJson))) != null) {
                exception = this.getException(error);
            } else {
                exception = null;
            }
            // A missing key gives an empty string, so both blank and null fall back to the fixed
            // 5000 ms message below.
            if (exception == null || StringsKt.isBlank((CharSequence) exception)) {
                exception = null;
            }
            String message = exception == null ? "Application Not Responding for at least 5000 ms." : exception;
            String temporaryServerToken = anr.getTemporaryServerToken();
            Intrinsics.checkNotNullExpressionValue(temporaryServerToken, "temporaryServerToken");
            Incident.Type type = anr.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeName = this.typeToString(type);
            State state = anr.getState();
            if (state != null) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                userAttributes = this.toUserAttributes(state);
            }
            // ANRs use the temporary server token as identifier and the fixed name "ANRError",
            // while crashes use their id and the JSON error name.
            return new CrashMetadata(temporaryServerToken, "ANRError", typeName, message, userAttributes);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public CrashMetadata buildCrashMetadata(Crash crash) {
        try {
            Intrinsics.checkNotNullParameter(crash, "crash");
            String id = String.valueOf(crash.getId());
            String errorJson = crash.getErrorJson();
            JSONObject error;
            if (errorJson != null) {
                error = this.getError(new JSONObject(errorJson));
            } else {
                error = null;
            }
            // If there is an error object but no "message" key, the message is an empty string;
            // only a missing error object gives null.
            String message = error != null ? this.getMessage(error) : null;
            String name;
            if (error != null) {
                name = this.getName(error);
            } else {
                name = null;
            }
            // The name is null only when there is no error object, and in that case it becomes an
            // empty string.
            String errorName = name == null ? "" : name;
            Incident.Type type = crash.getType();
            Intrinsics.checkNotNullExpressionValue(type, "type");
            String typeName = this.typeToString(type);
            State state = crash.getState();
            Map userAttributes;
            if (state != null) {
                Intrinsics.checkNotNullExpressionValue(state, "state");
                userAttributes = this.toUserAttributes(state);
            } else {
                userAttributes = null;
            }
            return new CrashMetadata(id, errorName, typeName, message, userAttributes);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * NonFatalCrash and FatalCrash get display labels, and every other type falls back to its enum
     * constant name, so ANR stays "ANR".
     */
    private final String typeToString(Incident.Type type) {
        String name;
        switch (type) {
            case NonFatalCrash:
                name = "Non-Fatal";
                break;
            case FatalCrash:
                name = "Crash";
                break;
            default:
                name = type.name();
                break;
        }
        return name;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
