package o;

import java.util.concurrent.TimeUnit;

/**
 * Defaults of the remote config fetch settings ({@link FetchSettings}).
 */
public final class FetchDefaults {
    /** Shortest time between two fetches, in seconds (the timeout's unit): 12 hours. */
    public static final long MINIMUM_INTERVAL = TimeUnit.HOURS.toSeconds(12);

    private FetchDefaults() {
    }
}
