/*
 * Cast helpers for kotlinx JSON elements. Each returns the element as the requested subtype, or
 * null when it is another kind, and throws on a null argument.
 */
package o;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class TabCasts {
    /**
     * Arrays and primitives give null rather than an exception, so callers must test the result.
     */
    public static final JsonObject asSetBufferType(JsonElement tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        if (tab instanceof JsonObject) {
            return (JsonObject) tab;
        }
        return null;
    }

    public static final JsonArray asOnStopTrackingTouch(JsonElement tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        if (tab instanceof JsonArray) {
            return (JsonArray) tab;
        }
        return null;
    }

    public static final JsonPrimitive asSetDigits(JsonElement tab) {
        Intrinsics.checkNotNullParameter((Object) tab, "<this>");
        // A JsonNull tab gives null even if it is also a JsonPrimitive.
        if (tab instanceof JsonNull) {
            return null;
        }
        if (tab instanceof JsonPrimitive) {
            return (JsonPrimitive) tab;
        }
        return null;
    }
}
