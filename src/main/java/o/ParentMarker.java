package o;

/**
 * Marker interface that ChildMarker extends; it declares no members.
 */
public interface ParentMarker {
}
