package common;

/**
 * Source of the current time in milliseconds.
 */
public interface TimeProvider {
    long currentTimeMillis();
}
