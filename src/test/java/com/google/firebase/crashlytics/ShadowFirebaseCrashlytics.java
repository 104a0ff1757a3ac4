package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * Crashlytics as a device's Firebase gives it (its component is found through the merged
 * manifest's discovery service, which this build doesn't have): the keys and log lines that a
 * crash report would carry.
 */
@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    public static final Map<String, String> keys = new HashMap<>();
    public static final List<String> logs = new ArrayList<>();
    private static FirebaseCrashlytics instance;

    @Resetter
    public static void reset() {
        keys.clear();
        logs.clear();
        instance = null;
    }

    @Implementation
    protected static FirebaseCrashlytics getInstance() {
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseCrashlytics.class);
        return instance;
    }

    @Implementation
    protected void setCustomKey(String key, String value) {
        keys.put(key, value);
    }

    @Implementation
    protected void log(String message) {
        logs.add(message);
    }
}
