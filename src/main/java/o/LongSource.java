/*
 * Supplies a single long value on demand through value().
 */
package o;

public interface LongSource {
    long value();
}
