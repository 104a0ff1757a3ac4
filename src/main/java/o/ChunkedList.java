/*
 * Keeps appended values in a chain of fixed-size arrays whose extra last slot points to the next
 * array, so growth never copies earlier values. add writes into the tail array and links a fresh
 * one when the tail is full. visit, contains and containsInfo walk the chain from head through
 * those link slots, treating the first null in each array as the end of its values. contains and
 * containsInfo pass each value to NotificationLite.acceptFull with an Observer or Subscriber and
 * stop at the first true result.
 */
package o;

import io.reactivex.Observer;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.internal.util.NotificationLite;

import org.reactivestreams.Subscriber;

public class ChunkedList {
    /**
     * Value slots per chunk; each array has one more slot, at index capacity, for the next-chunk
     * link.
     */
    final int capacity;
    // Each chunk holds capacity values; its last slot links to the next chunk.
    final Object[] head;
    Object[] tail;
    /**
     * Next free index in tail; it equals capacity once tail is full.
     */
    int offset;

    public ChunkedList(final int capacityHint) {
        this.capacity = capacityHint;
        this.head = new Object[capacityHint + 1];
        this.tail = this.head;
    }

    public void add(final Object value) {
        final int n = this.capacity;
        int offset = this.offset;
        // With capacity 2, adding a, b, c leaves head [a, b, link] and a new tail [c, null, null]
        // with offset 1.
        if (offset == n) {
            final Object[] next = new Object[n + 1];
            this.tail[n] = next;
            this.tail = next;
            offset = 0;
        }
        this.tail[offset] = value;
        this.offset = offset + 1;
    }

    public void setFirst(final Object value) {
        // offset is not changed, so if no add has happened yet, the first add overwrites this
        // value.
        this.head[0] = value;
    }

    public interface Visitor extends AppendOnlyLinkedArrayList.NonThrowingPredicate<Object> {
        @Override
        boolean test(final Object value);
    }

    public void visit(Visitor predicate) {
        final Object[] head = this.head;
        final int capacity = this.capacity;
        for (Object[] array = head; array != null; array = (Object[]) array[capacity]) {
            for (int j = 0; j < capacity; j++) {
                final Object value = array[j];
                if (value == null) {
                    break;
                }
                if (predicate.test(value)) {
                    return;
                }
            }
        }
    }

    public boolean contains(final Observer requestMetadata) {
        final Object[] head = this.head;
        final int capacity = this.capacity;
        Object[] array = head;
        while (array != null) {
            for (int j = 0; j < capacity; j++) {
                final Object value = array[j];
                if (value == null) {
                    break;
                }
                if (NotificationLite.acceptFull(value, requestMetadata)) {
                    return true;
                }
            }
            array = (Object[]) array[capacity];
        }
        return false;
    }

    public boolean containsInfo(final Subscriber collectionItemInfo) {
        final Object[] head = this.head;
        final int capacity = this.capacity;
        Object[] array = head;
        while (array != null) {
            for (int j = 0; j < capacity; j++) {
                final Object value = array[j];
                if (value == null) {
                    break;
                }
                if (NotificationLite.acceptFull(value, collectionItemInfo)) {
                    return true;
                }
            }
            array = (Object[]) array[capacity];
        }
        return false;
    }
}
