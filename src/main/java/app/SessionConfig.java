package app;

/**
 * Session side of SessionThreads; it has no members.
 */
public interface SessionConfig {
}
