package o;

/** A row of the user database's events table: how often and when the user did an event. */
public class UserEvent {
    public String key;
    public int count;
    public long firstUsed;
    public long lastUsed;
    /** The times of each occurrence, a JSON array of epoch milliseconds. */
    public String timestampsJson;
}
