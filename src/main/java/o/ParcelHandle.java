package o;

/**
 * The parcel handle an {@link Invoker} is called with; no caller reads a member of it.
 */
public interface ParcelHandle {
}
