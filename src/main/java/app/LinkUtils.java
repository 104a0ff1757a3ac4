package app;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** Helpers for the links the app is opened with. */
public final class LinkUtils {
    private LinkUtils() {
    }

    /** The link's query parameters by name; empty for a missing or opaque link. */
    public static Map<String, String> getQueryParams(String link) {
        Map<String, String> params = new HashMap<>();
        if (isEmpty(link)) {
            return params;
        }
        Uri uri = Uri.parse(link);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        return params;
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
