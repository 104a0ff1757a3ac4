package internal;

/**
 * Marker type for the destination range a ContentValidator checks.
 */
public interface SelectionRange {
}
