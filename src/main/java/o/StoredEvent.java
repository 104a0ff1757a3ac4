package o;

/**
 * A row of the user database's stored_events table: an event the SDK keeps (its name, key) with the
 * properties it was sent with (JSON object text) and when.
 */
public class StoredEvent {
    public String key;
    public String json;
    public long timestamp;
}
