package com.instabug.library.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.instabug.library.settings.SettingsManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's and device's state that a report carries: named items (device, OS, app version,
 * locale, screen, the time it was reported, the user's attributes ...), written to and read from
 * JSON as a whole.
 */
public class State {
    public static final String KEY_REPORTED_AT = "reported_at";
    public static final String KEY_USER_ATTRIBUTES = "user_attributes";
    public static final String KEY_SCREENSHOTS_ANALYTICS = "screenshots_analytics";

    /** One named item of the state. */
    public static class StateItem {
        private final String key;
        private final Object value;

        public StateItem(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    private final Map<String, Object> items = new LinkedHashMap<>();

    /** The state the early capture takes (what is known before the SDK has started). */
    public static State getNonChangingState(Context context) {
        return new Builder(context).buildEarlyState();
    }

    /** The state written to the file of the uri; null when there is none or it can't be read. */
    public static State getState(Context context, Uri stateUri) {
        if (stateUri == null || stateUri.getPath() == null) {
            return null;
        }
        File file = new File(stateUri.getPath());
        if (!file.exists()) {
            return null;
        }
        try {
            return fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return null;
        }
    }

    public static State fromJson(String json) throws JSONException {
        State state = new State();
        JSONObject jsonObject = new JSONObject(json);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            state.items.put(key, jsonObject.get(key));
        }
        return state;
    }

    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> item : items.entrySet()) {
            json.put(item.getKey(), item.getValue());
        }
        return json.toString();
    }

    public List<StateItem> getEarlyStateItems() {
        List<StateItem> result = new ArrayList<>();
        for (Map.Entry<String, Object> item : items.entrySet()) {
            result.add(new StateItem(item.getKey(), item.getValue()));
        }
        return result;
    }

    /** When the report was made (milliseconds); 0 when not set. */
    public long getReportedAt() {
        Object value = items.get(KEY_REPORTED_AT);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** The user's attributes as JSON text; null when there are none. */
    public String getUserAttributes() {
        Object value = items.get(KEY_USER_ATTRIBUTES);
        return value != null ? value.toString() : null;
    }

    public void setUserAttributes(String userAttributes) {
        put(KEY_USER_ATTRIBUTES, userAttributes);
    }

    public void setScreenShotAnalytics(String analytics) {
        put(KEY_SCREENSHOTS_ANALYTICS, analytics);
    }

    public void setUserData(String userData) {
        put("user_data", userData);
    }

    public void setNetworkLogs(String networkLogs) {
        put("network_log", networkLogs);
    }

    public void setInstabugLog(String instabugLog) {
        put("instabug_log", instabugLog);
    }

    public void setUserEvents(String userEvents) {
        put("user_events", userEvents);
    }

    public String getTags() {
        Object value = items.get("tags");
        return value != null ? value.toString() : null;
    }

    public void setTags(String tags) {
        put("tags", tags);
    }

    /** Adds the logs (each one's JSON text) after the console logs the state holds. */
    public void appendConsoleLogs(List<String> consoleLogs) throws JSONException {
        Object current = items.get("console_log");
        org.json.JSONArray logs = new org.json.JSONArray(current != null ? current.toString() : "[]");
        for (String log : consoleLogs) {
            logs.put(new JSONObject(log));
        }
        put("console_log", logs.toString());
    }

    public void clearConsoleLogs() {
        put("console_log", "[]");
    }

    public void clearUserSteps() {
        put("user_steps", "[]");
    }

    private void put(String key, Object value) {
        if (value == null) {
            items.remove(key);
        } else {
            items.put(key, value);
        }
    }

    /** Takes the state of the app and device. */
    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /** What is known early: device, OS, app, locale, screen, the time, and the app token. */
        public State buildEarlyState() {
            State state = new State();
            state.put("device", Build.MANUFACTURER + " " + Build.MODEL);
            state.put("os", "OS Level " + Build.VERSION.SDK_INT);
            state.put("sdk_version", SettingsManager.getInstance().getLastSDKVersion());
            state.put("locale", Locale.getDefault().toString());
            state.put(KEY_REPORTED_AT, System.currentTimeMillis());
            state.put("application_token", SettingsManager.getInstance().getEarlyAppToken());
            if (context != null) {
                state.put("app_package_name", context.getPackageName());
                try {
                    PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    state.put("app_version", info.versionName + " (" + info.versionCode + ")");
                } catch (Exception e) {
                    // Without the package's info, the state has no app version.
                }
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                state.put("screen_size", metrics.widthPixels + "x" + metrics.heightPixels);
                state.put("density", metrics.densityDpi);
            }
            return state;
        }
    }
}
