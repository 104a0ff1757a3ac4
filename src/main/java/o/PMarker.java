/*
 * Declares no members of its own, only inheriting those of EventSource.
 */
package o;

public interface PMarker extends EventSource {
}
