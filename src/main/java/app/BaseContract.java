package app;

/**
 * Marker type for a contract; ExtendedContract narrows it.
 */
public interface BaseContract {
}
