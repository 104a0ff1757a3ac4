package o;

public abstract class addSpansToExtras<T> extends mandatorySystemGestures<T> implements navigationBars<T> {
    /**
     * Wraps at most once: an instance that is already NonNullStream is returned as is.
     */
    public final addSpansToExtras<T> asNonNull() {
        if (this instanceof NonNullStream) {
            return this;
        }
        return new NonNullStream<>(this);
    }
}
