package o;

/**
 * The wall clock that o.SharedTimeSource's shared time source reads.
 */
public final class WallClockTime {
    private WallClockTime() {
    }

    /** Milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
