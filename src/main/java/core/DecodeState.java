package core;

/** Shared state of FCPlayerModule's string decoding: it takes the lock and reads and writes these fields. */
public final class DecodeState {
    public static final Object lock = new Object();
    public static int index;
    public static int length;

    private DecodeState() {
    }
}
