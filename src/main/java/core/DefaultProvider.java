package core;

/**
 * Marker type for a default provider; SdkMarker narrows it.
 */
public interface DefaultProvider {
}
