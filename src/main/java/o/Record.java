package o;

/**
 * One stored key and its value, as KeyValueStore.get reads it.
 */
public final class Record {
    private final String key;
    private final String value;

    public Record(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
