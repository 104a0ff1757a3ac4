package app;

/**
 * Stream types of a StateStore; no caller reads a member.
 */
public interface StreamTypes {
    interface Shared {
        interface Stream<T> {
        }
    }
}
