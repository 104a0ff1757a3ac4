/*
 * Lazily builds and caches a map of version numbers for each feature name; appUpdateVersions fills
 * and returns the app_update entry.
 */
package app;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class PlayCoreVersions {
    private static final Map versionsByFeature;

    static {
        new HashSet<>(Arrays.asList("app_update", "review"));
        new HashSet<>(Arrays.asList("native", "unity"));
        versionsByFeature = new HashMap<>();
        new Logger("PlayCoreVersion");
    }

    public static Map appUpdateVersions() {
        Map map;
        // Locking on the class makes the check-then-insert atomic, so every caller gets the same
        // inner map instance, which is mutable and shared.
        synchronized (PlayCoreVersions.class) {
            Map versions = versionsByFeature;
            if (!versions.containsKey("app_update")) {
                HashMap hashMap = new HashMap();
                hashMap.put("java", 11004);
                versions.put("app_update", hashMap);
            }
            map = (Map) versions.get("app_update");
        }
        return map;
    }
}
