/*
 * Stores long values unboxed in a growable array, and only the first size slots belong to the
 * list. The boxed List methods delegate to getLong, setLong, addLong, insertLong and removeAt.
 * Each mutator calls ensureIsMutable first, so the shared empty instance, built immutable, rejects
 * changes.
 */
package o;

import com.google.protobuf.Internal;
import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import com.google.protobuf.AbstractProtobufList;
import com.google.protobuf.PrimitiveNonBoxingCollection;

/**
 * An array-backed mutable list of primitive {@code long} values.
 */
public final class LongArrayList extends AbstractProtobufList<Long> implements Internal.LongList, RandomAccess,
    PrimitiveNonBoxingCollection {

  /**
   * Returned by empty() and built immutable with a zero-length array, so any mutation fails in
   * ensureIsMutable.
   */
  private static final LongArrayList EMPTY = new LongArrayList(new long[0], 0, false);
  private long[] elements;
  private int size;

  @Override
  public void add(int index, Long element) {
    insertBoxed(index, (Long) element);
  }

  @Override
  public boolean add(Long element) {
    return addBoxed((Long) element);
  }

  @Override
  public Long get(int index) {
    return getBoxed(index);
  }

  @Override
  public Long remove(int index) {
    return removeAt(index);
  }

  @Override
  public Long set(int index, Long element) {
    return setBoxed(index, (Long) element);
  }

  public static LongArrayList empty() {
    return EMPTY;
  }

  /**
   * Constructs a new list with capacity of 10.
   */
  LongArrayList() {
    this(new long[10], 0, true);
  }

  /**
   * Constructs a list backed by the given array.
   */
  private LongArrayList(long[] elements, int size, boolean mutable) {
    super(mutable);
    this.elements = elements;
    this.size = size;
  }

  /**
   * Removes elements between fromIndex and toIndex
   */
  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }
    
    // Shifts the tail left over the removed span. For size 5 with fromIndex 1 and toIndex 3, the
    // elements at 3 and 4 move to slots 1 and 2, and size becomes 3.
    System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
    int removedToCount = toIndex - fromIndex;
    int newSize = size - removedToCount;
    size = newSize;
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    
    if (!(o instanceof LongArrayList)) {
      return super.equals(o);
    }
    
    LongArrayList other = (LongArrayList) o;
    if (size != other.size) {
      return false;
    }
    
    long[] otherElements = other.elements;
    for (int i = 0; i < size; i++) {
      // Compares only the first size slots and ignores spare capacity, so lists with different
      // capacities but the same values are equal.
      if (elements[i] != otherElements[i]) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = 1;
    for (int i = 0; i < size; i++) {
      // Uses the 31-based recurrence of List.hashCode with the hash of each long, so equal lists
      // hash equally.
      hashCode = (31 * hashCode) + Internal.hashLong(elements[i]);
    }
    return hashCode;
  }

  @Override
  public Internal.LongList mutableCopyWithCapacity(int initialCapacity) {
    if (initialCapacity < size) {
      throw new IllegalArgumentException();
    }
    // The copy has exactly initialCapacity slots, and the check above guarantees every current
    // element fits.
    return new LongArrayList(Arrays.copyOf(elements, initialCapacity), size, true);
  }

  public Long getBoxed(int index) {
    return getLong(index);
  }

  public long getLong(int index) {
    checkIndex(index);

    return elements[index];
  }


  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Long)) {
      return -1;
    }
    long unboxedValue = (Long) o;
    int size = size();
    for (int i = 0; i < size; i++) {
      if (elements[i] == unboxedValue) {
        return i;
      }
    }
    return -1;
  }

  @Override
  public boolean contains(Object o) {
    return indexOf(o) != -1;
  }

  @Override
  public int size() {
    return size;
  }

  public Long setBoxed(int location, Long element) {
    return setLong(location, element);
  }


  /**
   * Replaces the element at the specified position in the list with the specified element.
   */
  public long setLong(int index, long element) {
    ensureIsMutable();
    checkIndex(index);

    long previousValue = elements[index];
    elements[index] = element;

    return previousValue;
  }

  public boolean addBoxed(Long element) {
    addLong(element);

    return true;
  }

  public void insertBoxed(int index, Long element) {
    insertLong(index, element);
  }

  public void addLong(long element) {
    ensureIsMutable();

    if (size == elements.length) {
      int oldCapacity = size;
      // Grows by half plus one. Capacity 10 becomes 16, and a zero-length array becomes 1, so the
      // store below always has room.
      int newCapacity = oldCapacity * 3 / 2 + 1;
      long[] copy = new long[newCapacity];
      System.arraycopy(elements, 0, copy, 0, oldCapacity);
      elements = copy;
    }
    elements[size++] = element;
  }

  private void insertLong(int index, long element) {
    ensureIsMutable();

    // index may equal size, which appends at the end.
    if ((index < 0) || (index > size)) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    // With spare room the tail shifts right in place. Otherwise the grown array is filled around
    // the gap at index by two copies, so each element moves only once.
    if (size < elements.length) {
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      int oldCapacity = size;
      int newCapacity = oldCapacity * 3 / 2 + 1;
      long[] copy = new long[newCapacity];
      System.arraycopy(elements, 0, copy, 0, index);
      System.arraycopy(elements, index, copy, index + 1, size - index);

      elements = copy;
    }

    elements[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    LongUtils.checkNotNull(collection);

    if (!(collection instanceof LongArrayList)) {
      return super.addAll(collection);
    }

    LongArrayList list = (LongArrayList) collection;

    int otherSize = list.size;
    if (otherSize == 0) {
      return false;
    }

    int actualSize = otherSize;

    // Intrinsics the int sum size + otherSize against overflow, reporting it as OutOfMemoryError.
    if ((Integer.MAX_VALUE - size) < actualSize) {
      throw new OutOfMemoryError();
    }
    int newCapacity = this.size + actualSize;

    // Grows to exactly the combined size rather than by the half-plus-one rule, so the next single
    // add has to grow again.
    if (newCapacity > elements.length) {
      elements = Arrays.copyOf(elements, newCapacity);
    }

    // Copies only the other list's live slots, and size then becomes the sum checked above.
    System.arraycopy(list.elements, 0, elements, size, list.size);
    this.size = newCapacity;
    modCount++;
    return true;
  }

  /**
   * Removes the element at the specified position in the list.
   */
  public Long removeAt(int index) {
    ensureIsMutable();
    checkIndex(index);

    long result = elements[index];
    // Removing the last element needs no shift. Otherwise the tail moves left by one; for example,
    // removing index 1 of 4 moves two elements.
    if (index < (size - 1)) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }

    size--;
    modCount++;

    return result;
  }

  private void checkIndex(int index) {
    if ((index < 0) || (index >= size)) {
      throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }
  }

  private String outOfBoundsMessage(int index) {
    return "Index:" + index + ", " + "Size:" + size;
  }
}
