package app;

/**
 * Runs the insights SDK's page-capture mode; stop ends it. One instance for the process.
 */
public final class CaptureController {
    private static final CaptureController INSTANCE = new CaptureController();
    private volatile boolean running;

    private CaptureController() {
    }

    public static CaptureController getInstance() {
        return INSTANCE;
    }

    public void stop() {
        running = false;
    }
}
