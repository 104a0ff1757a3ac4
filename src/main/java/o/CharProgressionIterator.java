/*
 * Walks characters from first toward last by step, ending after it returns a value equal to last;
 * a range that is empty for the step's direction is marked exhausted at construction. Example:
 * 'a', 'e', 2 yields a, c, e.
 */
package o;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

/**
 * An iterator over a progression of values of type {@code char}.
 */
public final class CharProgressionIterator extends CharIterator {
  private final int step;
  private final int last;

  private boolean hasNext;
  private int next;

  public CharProgressionIterator(char first, char last, int step) {
    this.step = step;
    this.last = last;
    boolean hasNext;
    if (step > 0 ? Intrinsics.compare(first, last) <= 0 : Intrinsics.compare(first, last) >= 0) {
      hasNext = true;
    } else {
      hasNext = false;
    }
    this.hasNext = hasNext;
    this.next = hasNext ? (int) first : (int) last;
  }

  @Override
  public boolean hasNext() {
    return hasNext;
  }

  @Override
  public char nextChar() {
    int value = next;
    // Reaching last clears hasNext instead of advancing, so next stays at last and the following
    // call throws.
    if (value == last) {
      if (!hasNext) {
        throw new NoSuchElementException();
      }
      hasNext = false;
    }
    else {
      next = step + value;
    }
    return (char) value;
  }
}
