package app;

/**
 * Thread side of SessionThreads; it has no members.
 */
public interface ThreadConfig {
}
