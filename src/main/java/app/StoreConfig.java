package app;

/**
 * Configuration of a StateStore; no caller reads a member.
 */
public interface StoreConfig {
}
