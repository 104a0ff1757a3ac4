package o;

/**
 * Has no members or behaviour of its own.
 */
public final class ActionModeHelper {
}
