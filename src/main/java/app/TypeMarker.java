package app;

/**
 * Marks a type with the type it stands for (T); it has no members.
 */
public interface TypeMarker<T> {
}
