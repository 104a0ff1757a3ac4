/*
 * Walks an inclusive range of long indices one step per advance call, for subclasses that read
 * their element at current().
 */
package app;

import java.util.NoSuchElementException;

public abstract class IndexRangeIterator implements SequentialIterator {
  private final long last;
  private final long first;
  private long current;

  public IndexRangeIterator(long first, long last) {
    this.first = first;
    this.last = last;
    reset();
  }

  public boolean isDone() {
    return current > last;
  }

  @Override
  public boolean advance() {
    current = current + 1L;
    return !isDone();
  }

  public void reset() {
    // Starts one before first, so with first 3 and last 4, advance returns true at 3 and 4, then
    // false at 5.
    current = first - 1;
  }

  protected final void checkInRange() {
    // Rejects access before the first advance or after the end.
    if (current < first || current > last) {
      throw new NoSuchElementException();
    }
  }

  protected final long current() {
    return current;
  }
}
