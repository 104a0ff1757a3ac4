package o;

/**
 * Marker type that ShuffleModeQueue implements; it declares no members.
 */
public interface MediaSessionImplApi29 {
}
