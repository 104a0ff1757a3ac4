package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Lazy view: the transform runs on an element only when next() asks for it, and no result is
 * cached.
 */
public final class MappedSequence<T, R> implements ElementSequence<R> {
    private final Transform<T, R> transformer;
    private final ElementSequence<T> sequence;

    public MappedSequence(ElementSequence<? extends T> sequence, Transform<? super T, ? extends R> transformer) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(transformer, "transformer");
        this.sequence = (ElementSequence) sequence;
        this.transformer = (Transform) transformer;
    }

    /**
     * These static accessors let the local iterator class read the private fields.
     */
    public static final Transform getTransformer(MappedSequence c) {
        return c.transformer;
    }

    public static final ElementSequence getSequence(MappedSequence c) {
        return c.sequence;
    }

    @Override
    public Iterator<R> iterator() {
        final class iterator implements Iterator<R>, ReadOnlyMarker {
           final MappedSequence<T, R> outer;
           private final Iterator<T> iterator;

           iterator(MappedSequence<T, R> owner) {
               this.outer = owner;
               // Each call to iterator() starts a fresh pass over the source sequence.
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

           /**
            * Removal is rejected because this is a read-only view.
            */
           @Override
           public void remove() {
               throw new UnsupportedOperationException("Operation is not supported for read-only collection");
           }
        }
        return new iterator(this);
    }

    /**
     * Hands the original source and transform to FlatMappedSequence instead of wrapping this
     * object.
     */
    public final <E> ElementSequence<E> flatMap(Transform<? super R, ? extends Iterator<? extends E>> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        return new FlatMappedSequence(this.sequence, this.transformer, iterator);
    }
}
