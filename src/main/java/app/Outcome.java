package app;

/**
 * Outcome of a StateStore's load, of a value of type T; no caller reads a member.
 */
public interface Outcome<T> {
}
