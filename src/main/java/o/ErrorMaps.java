package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ErrorMaps {

    /**
     * Creates an error map to return to the UI with details about the error.
     * @param path The key that caused the error, or null
     * @param message A description of the error
     * @return A map of details to return to the UI
     */
    public static WritableMap createErrorMap(String path, String message) {
        // The map always carries "message"; "key" is added only when path is non-null.
        WritableMap error = Arguments.createMap();
        error.putString("message", message);
        if (path != null) {
            error.putString("key", path);
        }
        return error;
    }

    /**
     * Same shape as createErrorMap: message plus optional key.
     */
    public static WritableMap invalidKey(String path) {
        return createErrorMap(path, "Invalid key");
    }

    public static WritableMap invalidValue(String path) {
        return createErrorMap(path, "Invalid Value");
    }

    public static WritableMap databaseError(String path) {
        return createErrorMap(path, "Database Error");
    }
}
