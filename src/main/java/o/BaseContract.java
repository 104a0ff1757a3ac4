package o;

/**
 * Marker interface that the contract types extend; declares nothing of its own.
 */
public interface BaseContract {
}
