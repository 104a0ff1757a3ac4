package o;

/**
 * The wrapper that o.addSpansToExtras.asNonNull() puts around a stream, at most once; it keeps the
 * stream it wraps.
 */
public final class NonNullStream<T> extends addSpansToExtras<T> {
    private final addSpansToExtras<T> source;

    public NonNullStream(addSpansToExtras<T> source) {
        this.source = source;
    }

    public addSpansToExtras<T> getSource() {
        return source;
    }
}
