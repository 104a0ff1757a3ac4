/*
 * Interface with two getters for a long timestamp, one with no argument and one that takes an
 * event code.
 */
package o;

public interface TimestampProvider {
    long getTimestamp();

    long getTimestamp(int eventCode);
}
