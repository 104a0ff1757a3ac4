package o;

import org.jctools.util.UnsafeAccess;

/**
 * Holds the producer index, which is read and updated through {@code Unsafe}.
 */
abstract class ProducerIndexField<E> extends isTransitionGroup<E> {
    /**
     * Field offset, looked up once, that every Unsafe access below depends on. Renaming
     * producerIndex breaks all of them.
     */
    private static final long P_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerIndexField.class, "producerIndex");

    private volatile long producerIndex;

    @Override
    public final long lvProducerIndex() {
        return producerIndex;
    }

    /**
     * Stores the producer index with an ordered write.
     */
    final void soProducerIndex(long v) {
        // An ordered (lazy) store is cheaper than a volatile write. Earlier writes are not
        // reordered past it, but other threads may see it later.
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, v);
    }

    /**
     * Atomically sets the producer index to {@code newValue} if it currently equals {@code expect}.
     */
    final boolean casProducerIndex(long expect, long newValue) {
        // Lets concurrent producers claim an index. A false result means another producer moved it
        // first.
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, P_INDEX_OFFSET, expect, newValue);
    }
}
