/*
 * Unbounded linked queue: offer links a new node after the current producer node and then moves
 * the producer pointer to it, while poll and peek read from the consumer side through the
 * inherited relaxed methods.
 */
package o;

import io.netty.util.internal.shaded.org.jctools.queues.atomic.LinkedQueueAtomicNode;

public class AtomicLinkedQueue<E> extends LinkedQueueBase<E>
{
    public AtomicLinkedQueue()
    {
        LinkedQueueAtomicNode<E>     node;

        // Producer and consumer start on the same empty node, so the queue begins empty.
        spProducerNode(node = newNode());
        spConsumerNode(node);
        node.soNext(null);
    }


    @Override
    public boolean offer(final E e)
    {
        LinkedQueueAtomicNode<E>     nextNode;

        nextNode = newNode(e);
        lpProducerNode().soNext(nextNode);
        spProducerNode(nextNode);
        return true;
    }

    @Override
    public E poll()
    {
        return relaxedPoll();
    }

    @Override
    public E peek()
    {
        return relaxedPeek();
    }

}
