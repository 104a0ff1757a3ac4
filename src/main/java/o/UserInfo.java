package o;

import java.net.URLEncoder;

import app.ExperimentStore;

/** The user's keys and values as the engagement SDK sends them (URL-encoded), and its feature flags. */
public class UserInfo {
    public static String encodeKey(String key) {
        return encode(key);
    }

    public static String encodeValue(String value) {
        return encode(value);
    }

    /** The feature flag's value as the config stored it. */
    public static Boolean checkFlag(String key) {
        return ExperimentStore.flagValue(key);
    }

    private static String encode(String text) {
        try {
            return text == null ? null : URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
