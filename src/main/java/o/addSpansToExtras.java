package o;

public abstract class addSpansToExtras<T> extends mandatorySystemGestures<T> implements navigationBars<T> {
    /**
     * Wraps at most once: an instance that is already wrapNonNullInstance is returned as is.
     */
    public final addSpansToExtras<T> asNonNull() {
        if (this instanceof wrapNonNullInstance) {
            return this;
        }
        return new wrapNonNullInstance<>(this);
    }
}
