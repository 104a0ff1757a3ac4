package o;

/**
 * A record that an o.RecordConsumer consumes with its response; no caller reads a member of it.
 */
public interface DataRecord {
}
