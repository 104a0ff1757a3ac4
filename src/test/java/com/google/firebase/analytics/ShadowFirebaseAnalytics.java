/*
 * getInstance hands out one lazily made FirebaseAnalytics, and its logEvent, setUserProperty and
 * setUserId calls record into static collections that tests read directly. The state is static, so
 * the resetter clears it and drops the instance between tests. getAppInstanceId answers at once
 * with a fixed value.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for Firebase Analytics under Robolectric (its measurement service sends nothing a test
 * can read): one instance that keeps the events and user properties it is given.
 */
@Implements(value = FirebaseAnalytics.class, isInAndroidSdk = false)
public class ShadowFirebaseAnalytics {
    /**
     * eventNames and eventParams are parallel lists: index i in each belongs to the same logEvent
     * call.
     */
    public static final List<String> eventNames = new ArrayList<>();
    public static final List<Bundle> eventParams = new ArrayList<>();
    public static final Map<String, String> userProperties = new HashMap<>();
    private static FirebaseAnalytics instance;

    @Resetter
    public static void reset() {
        eventNames.clear();
        eventParams.clear();
        userProperties.clear();
        instance = null;
    }

    @Implementation
    protected static FirebaseAnalytics getInstance(Context context) {
        // Shadow.newInstanceOf skips the real constructor, so none of the SDK's set-up runs.
        if (instance == null) instance = Shadow.newInstanceOf(FirebaseAnalytics.class);
        return instance;
    }

    @Implementation
    protected void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    @Implementation
    protected void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    @Implementation
    protected void setUserId(String id) {
        // The id is stored under user_id in the same map, so tests read it alongside the user
        // properties.
        userProperties.put("user_id", id);
    }

    @Implementation
    protected Task<String> getAppInstanceId() {
        return Tasks.forResult("pseudo-id");
    }
}
