package o;

/**
 * The owner a {@link IgnoringCallback} is made for; no caller reads a member of it.
 */
public interface CallbackOwner {
}
