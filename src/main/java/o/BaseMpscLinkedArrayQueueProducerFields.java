/*
 * Adds a mask, a buffer array and a buffer limit as mutable protected fields on top of
 * onMetadataLoadSuccess.
 */
package o;

abstract class BaseMpscLinkedArrayQueueProducerFields<E> extends onMetadataLoadSuccess<E>
{
    protected long producerMask;
    protected E[] producerBuffer;
    protected long producerBufferLimit;
}
