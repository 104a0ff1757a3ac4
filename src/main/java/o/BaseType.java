package o;

/**
 * The base of the types that {@link Labeled} tags; no caller reads a member of it.
 */
public interface BaseType {
}
