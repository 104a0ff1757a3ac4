package o;

/**
 * Marker type shared by PrimaryMarker and SecondaryMarker; it declares no members.
 */
public interface CommonMarker {
}
