/*
 * IntSequence backed directly by the given int array, with value-based equality that also works
 * against other IntSequence implementations element by element.
 */
package o;

import java.util.Arrays;
import com.google.common.base.Preconditions;

class IntArrayCollection implements IntSequence {
  private final int[] values;

  IntArrayCollection(int... values) {
    this.values = values;
  }

  @Override
  public int size() {
    return values.length;
  }

  @Override
  public int get(int index) {
    // Out-of-range indexes fail with IndexOutOfBoundsException from checkElementIndex, e.g. index
    // 3 on a length-3 array.
    return values[Preconditions.checkElementIndex(index, values.length)];
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IntSequence)) return false;

    // Fast path for two backing arrays; other IntSequence types fall through to the size and
    // per-index comparison.
    if (o instanceof IntArrayCollection) {
      return Arrays.equals(values, ((IntArrayCollection) o).values);
    }

    IntSequence other = (IntSequence) o;
    if (values.length != other.size()) return false;
    for (int i = 0; i < values.length; i++) {
      if (values[i] != other.get(i)) return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  @Override
  public String toString() {
    return Arrays.toString(values);
  }
}
