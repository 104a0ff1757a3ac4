package o;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class ExcludingSequence<T> implements Sequence<T> {
    private final Sequence<T> source;
    private final Function1<T, Boolean> predicate;

    public ExcludingSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        ArgumentChecks.requireNotNull(sequence, "sequence");
        ArgumentChecks.requireNotNull(predicate, "predicate");
        this.source = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    public static final Sequence getSource(ExcludingSequence sequence) {
        return sequence.source;
    }

    public static final Function1 getPredicate(ExcludingSequence sequence) {
        return sequence.predicate;
    }

    @Override // kotlin.sequences.Sequence
    public final Iterator<T> iterator() {
        final class FilteredIterator implements Iterator<T>, KMappedMarker {
            private final Iterator<T> iterator;
            private T nextItem;
            private int state = -1;

            FilteredIterator() {
                this.iterator = ExcludingSequence.getSource(ExcludingSequence.this).iterator();
            }

            // finds the next item the predicate rejects
            private final void advance() {
                while (this.iterator.hasNext()) {
                    T next = this.iterator.next();
                    if (!((Boolean) ExcludingSequence.getPredicate(ExcludingSequence.this).invoke(next)).booleanValue()) {
                        this.nextItem = next;
                        this.state = 1;
                        return;
                    }
                }
                this.state = 0;
            }

            @Override // java.util.Iterator
            public T next() {
                if (this.state == -1) {
                    advance();
                }
                if (this.state != 1) {
                    return this.iterator.next();
                }
                T t = this.nextItem;
                this.nextItem = null;
                this.state = 0;
                return t;
            }

            @Override // java.util.Iterator
            public boolean hasNext() {
                if (this.state == -1) {
                    advance();
                }
                return this.state == 1 || this.iterator.hasNext();
            }

            @Override // java.util.Iterator
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new FilteredIterator();
    }
}
