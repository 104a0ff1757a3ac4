/*
 * Exposes a short array as a read-only Collection whose elements are UShort values. Each static
 * helper works on a raw array, and the instance methods call those helpers with the wrapped
 * storage. Every mutating Collection method throws UnsupportedOperationException. The nested
 * iterator walks the array by index.
 */
package o;
import kotlin.UShort;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.CollectionToArray;

public final class UShortArrayCollection implements Collection, KMappedMarker {
	private final short[] storage;

	@Override
	public final boolean contains(Object object) {
		// Objects that are not UShort, including null, give false rather than an exception.
		return object instanceof UShort ? contains(((UShort)object).toShort()) : false;
	}

	@Override
	public int size() {
		return getSize();
	}

	private UShortArrayCollection(short[] shortArray) {
		storage = shortArray;
	}

	public static short[] storageOf(int size) {
		// The new array is zero-filled, and requireStorage returns that same array unchanged.
		return requireStorage(new short[size]);
	}

	public static final short get(short[] array, int index) {
		return UShort.of(array[index]);
	}

	public static final void set(short[] array, int index, short value) {
		// Stores the raw bits without any range check.
		array[index] = value;
	}

	public static int sizeOf(short[] array) {
		return array.length;
	}

	public int getSize() {
		return sizeOf(this.storage);
	}

	public static Iterator<UShort> iteratorOf(short[] array) {
		return new ShortArrayIterator(array);
	}

	@Override
	public Iterator<UShort> iterator() {
		return iteratorOf(this.storage);
	}

	public boolean contains(short element) {
		return containsElement(storage, element);
	}

	public static boolean containsElement(short[] array, short element) {
		return setParcelableData.valueOf(array, element);
	}

	@Override
	public boolean containsAll(Collection elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		return containsAll(this.storage, elements);
	}

	public static boolean containsAll(short[] array, Collection<UShort> elements) {
		Intrinsics.checkNotNullParameter(elements, "elements");
		Iterable iterable = (Iterable)elements;
		// An empty argument returns true immediately. The loop below would reach the same result.
		if (((Collection)iterable).isEmpty()) {
			return true;
		}
		Iterator iterator = iterable.iterator();
		while (iterator.hasNext()) {
			Object element = iterator.next();
			// A single element that is not a UShort, or is missing from the array, makes the whole
			// result false.
			if (!(element instanceof UShort && setParcelableData.valueOf(array, ((UShort)element).toShort()))) {
				return false;
			}
		}
		return true;
	}

	public static boolean isEmpty(short[] array) {
		return array.length == 0;
	}

	@Override
	public boolean isEmpty() {
		return isEmpty(this.storage);
	}

	public static final UShortArrayCollection box(short[] ushortArray) {
		return new UShortArrayCollection(ushortArray);
	}

	public static int hashCodeOf(short[] shortArray) {
		// The hash is based on array contents. Two equal instances share the same array, so their
		// hashes match.
		return Arrays.hashCode(shortArray);
	}

	public static boolean equalsImpl(short[] shortArray, Object object) {
		// Only another UShortArrayCollection can be equal; a bare short array never is.
		if (!(object instanceof UShortArrayCollection)) {
			return false;
		} else {
			// areEqual falls back to array equals, which compares identity. Two collections are
			// equal only if they wrap the same array, not merely arrays with equal contents.
			return Intrinsics.areEqual(shortArray, ((UShortArrayCollection)object).getStorage());
		}
	}

	public static short[] requireStorage(short[] shortArray) {
		// Throws if the array is null; otherwise returns the argument itself.
		Intrinsics.checkNotNullParameter(shortArray, "storage");
		return shortArray;
	}

	public static String toStringImpl(short[] shortArray) {
		// For example, {1, 2} renders as "UShortArray(storage=[1, 2])".
		return "UShortArray(storage="
			+ Arrays.toString(shortArray)
			+ ')';
	}

	public final short[] getStorage() {
		// Returns the internal array itself, so writes through set on it are visible in this
		// collection.
		return this.storage;
	}

	@Override
	public boolean add(Object object) {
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
	public boolean equals(Object object) {
		return equalsImpl(this.storage, object);
	}

	@Override
	public int hashCode() {
		return hashCodeOf(this.storage);
	}

	@Override
	public boolean remove(Object object) {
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
	public Object[] toArray() {
		// The Kotlin helper sizes the result with size() and fills it from iterator(), so each
		// entry is a boxed UShort.
		return CollectionToArray.toArray(this);
	}

	@Override
	public Object[] toArray(Object[] array) {
		Intrinsics.checkNotNullParameter(array, "array");
		return (Object[])CollectionToArray.toArray(this, array);
	}

	@Override
	public String toString() {
		return toStringImpl(this.storage);
	}

	static final class ShortArrayIterator implements Iterator, KMappedMarker {
		/**
		 * Starts at 0 and moves forward by one on each nextShort.
		 */
		private int index;
		private final short[] array;

		public ShortArrayIterator(short[] array) {
			Intrinsics.checkNotNullParameter(array, "array");
			this.array = array;
		}

		@Override
		public Object next() {
			return UShort.box(nextShort());
		}

		@Override
		public boolean hasNext() {
			return index < array.length;
		}

		public short nextShort() {
			// For example, with a two-element array the third call throws, with the message "2".
			if (index >= array.length) {
				throw new NoSuchElementException(String.valueOf(index));
			} else {
				int current = index;
				index = current + 1;
				return UShort.of(array[current]);
			}
		}

		@Override
		public void remove() {
			throw new UnsupportedOperationException("Operation is not supported for read-only collection");
		}
	}
}
