package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Read-only indexed bytes; views over part of a sequence (BasicByteBuffer) implement it too.
 */
public interface ByteSequence extends Iterable<Byte> {
    int size();

    byte get(int index);

    byte[] toByteArray(int fromIndex, int toIndex);

    ByteSequence slice(int fromIndex, int toIndex);

    final class Companion {
        private Companion() {
        }

        /**
         * Walks the sequence from index 0 to size() - 1 through get.
         */
        public static Iterator<Byte> iterator(final ByteSequence sequence) {
            return new Iterator<Byte>() {
                private int index;

                @Override
                public boolean hasNext() {
                    return index < sequence.size();
                }

                @Override
                public Byte next() {
                    if (!hasNext()) {
                        throw new NoSuchElementException();
                    }
                    return sequence.get(index++);
                }
            };
        }
    }
}
