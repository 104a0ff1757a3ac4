/*
 * Holds a queue's consumer index at a fixed Unsafe field offset, with volatile, plain and ordered
 * accessors.
 */
package o;

import org.jctools.util.UnsafeAccess;

abstract class ConsumerFields<E> extends BaseQueue<E> {
    private static final long C_INDEX_OFFSET = UnsafeAccess.fieldOffset(ConsumerFields.class, "consumerIndex");
    private volatile long consumerIndex;
    protected long consumerMask;
    protected E[] consumerBuffer;

    @Override
    public final long lvConsumerIndex() {
        return this.consumerIndex;
    }

    /**
     * Plain Unsafe read at the same offset, with no volatile ordering.
     */
    final long lpConsumerIndex() {
        return UnsafeAccess.UNSAFE.getLong(this, C_INDEX_OFFSET);
    }

    // Ordered (lazy) store of the consumer index.
    final void soConsumerIndex(long j) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, C_INDEX_OFFSET, j);
    }
}
