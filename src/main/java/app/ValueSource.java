package app;

/**
 * A source that hands out one value per call.
 */
public interface ValueSource {
    Object obtain();
}
