package app;

/**
 * Marker type for configuration entries; ConfigurableFlags joins it with BaseFlags.
 */
public interface ConfigEntries {
}
