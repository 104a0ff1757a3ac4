/*
 * Marker interface that extends Callback without adding members.
 */
package o;

public interface ExtendedCallback extends Callback {
}
