package app;

/**
 * The page capture in progress, if any; cancel drops it.
 */
public final class CaptureSession {
    private static volatile String currentPage;

    private CaptureSession() {
    }

    public static void cancel() {
        currentPage = null;
    }
}
