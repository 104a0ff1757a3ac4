package app;

/**
 * Supplier types of a StateStore; no caller reads a member.
 */
public interface Suppliers {
    interface Supplier<T> {
    }
}
