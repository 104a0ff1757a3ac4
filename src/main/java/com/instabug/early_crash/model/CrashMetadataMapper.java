/*
 * Turns a cached crash JSON paired with its upload response into CrashMetadata. The crash id comes
 * from the response body, while name, message and user attributes come from the cached JSON; any
 * exception becomes a failure handed to the logging helper with null as the fallback.
 */
package com.instabug.early_crash.model;
import kotlin.ResultKt;

import com.instabug.commons.logging.ExtensionsKt;
import com.instabug.crash.models.CrashMetadata;
import com.instabug.library.map.Mapper;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.util.extenstions.JsonExtKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashMetadataMapper implements Mapper<Pair<JSONObject, RequestResponse>, CrashMetadata> {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    @Override 
    public CrashMetadata map(Pair<JSONObject, RequestResponse> from) {
        Object result;
        try {
            RequestResponse requestResponse = from.getSecond();
            String idFromResponse;
            CrashMetadata metadata;
            // Without a response, or without an "id" in its body, no metadata is built and null is
            // returned.
            if (requestResponse != null && (idFromResponse = getIdFromResponse(requestResponse)) != null) {
                JSONObject errorJson = getErrorJson(from.getFirst());
                String message = errorJson != null ? getMessage(errorJson) : null;
                String crashName;
                if (errorJson != null) {
                    crashName = getCrashName(errorJson);
                } else {
                    crashName = null;
                }
                // A missing crash name becomes an empty string, and the type is always "Crash".
                metadata = new CrashMetadata(idFromResponse, crashName != null ? crashName : "", "Crash", message, getUserAttributes(from.getFirst()));
            } else {
                metadata = null;
            }
            result = metadata;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A thrown exception, such as malformed JSON in the body or title, is passed to
        // getOrReportError together with the null fallback.
        return ExtensionsKt.getOrReportError(result, null, "Failed to map EarlyCrash to CrashMetadata", true);
    }

    private final String getIdFromResponse(RequestResponse response) throws JSONException {
        Object responseBody = response.getResponseBody();
        // Only a String body is parsed; any other body type yields a null id.
        Object json = responseBody instanceof String ? responseBody : null;
        if (json != null) {
            return getStringOrNull(new JSONObject((String) json), "id");
        }
        return null;
    }

    private final JSONObject getErrorJson(JSONObject jsonObject) throws JSONException {
        String str = getStringOrNull(jsonObject, "title");
        if (str == null) {
            return null;
        }
        // The title is itself a JSON string, e.g.
        // "{\"error\":{\"name\":\"E\",\"message\":\"m\"}}", whose "error" object holds the name
        // and message.
        return new JSONObject(str).optJSONObject("error");
    }

    private final String getCrashName(JSONObject jsonObject) {
        return getStringOrNull(jsonObject, "name");
    }

    private final String getMessage(JSONObject jsonObject) {
        return getStringOrNull(jsonObject, "message");
    }

    private final Map<String, String> getUserAttributes(JSONObject jsonObject) throws JSONException {
        JSONObject userAttrsJson = jsonObject.optJSONObject("user_attributes");
        if (userAttrsJson != null) {
            Map<String, Object> attributes = JsonExtKt.toMap(userAttrsJson);
            if (attributes != null) {
                // Every value is turned into text with String.valueOf, so 5 becomes "5" and a null
                // value becomes "null".
                Map<String, String> destination = new LinkedHashMap<>(MapsKt.mapCapacity(attributes.size()));
                for (Map.Entry<String, Object> entry : attributes.entrySet()) {
                    destination.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                return destination;
            }
        }
        return null;
    }

    private final String getStringOrNull(final JSONObject jsonObject, final String key) {
        Object result;
        try {
            result = jsonObject.getString(key);
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        // A missing key makes getString throw, which is caught here, so the result is null instead
        // of an exception.
        return (String) ((result instanceof Result.Failure) ? null : result);
    }
}
