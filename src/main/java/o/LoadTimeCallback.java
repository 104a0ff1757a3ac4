package o;

/**
 * Told how many milliseconds an image took to load (see {@link LoadTimingListener}).
 */
public interface LoadTimeCallback {
    void onLoadTime(long millis);
}
