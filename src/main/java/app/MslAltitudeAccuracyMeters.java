package app;

/**
 * Made by VerticalAccuracyMetersFactory over the altitude data node it is given.
 */
public final class MslAltitudeAccuracyMeters {
    private final AltitudeDataNode node;

    public MslAltitudeAccuracyMeters(AltitudeDataNode node) {
        this.node = node;
    }
}
