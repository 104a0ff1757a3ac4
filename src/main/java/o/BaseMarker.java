package o;

/**
 * Tagging interface with no members: Marker and MipMapped extend it to mark a type.
 */
public interface BaseMarker {
}
