/*
 * A read-only List of DataElement values that wraps the given list and forwards every read to it.
 * Each mutating List method throws UnsupportedOperationException. Size, get, contains, indexOf and
 * the iterators go to the delegate, and the typed lookups first drop arguments that are not
 * DataElement. SpinnerBindingAdapter handles serialization. Equality and hashing follow the
 * delegate, so the wrapper compares like any list with the same contents.
 */
package o;
import kotlinx.serialization.Serializable;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.function.UnaryOperator;
import kotlin.collections.CollectionsKt;

@Serializable(with = SpinnerBindingAdapter.class)
public final class ReadOnlyList extends DataElement implements List, CollectionMarker {
    public static final Companion Companion = new ReadOnlyList.Companion((byte) 0);
    private final List<DataElement> delegate;

    public ReadOnlyList(List<? extends DataElement> content) {
        super((byte) 0);
        Intrinsics.checkNotNullParameter(content, "content");
        // The list is kept by reference, not copied, so later changes made through the caller's
        // own reference show up here.
        this.delegate = (List<DataElement>) content;
    }

    @Override
    public void add(int index, Object element) {
        // Every mutator uses this same message and throws before looking at its arguments.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean add(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object element) {
        Boolean result;
        // Non-DataElement arguments, including null, answer false without touching the delegate,
        // so the typed containsElement never sees null.
        if (element instanceof DataElement) {
            result = this.containsElement((DataElement) element);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // Unlike contains, this passes the collection straight through with no type filter.
        return this.delegate.containsAll(elements);
    }

    /**
     * Intrinsics compares the delegate with other, so a plain List holding the same elements counts
     * as equal.
     */
    @Override
    public boolean equals(Object other) {
        return Intrinsics.areEqual(this.delegate, other);
    }

    public boolean containsElement(DataElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.delegate.contains(element);
    }

    public DataElement getAt(int index) {
        return this.delegate.get(index);
    }

    public int getSize() {
        return this.delegate.size();
    }

    @Override
    public int hashCode() {
        // Using the delegate's hash keeps hashCode consistent with equals, which also compares
        // against the delegate.
        return this.delegate.hashCode();
    }

    @Override
    public final int indexOf(Object element) {
        Integer result;
        // Same filtering as contains: a wrong type or null gives -1, List's value for not found.
        if (element instanceof DataElement) {
            result = this.indexOfElement((DataElement) element);
        } else {
            result = -1;
        }

        return result;
    }

    public int indexOfElement(DataElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.delegate.indexOf(element);
    }

    @Override
    public boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override
    public Iterator<DataElement> iterator() {
        // Iterators and subList come from the delegate as they are, not wrapped by this class.
        return this.delegate.iterator();
    }

    @Override
    public final int lastIndexOf(Object element) {
        Integer result;
        if (element instanceof DataElement) {
            result = this.lastIndexOfElement((DataElement) element);
        } else {
            result = -1;
        }

        return result;
    }

    public int lastIndexOfElement(DataElement element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.delegate.lastIndexOf(element);
    }

    @Override
    public ListIterator<DataElement> listIterator() {
        return this.delegate.listIterator();
    }

    @Override
    public ListIterator<DataElement> listIterator(int index) {
        return this.delegate.listIterator(index);
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void sort(Comparator comparator) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public List<DataElement> subList(int fromIndex, int toIndex) {
        return this.delegate.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        // Builds the array through this list's size and iterator, which both read the delegate.
        return kotlin.jvm.internal.CollectionToArray.toArray((Collection) this);
    }

    @Override
    public Object[] toArray(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return kotlin.jvm.internal.CollectionToArray.toArray((Collection) this, array);
    }

    @Override
    public String toString() {
        // Elements are joined with a bare comma and no space, with no limit (-1), so a list of a
        // and b prints as [a,b]; "..." would only mark truncation.
        return CollectionsKt.joinToString((Iterable) this.delegate, (CharSequence) ",", (CharSequence) "[", (CharSequence) "]", -1, "...", null);
    }

    @Override
    public Object get(int index) {
        // get and size route through getAt and getSize, so an out-of-range index fails the way the
        // delegate fails.
        return this.getAt(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    public static final class Companion {
        /**
         * Holds no state; the byte constructor only calls this one.
         */
        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
