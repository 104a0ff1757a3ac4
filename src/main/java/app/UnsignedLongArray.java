/*
 * Presents a long array as a collection of UnsignedLong values. Most of the logic sits in static
 * helpers that take the bare array, so they can run without a wrapper, and the instance methods
 * delegate to them. Every mutating Collection method throws UnsupportedOperationException, yet the
 * array itself stays writable through set and getStorage. Iteration goes through LongIterator,
 * which boxes each raw long as an UnsignedLong.
 */
package app;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Read-only collection of unsigned 64-bit values backed by a long array.
public final class UnsignedLongArray implements Collection, CollectionMarker {
    /**
     * Stored as given and not copied, so writes to the caller's array or through set show up in
     * this collection.
     */
    private final long[] storage;

    public static long[] newStorage(int size) {
        // Returns a zero-filled array; a negative size throws NegativeArraySizeException.
        return constructorImpl(new long[size]);
    }

    public static final void set(long[] storage, int index, long value) {
        // There is no bounds check here beyond Java's own; an index outside the array throws
        // ArrayIndexOutOfBoundsException.
        storage[index] = value;
    }

    public static final UnsignedLongArray wrap(long[] storage) {
        return new UnsignedLongArray(storage);
    }

    public static String storageToString(long[] storage) {
        return "ULongArray(storage=" + Arrays.toString(storage) + ')';
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode depends on the element contents, so arrays with the same contents hash
        // alike.
        return hashOf(this.storage);
    }

    public static int hashOf(long[] storage) {
        return Arrays.hashCode(storage);
    }

    @Override
    public boolean equals(Object obj) {
        return equalsStorage(this.storage, obj);
    }

    public final long[] getStorage() {
        return this.storage;
    }

    private UnsignedLongArray(long[] storage) {
        this.storage = storage;
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Only UnsignedLong elements can match; a plain Long with the same bits returns false.
        if (!(obj instanceof UnsignedLong)) {
            return false;
        }
        return contains(((UnsignedLong) obj).unbox());
    }

    public boolean contains(long value) {
        return containsElement(this.storage, value);
    }

    @Override
    public boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // An empty elements collection gives true. Otherwise each element is searched for
        // linearly, so the cost grows with both sizes, and a single element that is not an
        // UnsignedLong gives false.
        return containsAllOf(this.storage, collection);
    }

    @Override
    public boolean isEmpty() {
        return isEmptyArray(this.storage);
    }

    @Override
    public Iterator<UnsignedLong> iterator() {
        return iteratorOf(this.storage);
    }

    @Override
    public boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public int size() {
        return sizeOf();
    }

    @Override
    public Object[] toArray() {
        return kotlin.jvm.internal.CollectionToArray.toArray((Collection) this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Both toArray forms build their result from this collection through Kotlin's
        // CollectionToArray, so the elements come out as UnsignedLong.
        return kotlin.jvm.internal.CollectionToArray.toArray((Collection) this, array);
    }

    @Override
    public String toString() {
        return storageToString(this.storage);
    }

    public static boolean equalsStorage(long[] storage, Object obj) {
        if (!(obj instanceof UnsignedLongArray)) {
            return false;
        }
        // Intrinsics.areEqual calls equals on the arrays, which for Java arrays means identity.
        // Two wrappers are therefore equal only when they hold the same array instance, even
        // though hashCode looks at contents.
        return Intrinsics.areEqual(storage, ((UnsignedLongArray) obj).getStorage());
    }

    public static final long get(long[] storage, int index) {
        // Reads the raw long at the index and passes it through UnsignedLong.constructorImpl; an
        // index out of range throws ArrayIndexOutOfBoundsException.
        return UnsignedLong.constructorImpl(storage[index]);
    }

    public static int sizeOf(long[] storage) {
        return storage.length;
    }

    public int sizeOf() {
        return sizeOf(this.storage);
    }

    public static Iterator<UnsignedLong> iteratorOf(long[] storage) {
        return new LongIterator(storage);
    }

    public static boolean containsAllOf(long[] storage, Collection<UnsignedLong> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        if (elements.isEmpty()) {
            return true;
        }
        for (Object element : elements) {
            if (!(element instanceof UnsignedLong) || !ArraysKt.contains(storage, ((UnsignedLong) element).unbox())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyArray(long[] storage) {
        return storage.length == 0;
    }

    public static long[] constructorImpl(long[] storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        // Only rejects null, throwing through checkNotNullParameter, and otherwise returns the
        // same array.
        return storage;
    }

    public static boolean containsElement(long[] storage, long value) {
        return ArraysKt.contains(storage, value);
    }

    static final class LongIterator implements Iterator, CollectionMarker {
        private final long[] array;
        /**
         * Starts at 0 and only grows; hasNext compares it with the array length.
         */
        private int index;

        public LongIterator(long[] array) {
            Intrinsics.checkNotNullParameter(array, "array");
            this.array = array;
        }

        @Override
        public Object next() {
            // Boxes each value; callers that want raw longs can call nextValue instead.
            return UnsignedLong.box(nextValue());
        }

        @Override
        public boolean hasNext() {
            return this.index < this.array.length;
        }

        public long nextValue() {
            int i = this.index;
            long[] values = this.array;
            if (i >= values.length) {
                // The message is the failing index, so for a two-element array the third call
                // reports 2.
                throw new NoSuchElementException(String.valueOf(this.index));
            }
            this.index = i + 1;
            return UnsignedLong.constructorImpl(values[i]);
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
