package common;

/**
 * Registry of an environment's tabs, AppEnvironment.getTabs.
 */
public interface TabRegistry {
}
