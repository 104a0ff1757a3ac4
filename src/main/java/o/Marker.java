package o;

/**
 * Interface with no members beyond BaseMarker; implementing it only tags a type.
 * JAVA_HASHER is one empty anonymous instance shared by every user.
 */
public interface Marker<T> extends BaseMarker {

    /** Shared default instance. */
    Marker JAVA_HASHER = new Marker() {};
}
