package shared;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Feature values derived from the fetched remote config and experiments; refresh drops them
 * after a successful fetch, so the next read derives them from the new values.
 */
public final class FeatureCache {
    private static final Map<String, Object> values = new ConcurrentHashMap<>();

    private FeatureCache() {
    }

    public static void refresh() {
        values.clear();
    }
}
