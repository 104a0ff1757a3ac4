/*
 * Lazily maps each element of a source sequence through a transformer, calling it only when the
 * iterator's next is called. Each call to iterator starts a new pass over the source, and the
 * inner iterator reaches the shared sequence and transformer through the static accessors. flatMap
 * builds a flattening sequence over the same source and transformer instead of wrapping this one.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.FlatteningSequence;

public final class MappedSequence<T, R> implements Sequence<R> {
    private final Function1<T, R> transformer;
    private final Sequence<T> sequence;

    public MappedSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (Sequence) sequence;
        this.transformer = (Function1) transformer;
    }

    public static final Function1 getTransformer(MappedSequence c) {
        return c.transformer;
    }

    public static final Sequence getSequence(MappedSequence c) {
        return c.sequence;
    }

    @Override
    public Iterator<R> iterator() {
        // hasNext defers to the source iterator, so the result has as many elements as the source.
        // The transformer runs on every next call and its results are not cached.
        final class iterator implements Iterator<R>, KMappedMarker {
           final MappedSequence<T, R> outer;
           private final Iterator<T> iterator;

           iterator(MappedSequence<T, R> owner) {
               this.outer = owner;
               this.iterator = MappedSequence.getSequence(owner).iterator();
           }

           @Override
           public R next() {
               return (R) MappedSequence.getTransformer(this.outer).invoke(this.iterator.next());
           }

           @Override
           public boolean hasNext() {
               return this.iterator.hasNext();
           }

           @Override
           public void remove() {
               // The mapped view is read-only, so removal always throws.
               throw new UnsupportedOperationException("Operation is not supported for read-only collection");
           }
        }
        return new iterator(this);
    }

    public final <E> Sequence<E> flatMap(Function1<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        // Passes the source and the transformer directly, so each element is mapped once and then
        // expanded by the given function.
        return new FlatteningSequence(this.sequence, this.transformer, iterator);
    }
}
