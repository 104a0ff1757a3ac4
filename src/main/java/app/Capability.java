package app;

/**
 * Marker type for a capability; CapabilityExtension narrows it.
 */
public interface Capability {
}
