package app;

/**
 * Marker type for an element; ElementExtension narrows it.
 */
public interface Element {
}
