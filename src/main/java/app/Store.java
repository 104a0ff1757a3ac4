package app;

/**
 * A store; StateStore adds what it exposes.
 */
public interface Store {
}
