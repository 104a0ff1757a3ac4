package o;

/** Array helpers for the linked-array queues (BoundedQueue). */
public final class updateMargins {
    private updateMargins() {
    }

    /** The length of a queue buffer. */
    public static int length(Object[] buffer) {
        return buffer.length;
    }
}
