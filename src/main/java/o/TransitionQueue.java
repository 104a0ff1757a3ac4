/*
 * Abstract queue base that also implements QueueSupport.QueueSource.
 */
package o;

import java.util.AbstractQueue;

abstract class TransitionQueue<E> extends AbstractQueue<E> implements QueueSupport.QueueSource {
    TransitionQueue() {
        super();
    }
}
