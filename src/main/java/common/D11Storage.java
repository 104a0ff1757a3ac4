package common;

/** The app's core key-value storage, as the kill switch reads and clears it. */
public interface D11Storage {
    String getString(String key, String defaultValue);

    void putString(String key, String value);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void remove(String key);

    /** Removes every key. */
    void removeAll();

    /** Drops all stored user data. */
    void clearData();

    /** Stores a text under the key (as putString). */
    void put(String key, String value);

    /** The signed-in user's id; 0 when nobody is signed in. */
    int getUserId();

    /** Whether the chat server holds this device's push token. */
    boolean isNotificationTokenRegistered();

    void setNotificationTokenRegistered(boolean registered);
}
