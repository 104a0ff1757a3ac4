package o;

/**
 * A message passed to EventCallbacks.onMessage; no caller reads a member of it.
 */
public final class EventMessage {
}
