package app;

/**
 * String store read and written by key; get answers null for a missing key.
 */
public interface KeyValueStore {
    String get(String key);

    void put(String key, String value);

    void remove(String key);
}
