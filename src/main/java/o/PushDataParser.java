/*
 * Reads fields from silent-push JSON payloads. handleSilentPush parses the payload and reads its
 * operation. On ADD it stores the extracted actions through PushActionStore, on REMOVE it clears
 * them, and any other value does nothing. Missing string keys read as empty and missing booleans
 * as false.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class PushDataParser {
    public static final String getStringOrEmpty(JSONObject jSONObject, String str) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "data");
        Intrinsics.checkNotNullParameter(str, "key");
        if (jSONObject.has(str)) {
            // Reached only for a present key; a JSONException from getString propagates to the
            // caller.
            String string2 = jSONObject.getString(str);
            Intrinsics.checkNotNullExpressionValue((Object) string2, "data.getString(key)");
            return string2;
        }
        return "";
    }

    public static final boolean getBooleanOrFalse(JSONObject jSONObject, String str) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "data");
        Intrinsics.checkNotNullParameter(str, "key");
        if (jSONObject.has(str)) {
            // As with strings, a present key that getBoolean cannot read throws JSONException to
            // the caller.
            return jSONObject.getBoolean(str);
        }
        return false;
    }

    public static final JSONObject extractActions(String str) {
        Intrinsics.checkNotNullParameter(str, "silentPushData");
        // Fallback returned when the payload fails to parse or reading fails, so the result is
        // never null.
        JSONObject jSONObject = new JSONObject();
        try {
            JSONObject pushData = new JSONObject(str);
            JSONObject actions = new JSONObject();
            // The actions value is copied as a string; {"actions":"x"} yields {"actions":"x"}, and
            // a payload without the key yields {"actions":""}.
            actions.put("actions", getStringOrEmpty(pushData, "actions"));
            return actions;
        } catch (Exception unused) {
            return jSONObject;
        }
    }

    public static final void handleSilentPush(String str) throws JSONException {
        Intrinsics.checkNotNullParameter(str, "silentPushData");
        // Parsed here without a try, so malformed JSON throws JSONException before extractActions
        // runs; extractActions then parses the same string again.
        String stringOrEmpty = getStringOrEmpty(new JSONObject(str), "operation");
        JSONObject jSONObjectExtractActions = extractActions(str);
        // Comparisons are exact and case-sensitive, so "add" matches neither branch.
        if (Intrinsics.areEqual(stringOrEmpty, "ADD")) {
            PushActionStore.addActions(jSONObjectExtractActions);
        } else if (Intrinsics.areEqual(stringOrEmpty, "REMOVE")) {
            PushActionStore.removeActions();
        }
    }
}
