package o;

/**
 * Adds no members to LogTarget; it serves as a distinct type.
 */
public interface LogSink extends LogTarget {
}
