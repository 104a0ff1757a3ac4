package o;

/**
 * Adds nothing to BaseMarker; it exists only as a distinct type.
 */
public interface Marker extends BaseMarker {
}
