package o;

/** Shared state of ApiEndpoints' table decoding: it takes the lock and reads and writes the index. */
final class TableDecodeState {
    static final Object lock = new Object();
    static int index;
}
