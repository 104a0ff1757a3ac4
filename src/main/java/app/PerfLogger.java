package app;

/**
 * The performance monitor's logger; one shared instance, made when a collector class loads.
 */
public final class PerfLogger {
    private static final PerfLogger INSTANCE = new PerfLogger();

    private PerfLogger() {
    }

    public static PerfLogger getInstance() {
        return INSTANCE;
    }
}
