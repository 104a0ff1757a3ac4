package o;

/**
 * A stored attribute: its key and its value as an int or a long (either may be null).
 */
public class AttributeRecord {
    public String key;
    public Integer intValue;
    public Long longValue;
}
