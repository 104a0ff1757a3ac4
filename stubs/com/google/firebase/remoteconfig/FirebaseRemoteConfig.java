// Stand-in for Firebase Remote Config (not served by Maven Central): only the calls the app makes.
// No server is reached here: no value is ever fetched, so every key reads as its static default.
package com.google.firebase.remoteconfig;

import java.util.Collections;
import java.util.Set;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    public String getString(String key) {
        return "";
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public double getDouble(String key) {
        return 0.0;
    }

    public long getLong(String key) {
        return 0L;
    }

    public Set<String> getKeysByPrefix(String prefix) {
        return Collections.emptySet();
    }

    public void fetchAndActivate() {
    }
}
