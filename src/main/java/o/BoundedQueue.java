/*
 * A JCTools multi-producer, single-consumer linked-array queue whose free-space check and chunk
 * sizing are overridden below.
 */
package o;

import org.jctools.queues.MpscUnboundedArrayQueue;

public class BoundedQueue<E> extends MpscUnboundedArrayQueue<E> {
    public BoundedQueue(int i) {
        super(i);
    }

    @Override
    protected long availableInQueue(long index, long otherIndex) {
        // Always reports Integer.MAX_VALUE free slots, whatever the indices.
        return 2147483647L;
    }

    @Override
    protected long getCurrentBufferCapacity(long capacity) {
        return capacity;
    }

    @Override
    protected int getNextBufferSize(E[] buffer) {
        return updateMargins.length(buffer);
    }
}
