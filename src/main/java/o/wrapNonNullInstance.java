package o;

/**
 * The wrapper that o.addSpansToExtras.asNonNull() puts around a stream, at most once; it keeps the
 * stream it wraps.
 */
public final class wrapNonNullInstance<T> extends addSpansToExtras<T> {
    private final addSpansToExtras<T> source;

    public wrapNonNullInstance(addSpansToExtras<T> source) {
        this.source = source;
    }

    public addSpansToExtras<T> getSource() {
        return source;
    }
}
