package o;

/**
 * Subtype of LogTarget that adds no members.
 */
public interface LogLevel extends LogTarget {
}
