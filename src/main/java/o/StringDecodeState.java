package o;

/**
 * Shared state of the string decoding routines: they take {@link #lock} and step through their
 * input with {@link #position} (the ad SDK's VmaxSourceConfiguration) or {@link #index}
 * (DecryptingDataSource) while they run.
 */
public final class StringDecodeState {
    public static final Object lock = new Object();
    public static int position;
    public static int index;

    private StringDecodeState() {
    }
}
