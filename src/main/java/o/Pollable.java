package o;

/**
 * A source polled for its next value; null when none is ready.
 */
public interface Pollable {
    Object poll();
}
