package o;

/**
 * Declares no members; JAVA_HASHER is one empty anonymous instance shared by every user.
 */
public interface Marker<T> {

    /** Shared default instance. */
    Marker JAVA_HASHER = new Marker() {};
}
