package o;

import java.util.NoSuchElementException;

/**
 * Null marks the end of the sequence, so null can never be an element. A null first value gives an
 * empty iterator.
 */
public abstract class SequenceIterator<T> extends com.google.common.collect.UnmodifiableIterator<T> {
    private T nextValue;

    public SequenceIterator(T firstValue) {
        this.nextValue = firstValue;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final T next() {
        T result = this.nextValue;
        if (result == null) {
            throw new NoSuchElementException();
        }
        // Runs one step ahead. The successor is computed before the current element is returned.
        this.nextValue = computeNext(result);
        return result;
    }

    // Returns the element after the given one, or null when the sequence is finished.
    protected abstract T computeNext(T previous);
}
