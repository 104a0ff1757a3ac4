package common;

/**
 * Marker type for an observer given to SourceProvider.subscribe.
 */
public interface SourceObserver {
}
