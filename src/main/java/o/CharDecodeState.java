package o;

/** Shared state of ApiEndpoints' char decoding: it takes the lock and reads and writes these fields. */
final class CharDecodeState {
    static final Object lock = new Object();
    static int key;
    static int index;
}
