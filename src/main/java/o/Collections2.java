/*
 * Provides collection helpers built around a live filtered view. filter wraps a collection and a
 * predicate in FilteredCollection. Its reads walk the backing collection and test each element as
 * they go, and its writes go straight to the backing collection. Filtering a view that is already
 * filtered passes both predicates to Predicates.$values and builds one new view over the same
 * backing collection instead of nesting views. safeContains lets the view's contains tolerate
 * objects the backing collection rejects, and toStringOf sizes its buffer with
 * newStringBuilderForSize.
 */
package o;
import java.util.Objects;

import com.google.common.base.Predicates;
import com.google.common.collect.Iterators;
import com.google.common.collect.Lists;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import com.google.common.collect.CollectPreconditions;
import com.google.common.collect.Iterables;

public final class Collections2 {
    public static <E> Collection<E> filter(Collection<E> collection, ElementPredicate<? super E> predicate) {
        // A filtered input is not wrapped again. withPredicate builds a view over its backing
        // collection, so calls on the result reach that collection directly.
        if (collection instanceof FilteredCollection) {
            return ((FilteredCollection) collection).withPredicate(predicate);
        }
        // A null collection or predicate fails here with NullPointerException rather than on first
        // use.
        return new FilteredCollection<>(Objects.requireNonNull(collection), Objects.requireNonNull(predicate));
    }

    // Returns false instead of throwing for elements the collection cannot hold.
    public static boolean safeContains(Collection<?> collection, Object obj) {
        try {
            return collection.contains(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    // Returns false instead of throwing for elements the collection cannot hold.
    public static boolean safeRemove(Collection<?> collection, Object obj) {
        try {
            return collection.remove(obj);
        } catch (ClassCastException | NullPointerException unused) {
            return false;
        }
    }

    /**
     * An empty elements collection gives true, and the loop stops at the first missing element.
     * Because it uses the collection's own contains, on a FilteredCollection each check also
     * applies the predicate.
     */
    public static boolean containsAllOf(Collection<?> collection, Collection<?> elements) {
        for (Object obj : elements) {
            if (!collection.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    static String toStringOf(Collection<?> collection) {
        StringBuilder builder = newStringBuilderForSize(collection.size());
        builder.append('[');
        boolean first = true;
        for (Object obj : collection) {
            if (!first) {
                builder.append(", ");
            }
            // An element that is the collection itself is printed as a label instead of through
            // its own toString. For example, a list holding itself and 1 prints [(this
            // Collection), 1].
            if (obj == collection) {
                builder.append("(this Collection)");
            } else {
                builder.append(obj);
            }
            first = false;
        }
        builder.append(']');
        return builder.toString();
    }

    /**
     * A view, not a copy: every query walks the backing collection and applies the predicate, so
     * later changes to the backing collection show through. Elements the predicate rejects stay in
     * the backing collection but are invisible here.
     */
    public static class FilteredCollection<E> extends AbstractCollection<E> {
        public final Collection<E> unfiltered;
        public final ElementPredicate<? super E> predicate;

        /**
         * Returns a new view over the same backing collection and leaves this view unchanged.
         */
        FilteredCollection<E> withPredicate(ElementPredicate<? super E> newPredicate) {
            return new FilteredCollection<>(this.unfiltered, Predicates.$values(this.predicate, newPredicate));
        }

        public FilteredCollection(Collection<E> collection, ElementPredicate<? super E> predicate) {
            this.unfiltered = collection;
            this.predicate = predicate;
        }

        @Override
        public boolean add(E e) {
            Checks.checkArgument(this.predicate.apply(e));
            return this.unfiltered.add(e);
        }

        @Override
        public boolean addAll(Collection<? extends E> collection) {
            // Every element is tested before any is added, so a failing check on a later element
            // runs before the backing collection changes.
            for (E e : collection) {
                Checks.checkArgument(this.predicate.apply(e));
            }
            return this.unfiltered.addAll(collection);
        }

        @Override
        public void clear() {
            // Removes from the backing collection only the elements that match the predicate; all
            // others remain.
            Iterables.removeIf(this.unfiltered, this.predicate);
        }

        @Override
        public boolean contains(Object obj) {
            // Objects the backing collection rejects, such as a foreign type or a null, give false
            // without reaching the predicate or the unchecked cast.
            if (Collections2.safeContains(this.unfiltered, obj)) {
                return this.predicate.apply((E) obj);
            }
            return false;
        }

        @Override
        public boolean containsAll(Collection<?> collection) {
            return Collections2.containsAllOf(this, collection);
        }

        @Override
        public boolean isEmpty() {
            // True when no backing element matches. Iterables.any stops at the first match, so a
            // non-empty view can answer early.
            return !Iterables.any(this.unfiltered, this.predicate);
        }

        @Override
        public Iterator<E> iterator() {
            return Iterators.filter(this.unfiltered.iterator(), this.predicate);
        }

        @Override
        public boolean remove(Object obj) {
            // An element the view hides is not removed even if the backing collection holds it,
            // because the && skips the removal.
            return contains(obj) && this.unfiltered.remove(obj);
        }

        @Override
        public boolean removeAll(Collection<?> collection) {
            // Removes through the backing iterator, so only elements that match the predicate and
            // are also in the argument go. The result tells whether anything was removed.
            Iterator<E> it = this.unfiltered.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                E next = it.next();
                if (this.predicate.apply(next) && collection.contains(next)) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public boolean retainAll(Collection<?> collection) {
            Iterator<E> it = this.unfiltered.iterator();
            boolean changed = false;
            while (it.hasNext()) {
                E next = it.next();
                // Hidden elements are never removed, even when the argument lacks them. With an
                // even-number predicate over [1, 2, 4] and argument [2], 1 is hidden, 2 is kept
                // and only 4 is removed.
                if (this.predicate.apply(next) && !collection.contains(next)) {
                    it.remove();
                    changed = true;
                }
            }
            return changed;
        }

        @Override
        public int size() {
            // Counts by a full pass over the backing collection on each call; no count is kept
            // between calls.
            int count = 0;
            for (E e : this.unfiltered) {
                if (this.predicate.apply(e)) {
                    count++;
                }
            }
            return count;
        }

        @Override
        public Object[] toArray() {
            // Copies through a list built from the filtered iterator, so the array holds exactly
            // the matching elements at the time of the call.
            return Lists.newArrayList(iterator()).toArray();
        }

        @Override
        public <T> T[] toArray(T[] array) {
            return Lists.newArrayList(iterator()).toArray(array);
        }
    }

    // Capacity is an estimate of 8 chars per element, capped at 2^30.
    public static StringBuilder newStringBuilderForSize(int size) {
        CollectPreconditions.checkNonnegative(size, "size");
        // The multiply is done in long so large sizes cannot overflow int before the cap. For
        // example, size 300,000,000 gives 2.4 billion, which is capped to 1,073,741,824.
        return new StringBuilder((int) Math.min(((long) size) * 8, 1073741824L));
    }
}
