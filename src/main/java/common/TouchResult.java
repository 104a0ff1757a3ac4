package common;

/**
 * Marker type for the answer of a TouchEventSource.
 */
public interface TouchResult {
}
