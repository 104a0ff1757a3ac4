/*
 * Iterator over primitive long values, with hasNext, nextLong and peekLong. EMPTY is a shared
 * instance with no elements whose nextLong and peekLong both throw NoSuchElementException.
 */
package o;

import java.util.NoSuchElementException;

public interface LongIterator {
    LongIterator EMPTY = new LongIterator() {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public long nextLong() {
            throw new NoSuchElementException();
        }

        @Override
        public long peekLong() {
            throw new NoSuchElementException();
        }
    };

    boolean hasNext();

    long nextLong();

    long peekLong();
}
