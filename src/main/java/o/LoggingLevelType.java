package o;

/**
 * Tagging interface with no members; OrtLoggingLevel extends it.
 */
public interface LoggingLevelType {
}
