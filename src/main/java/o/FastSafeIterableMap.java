package o;

/**
 * Marker interface; declares nothing of its own.
 */
public interface FastSafeIterableMap {
}
