package o;

/**
 * Widget configs of one group, as stored JSON, keyed by the group and stamped with the time they
 * were built.
 */
public class Thumbnail {
    public String key;
    public String json;
    public long timestamp;
}
