package o;

/**
 * Joins both parent interfaces over the same value type V.
 */
public interface ProgressTrackable<V> extends frameworkAvailable<V>, booleanNullToFalseEquals<V> {
    boolean tryProgress(long from, long to);
}
