package o;

/**
 * A result passed to EventCallbacks.onResult; no caller reads a member of it.
 */
public final class EventResult {
}
