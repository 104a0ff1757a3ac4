/*
 * Adds a consumer-side buffer and mask on top of QueueBaseFields.
 */
package common;

abstract class QueueConsumerFields<E> extends QueueBaseFields<E> {
   protected E[] consumerBuffer;
   protected long consumerMask;
}
