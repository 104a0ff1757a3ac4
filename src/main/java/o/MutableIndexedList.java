/*
 * A list base class that routes size() and remove(int) to the abstract getSize() and
 * removeAt(int), so a subclass supplies those plus add, set and get, and AbstractList builds the
 * rest on them.
 */
package o;

import kotlin.jvm.internal.markers.KMutableList;
import java.util.AbstractList;
import java.util.List;

public abstract class MutableIndexedList<E> extends AbstractList<E> implements KMutableList, List<E> {
  @Override public final int size() { return getSize(); }

  @Override public final E remove(int index) { return removeAt(index); }

  @Override public abstract void add(int index, E element);

  @Override public abstract E set(int index, E element);

  public abstract E removeAt(int index);

  public abstract int getSize();
}
