package o;

/**
 * Marker type that SMarker narrows; it declares no members.
 */
public interface MailTarget {
}
