package common;

/**
 * Lowest class layer of a queue of E; QueueConsumerFields adds the consumer fields on top.
 */
abstract class QueueBaseFields<E> {
}
