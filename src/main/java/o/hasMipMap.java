package o;

/**
 * The base of peekNamedValue; its callers read no member of it.
 */
public interface hasMipMap {
}
