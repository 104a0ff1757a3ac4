/*
 * Marker interface that adds no members to SessionExtras.
 */
package o;

public abstract interface PostMessageChannelExtras extends SessionExtras {
}
