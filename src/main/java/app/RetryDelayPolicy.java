package app;

/**
 * Tells how long to wait, in milliseconds, before the given retry attempt.
 */
public interface RetryDelayPolicy {
    long getDelay(int attempt);
}
