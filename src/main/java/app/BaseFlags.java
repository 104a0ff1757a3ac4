package app;

/**
 * Marker type for a set of flags; ConfigurableFlags joins it with ConfigEntries.
 */
public interface BaseFlags {
}
