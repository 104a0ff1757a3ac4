/*
 * Marker interface that adds no members of its own to isAtLeastR.
 */
package o;

public interface Cancelable extends isAtLeastR {
}
