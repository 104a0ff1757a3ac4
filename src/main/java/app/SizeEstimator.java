/*
 * newHandle supplies a Handle that reports an int size for each message it is given.
 */
package app;

public interface SizeEstimator {
    Handle newHandle();

    public interface Handle {
        int size(Object message);
    }
}
