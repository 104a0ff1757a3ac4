package common;

/**
 * Scratch state shared by the classes' string decoders: a decoder holds the lock while it steps
 * the index through its characters.
 */
public final class DecoderState {
    public static final Object lock = new Object();
    public static int index;

    private DecoderState() {
    }
}
