/*
 * Read-only Guava iterator over a chain in which computeNext derives each element from the
 * previous one. A null marks the end, so a null seed gives an empty iterator.
 */
package o;

import java.util.NoSuchElementException;

public abstract class GeneratorIterator<T> extends com.google.common.collect.UnmodifiableIterator<T> {

    private T nextValue;

    protected abstract T computeNext(T t);

    public GeneratorIterator(T t) {
        this.nextValue = t;
    }

    @Override
    public final boolean hasNext() {
        return this.nextValue != null;
    }

    @Override
    public final T next() {
        if (hasNext()) {
            T t = this.nextValue;
            try {
                return t;
            } finally {
                // The finally block computes the successor after the current value is captured, so
                // computeNext never receives null. Example: seed 1 with doubling that returns null
                // above 4 yields 1, 2, 4.
                this.nextValue = computeNext(this.nextValue);
            }
        } else {
            throw new NoSuchElementException();
        }
    }
}
