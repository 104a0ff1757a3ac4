package app;

/**
 * Marker type for a component; ComponentExtension narrows it.
 */
public interface Component {
}
