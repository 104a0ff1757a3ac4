package o;

import java.util.Iterator;
import java.util.NoSuchElementException;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * A sequence which returns only those elements of the underlying
 * sequence which match the given {@link #predicate}.
 *
 * <p>Backed by the specified {@link #sequence}.
 */
public final class FilteringIterable<T> implements Sequence<T> {

    /**
     * Looks ahead one matching element at a time, so hasNext may run the predicate and consume
     * underlying elements.
     */
    private final class FilteringIterator implements Iterator<T>, KMappedMarker {
        final FilteringIterable<T> outer;
        private final Iterator<T> iterator;
        // -1: next element not computed yet, 0: no more elements, 1: nextItem is ready
        private int state;
        private T nextItem;

        FilteringIterator(final FilteringIterable<T> outer) {
            this.outer = outer;
            iterator = FilteringIterable.getSequence(outer).iterator();
            state = -1;
        }

        /**
         * Advances until a match or the end; skipped elements are never revisited.
         */
        private final void computeNext() {
            while (true) {
                if (iterator.hasNext()) {
                    final T item = iterator.next();
                    // The predicate must return non-null, since a null Boolean throws
                    // NullPointerException when unboxed.
                    Boolean matches = (Boolean) FilteringIterable.getPredicate(outer).invoke(item);
                    if (!matches) {
                        continue;
                    }
                    this.nextItem = item;
                    this.state = 1;
                    break;
                } else {
                    // Once ended, state stays 0, so hasNext keeps returning false and next keeps
                    // throwing.
                    this.state = 0;
                    break;
                }
            }
        }

        /**
         * Works without a prior hasNext call because it computes the lookahead itself.
         */
        public T next() {
            if (state == -1) {
                computeNext();
            }
            if (state == 0) {
                throw new NoSuchElementException();
            }

            final T result = nextItem;
            // Drops the reference to the returned item and resets state so the next call looks
            // ahead afresh.
            nextItem = null;
            state = -1;

            return result;
        }

        public boolean hasNext() {
            if (state == -1) {
                computeNext();
            }
            return state == 1;
        }

        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Creates a sequence which returns the elements of the given sequence
     * for which the predicate returns <code>true</code>.
     *
     * @param sequence
     *         The sequence to filter.
     * @param predicate
     *         The predicate used to filter the sequence.
     */
    public FilteringIterable(final Sequence<? extends T> sequence, final Function1<? super T, Boolean> predicate) {
        // The casts only widen for reading: elements are read as T, and the predicate accepts any
        // supertype of T.
        this.sequence = (Sequence<T>)sequence;
        this.predicate = (Function1<T, Boolean>)predicate;
    }

    /**
     * The sequence to filter.
     */
    private final Sequence<T> sequence;

    /**
     * The predicate used to filter the sequence.
     */
    private final Function1<T, Boolean> predicate;

    /**
     * Returns an {@link Iterator} that yields the matching elements of this sequence.
     */
    @Override
    public Iterator<T> iterator() {
        // Each call starts a fresh, independent pass over the underlying sequence.
        return new FilteringIterator(this);
    }

    public static final Function1 getPredicate(final FilteringIterable filtering) {
        return filtering.predicate;
    }

    public static final Sequence getSequence(final FilteringIterable filtering) {
        return filtering.sequence;
    }
}
