package app;

/**
 * Node of altitude data, which VerticalAccuracyMetersFactory hands to each MslAltitudeAccuracyMeters.
 */
public interface AltitudeDataNode {
}
