package o;

/**
 * Base type that Cancelable and HandlerCompat give other names; it declares no members.
 */
public interface isAtLeastR {
}
