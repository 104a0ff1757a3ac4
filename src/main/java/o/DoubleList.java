/*
 * Holds primitive doubles in a growable array, with the live count kept in size; slots from size
 * to the array's end are spare capacity. The Object-typed List and protobuf methods cast to Double
 * and delegate to the primitive methods, which do the index checks, shifting and growth. Every
 * mutator first calls ensureIsMutable from the base class, and empty() hands out one shared
 * immutable instance.
 */
package o;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;
import com.google.protobuf.Internal;

public final class DoubleList extends MutableListBase
    implements Internal.DoubleList, RandomAccess, NonBoxingCollection {

  /**
   * Built with mutable set to false and a zero-length array, and shared by every caller of
   * empty().
   */
  private static final DoubleList EMPTY = new DoubleList(new double[0], 0, false);

  public static DoubleList empty() {
    return EMPTY;
  }

  /** The backing store for this list. */
  private double[] elements;

  /** The current size of the list. */
  private int size;

  /** Constructs a new mutable {@code DoubleList} with default capacity and zero size. */
  DoubleList() {
    // Default capacity is ten slots, none in use.
    this(new double[10], 0, true);
  }

  /**
   * Takes the passed array as its backing store without copying it; only the first size entries
   * count as contents.
   */
  private DoubleList(double[] elements, int size, boolean mutable) {
    super(mutable);
    this.elements = elements;
    this.size = size;
  }

  /**
   * Delegates to mutableCopyWithCapacity, so the copy is mutable even when this list is not.
   */
  @Override
  public Internal.ProtobufList copyWithCapacity(int capacity) {
    return mutableCopyWithCapacity(capacity);
  }

  @Override
  public void add(int index, Object element) {
    // Casts to Double; an element of another type fails with ClassCastException before anything
    // changes.
    insertBoxedDouble(index, (Double) element);
  }

  @Override
  public boolean add(Object element) {
    return addBoxedDouble((Double) element);
  }

  @Override
  public Object get(int index) {
    return getBoxedDouble(index);
  }

  @Override
  public Object remove(int index) {
    return removeBoxedDouble(index);
  }

  @Override
  public Object set(int index, Object element) {
    return setBoxedDouble(index, (Double) element);
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex) {
    ensureIsMutable();
    if (toIndex < fromIndex) {
      throw new IndexOutOfBoundsException("toIndex < fromIndex");
    }

    // Moves the tail starting at toIndex down to fromIndex; for size 6 and range [1,3), elements
    // 3..5 land in slots 1..3 and size becomes 4.
    System.arraycopy(elements, toIndex, elements, fromIndex, size - toIndex);
    size -= (toIndex - fromIndex);
    modCount++;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DoubleList)) {
      return super.equals(o);
    }

    DoubleList other = (DoubleList) o;
    if (size != other.size) {
      return false;
    }

    double[] arr = other.elements;
    for (int i = 0; i < size; i++) {
      // Compares bit patterns, so NaN equals NaN and 0.0 differs from -0.0, the same basis
      // hashCode uses.
      if (Double.doubleToLongBits(elements[i]) != Double.doubleToLongBits(arr[i])) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    for (int i = 0; i < size; i++) {
      long bits = Double.doubleToLongBits(elements[i]);
      // Mixes each element's bits with the List-style multiplier 31, so two DoubleLists equal
      // under equals get the same hash.
      result = (31 * result) + Internal.hashLong(bits);
    }

    return result;
  }

  @Override
  public Internal.DoubleList mutableCopyWithCapacity(int capacity) {
    // A capacity below size would cut off live elements, so it is rejected.
    if (capacity < size) {
      throw new IllegalArgumentException();
    }
    // The copy is padded with zeros up to capacity and has its own array, so later changes to
    // either list do not affect the other.
    return new DoubleList(Arrays.copyOf(elements, capacity), size, true);
  }

  public Double getBoxedDouble(int index) {
    return getDouble(index);
  }

  public double getDouble(int index) {
    checkIndex(index);
    return elements[index];
  }

  @Override
  public int indexOf(Object o) {
    if (!(o instanceof Double)) {
      return -1;
    }
    double value = (Double) o;
    int size = size();
    for (int i = 0; i < size; i++) {
      // Uses primitive ==, so a NaN argument is never found and 0.0 matches -0.0, unlike equals.
      if (elements[i] == value) {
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

  public Double setBoxedDouble(int index, Double element) {
    return setDouble(index, element);
  }

  public double setDouble(int index, double element) {
    ensureIsMutable();
    checkIndex(index);
    // The replaced value is returned, as List.set requires.
    double previousValue = elements[index];
    elements[index] = element;
    return previousValue;
  }

  /**
   * The element is unboxed on the call to addDouble, so a null throws NullPointerException.
   */
  public boolean addBoxedDouble(Double element) {
    // We specialize when adding to the end of the list.
    addDouble(element);
    return true;
  }

  public void insertBoxedDouble(int index, Double element) {
    insert(index, element);
  }

  /** Like {@link #addBoxedDouble(Double)} but more efficient in that it doesn't box the element. */
  public void addDouble(double element) {
    ensureIsMutable();
    // A full array grows to size*3/2+1: 10 slots become 16, and a zero-length array becomes 1, so
    // there is always room for at least one more element.
    if (size == elements.length) {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      double[] newArray = new double[length];
      System.arraycopy(elements, 0, newArray, 0, size);
      elements = newArray;
    }

    // Stores into the first spare slot and then advances size.
    elements[size++] = element;
  }

  /**
   * Like {@link #insertBoxedDouble(int, Double)} but more efficient in that it doesn't box the element.
   */
  private void insert(int index, double element) {
    ensureIsMutable();
    // An index equal to size is allowed and appends at the end.
    if (index < 0 || index > size) {
      throw new IndexOutOfBoundsException(outOfBoundsMsg(index));
    }

    // With spare room the tail shifts right by one in place; System.arraycopy handles the
    // overlapping ranges.
    if (size < elements.length) {
      // Shift everything over to make room
      System.arraycopy(elements, index, elements, index + 1, size - index);
    } else {
      // Resize to 1.5x the size
      int length = ((size * 3) / 2) + 1;
      // When full, the new array is filled in two pieces that leave a gap at index, so each
      // element is copied only once.
      double[] newArray = new double[length];

      // Copy the first part directly
      System.arraycopy(elements, 0, newArray, 0, index);

      // Copy the rest shifted over by one to make room
      System.arraycopy(elements, index, newArray, index + 1, size - index);
      elements = newArray;
    }

    elements[index] = element;
    size++;
    modCount++;
  }

  @Override
  public boolean addAll(Collection collection) {
    ensureIsMutable();
    Internal.checkNotNull(collection);

    // Other collections go through the base class's element-by-element path; only a DoubleList
    // gets the bulk copy below.
    if (!(collection instanceof DoubleList)) {
      return super.addAll(collection);
    }

    DoubleList list = (DoubleList) collection;
    // Adding an empty DoubleList returns false and leaves size and modCount untouched.
    if (list.size == 0) {
      return false;
    }

    // Room left before size would overflow an int; with size at Integer.MAX_VALUE - 2, at most 2
    // more elements fit.
    int overflow = Integer.MAX_VALUE - size;
    if (overflow < list.size) {
      // It's impossible to grow to a size that big.
      throw new OutOfMemoryError();
    }

    int newSize = size + list.size;
    if (newSize > elements.length) {
      // Grows to exactly the new size rather than by half again; size 10 in a 10-slot array plus 5
      // elements gives a 15-slot array.
      elements = Arrays.copyOf(elements, newSize);
    }

    // Only the source's live elements are copied; its spare capacity is ignored.
    System.arraycopy(list.elements, 0, elements, size, list.size);
    size = newSize;
    modCount++;
    return true;
  }

  public Double removeBoxedDouble(int index) {
    ensureIsMutable();
    checkIndex(index);
    double value = elements[index];
    // Removing the last element needs no shift; otherwise every element after index moves down one
    // slot.
    if (index < size - 1) {
      System.arraycopy(elements, index + 1, elements, index, size - index - 1);
    }

    size--;
    modCount++;
    return value;
  }

  private void checkIndex(int index) {
    // Valid indexes run from 0 to size - 1, so an empty list rejects every index.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException(outOfBoundsMsg(index));
    }
  }

  /**
   * Returns a string representation of the out of bounds exception message.
   */
  private String outOfBoundsMsg(int index) {
    return "Index:" + index + ", Size:" + size;
  }
}
