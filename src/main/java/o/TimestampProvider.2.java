package o;

/**
 * Supplies a timestamp for a given integer event code.
 */
public interface TimestampProvider {
    long getTimestamp(int eventCode);
}
