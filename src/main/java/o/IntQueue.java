/*
 * FIFO queue of ints. addLast writes after tail and removeFirst reads at head, both wrapping with
 * the mask. size tells full from empty, because head and tail alone can't.
 */
package o;

import java.util.NoSuchElementException;

// Growable ring buffer of ints; the capacity is always a power of two so "mask" wraps indices.
final class IntQueue {
    private int head = 0;
    /**
     * Starting at -1 makes the first add land at (−1+1)&mask = 0.
     */
    private int tail = -1;
    private int size = 0;
    private int[] elements = new int[16];
    private int mask = elements.length - 1;

    public IntQueue() {
    }

    public final void addLast(int value) {
        // The queue grows only when every slot holds a live element.
        if (this.size == this.elements.length) {
            grow();
        }
        int index = (this.tail + 1) & this.mask;
        this.tail = index;
        this.elements[index] = value;
        this.size++;
    }

    public final int removeFirst() {
        int count = this.size;
        if (count != 0) {
            int[] array = this.elements;
            int index = this.head;
            int value = array[index];
            this.head = (index + 1) & this.mask;
            this.size = count - 1;
            return value;
        }
        throw new NoSuchElementException();
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }

    /**
     * Capacity and array contents stay as they are; only the indices reset.
     */
    public final void clear() {
        this.head = 0;
        this.tail = -1;
        this.size = 0;
    }

    private void grow() {
        int[] oldElements = this.elements;
        int newLength = oldElements.length << 1;
        // Doubling past 2^30 overflows to a negative length, which ends in IllegalStateException.
        if (newLength >= 0) {
            int[] newElements = new int[newLength];
            int oldLength = oldElements.length;
            int start = this.head;
            // For length 16 and head 10, slots 10–15 go to 0–5, then slots 0–9 go to 6–15, so the
            // oldest element lands at 0. This only works because grow runs when the array is full.
            int firstPart = oldLength - start;
            System.arraycopy(oldElements, start, newElements, 0, firstPart);
            System.arraycopy(this.elements, 0, newElements, firstPart, this.head);
            this.head = 0;
            this.tail = this.size - 1;
            this.elements = newElements;
            this.mask = newElements.length - 1;
            return;
        }
        throw new IllegalStateException();
    }
}
