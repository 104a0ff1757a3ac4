/*
 * Declares no members of its own, only inheriting those of UrgentDataSender.
 */
package o;

public interface QMarker extends UrgentDataSender {
}
