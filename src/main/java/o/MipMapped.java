/*
 * Marker interface extending BaseMarker; it declares no members of its own.
 */
package o;

public interface MipMapped extends BaseMarker {
}
