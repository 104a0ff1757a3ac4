package o;

abstract class ConsumerFields<E> extends BaseQueue<E> {
    /**
     * Offset of the field named "consumerIndex"; renaming that field breaks this lookup.
     */
    private static final long C_INDEX_OFFSET = UnsafeHolder.fieldOffset(ConsumerFields.class, "consumerIndex");
    private volatile long consumerIndex;
    protected long consumerMask;
    protected E[] consumerBuffer;

    @Override
    public final long lvConsumerIndex() {
        return this.consumerIndex;
    }

    /**
     * Plain read through Unsafe, without the volatile ordering that lvConsumerIndex gives.
     */
    final long lpConsumerIndex() {
        return UnsafeHolder.UNSAFE.getLong(this, C_INDEX_OFFSET);
    }

    // Ordered (lazy) store of the consumer index.
    final void soConsumerIndex(long j) {
        UnsafeHolder.UNSAFE.putOrderedLong(this, C_INDEX_OFFSET, j);
    }
}
