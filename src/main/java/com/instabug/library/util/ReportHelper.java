package com.instabug.library.util;

import org.json.JSONObject;

import java.util.Map;

/** Helpers of a report's state. */
public final class ReportHelper {
    private ReportHelper() {
    }

    /** The attributes the app added to a report, as a JSON object's text. */
    public static String getUserAppendedAttributes(Map<String, String> userAttributes) {
        return new JSONObject(userAttributes).toString();
    }
}
