package o;

/**
 * Marker type for sessions (SessionSource extends it); it declares no members.
 */
public interface BaseSession {
}
