package app;

import com.app.dream11.core.device.store.database.EventUserParams;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import shared.PreferenceStore;

/** The user's settings by key, over the device's settings file, with the typed values the features read. */
public final class UserPreferences {
    private final PreferenceStore store;

    UserPreferences(PreferenceStore store) {
        this.store = store;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    /** A stored switch; false when it was never set. */
    public boolean getBoolean(String key) {
        return store.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        store.putBoolean(key, value);
    }

    /** A stored number; 0 when it was never set. */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return store.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        store.putString(key, value);
    }

    public void putInt(String key, int value) {
        store.putInt(key, value);
    }

    /** The signed-in user's team name; empty when none is stored. */
    public String getTeamName() {
        return store.getString("team_name", "");
    }

    public long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    /** The signed-in user's auth token; empty when nobody is signed in. */
    public String getAuthToken() {
        return store.getString("access_token", "");
    }

    /** Whether the long-lived key of the sign-in (the auth token) is stored. */
    public boolean getHasLongKey() {
        return !getAuthToken().isEmpty();
    }

    /** Stores the signed-in user's auth token; null clears it. */
    public void setAuthToken(String token) {
        store.putString("access_token", token == null ? "" : token);
    }

    /** Stores a text value under the key (the profile's mirrored server values). */
    public void put(String key, String value) {
        putString(key, value);
    }

    public void put(String key, int value) {
        putInt(key, value);
    }

    /** The kind of onboarding the user was given; 0 when none is stored. */
    public int getType() {
        return getInt("onboarding_type", 0);
    }

    /** Whether the server asks for the user's onboarding, as the profile last said. */
    public void setOnboardingEnabled(boolean enabled) {
        putBoolean("is_onboarding_enabled", enabled);
    }

    /** The id of the user's session; empty when nobody is signed in. */
    public String getSessionId() {
        return store.getString("session_id", "");
    }

    /** Stores the id of the user's session; null clears it. */
    public void setSessionId(String sessionId) {
        store.putString("session_id", sessionId == null ? "" : sessionId);
    }

    /** The id of a guest (signed-out) session; empty when there is none. */
    public String getGuestSessionId() {
        return store.getString("guest_session_id", "");
    }

    /** Kept for the requests that follow: the server's experiment token of the last reply. */
    public void saveExperimentToken(String token) {
        store.putString("experiment-token", token);
    }

    /** The user's properties the server sent for events; null when none are stored or they don't parse. */
    public EventUserParams getEventUserParams() {
        String json = store.getString("user_property_blob", "");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, EventUserParams.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
