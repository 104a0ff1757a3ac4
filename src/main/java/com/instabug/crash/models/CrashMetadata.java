package com.instabug.crash.models;

import java.util.Map;

/**
 * What the app's crash-sent callback learns of a crash report the server took: its id there,
 * the error's name, the report type ("Crash", "Non-Fatal", "ANRError" ...), its message and the
 * user attributes it was sent with.
 */
public final class CrashMetadata {
    private final String id;
    private final String errorType;
    private final String type;
    private final String message;
    private final Map<String, String> userAttributes;

    public CrashMetadata(String id, String errorType, String type, String message, Map<String, String> userAttributes) {
        this.id = id;
        this.errorType = errorType;
        this.type = type;
        this.message = message;
        this.userAttributes = userAttributes;
    }

    public String getId() {
        return id;
    }

    public String getErrorType() {
        return errorType;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getUserAttributes() {
        return userAttributes;
    }

    @Override
    public String toString() {
        return "CrashMetadata(id=" + id + ", errorType=" + errorType + ", type=" + type + ", message=" + message
                + ", userAttributes=" + userAttributes + ")";
    }
}
