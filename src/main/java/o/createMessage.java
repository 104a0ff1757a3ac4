package o;

/**
 * The wall clock that o.SharedTimeSource's shared time source reads.
 */
public final class createMessage {
    private createMessage() {
    }

    /** Milliseconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
