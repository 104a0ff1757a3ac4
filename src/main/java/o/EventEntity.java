package o;

/**
 * A row of the event queue's table: the event's name, its properties as JSON text and when it was
 * tracked (epoch milliseconds).
 */
public class EventEntity {
    public int id;
    public String eventName;
    public String properties;
    public long timestamp;
}
