package o;

/**
 * Shared state of the ad SDK's string decoding routine (VmaxSourceConfiguration): it takes
 * {@link #lock} and reads and writes {@link #position} while it runs.
 */
public final class StringDecodeState {
    public static final Object lock = new Object();
    public static int position;

    private StringDecodeState() {
    }
}
