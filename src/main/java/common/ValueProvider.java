package common;

/**
 * Provider of an environment's values, AppEnvironment.getAll.
 */
public interface ValueProvider<T> {
}
