package o;

/**
 * Tagging interface with no members; QMarker extends it.
 */
public interface UrgentDataSender {
}
