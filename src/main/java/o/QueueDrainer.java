/*
 * Static helpers that pull elements from a JCTools MessagePassingQueue with relaxedPoll and hand
 * each one to a consumer, returning how many were taken.
 */
package o;

import org.jctools.queues.MessagePassingQueue;

public final class QueueDrainer {
    private QueueDrainer() {
    }

    /**
     * Stops at the limit or at the first null poll; a limit of 0 or less returns 0 without
     * polling.
     */
    public static <E> int drain(MessagePassingQueue<? extends E> queue, MessagePassingQueue.Consumer<? super E> consumer, int limit) {
        int drained = 0;
        while (drained < limit) {
            E e = queue.relaxedPoll();
            if (e != null) {
                consumer.accept(e);
                drained++;
            } else {
                return drained;
            }
        }
        return drained;
    }

    /**
     * Runs until relaxedPoll returns null, which JCTools allows even when the queue is not
     * strictly empty.
     */
    public static <E> int drain(MessagePassingQueue<? extends E> queue, MessagePassingQueue.Consumer<? super E> consumer) {
        int drained = 0;
        while (true) {
            E e = queue.relaxedPoll();
            if (e != null) {
                drained++;
                consumer.accept(e);
            } else {
                return drained;
            }
        }
    }

    // Idles while the queue is empty; the idle counter starts over after each consumed element.
    public static <E> void drain(MessagePassingQueue<? extends E> queue, MessagePassingQueue.Consumer<? super E> consumer, MessagePassingQueue.WaitStrategy idleStrategy, MessagePassingQueue.ExitCondition exit) {
        int idleCounter = 0;
        // The exit condition is checked before every poll, so draining stops only between
        // elements.
        while (exit.keepRunning()) {
            E e = queue.relaxedPoll();
            if (e == null) {
                idleCounter = idleStrategy.idle(idleCounter);
            } else {
                idleCounter = 0;
                consumer.accept(e);
            }
        }
    }
}
