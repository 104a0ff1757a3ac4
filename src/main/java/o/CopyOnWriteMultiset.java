/*
 * A thread-safe multiset. Writers take one lock and replace the item list and the distinct-item
 * set with fresh unmodifiable copies, while updating a mutable count map. Readers therefore
 * receive snapshots that later adds and removes never change. Iteration walks the list in
 * insertion order with duplicates included, while getUniqueItems and getCount report distinct
 * elements and multiplicities.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CopyOnWriteMultiset<E> implements Iterable<E> {
    private List<E> items;
    /**
     * Maps each element to its multiplicity. An element is a key only while its count is at least
     * 1, and remove relies on this to ignore absent elements.
     */
    private final Map<E, Integer> counts;
    private final Object lock;
    private Set<E> uniqueItems;

    public CopyOnWriteMultiset() {
        Object obj = new Object();
        this.lock = obj;
        Map<E, Integer> map = new HashMap<>();
        this.counts = map;
        this.uniqueItems = Collections.emptySet();
        this.items = Collections.emptyList();
    }

    public void add(E e) {
        synchronized (this.lock) {
            // Copying instead of mutating keeps iterators and sets already handed out valid. The
            // cost is that each add and remove is O(n) in the number of items.
            List arrayList = new ArrayList(this.items);
            arrayList.add(e);
            this.items = Collections.unmodifiableList(arrayList);
            Integer num = this.counts.get(e);
            // A missing count marks the first occurrence, which is the only time the distinct set
            // has to change.
            if (num == null) {
                HashSet hashSet = new HashSet(this.uniqueItems);
                hashSet.add(e);
                this.uniqueItems = Collections.unmodifiableSet(hashSet);
            }
            Map<E, Integer> map = this.counts;
            int i = 1;
            if (num != null) {
                i = 1 + num.intValue();
            }
            map.put(e, Integer.valueOf(i));
        }
    }

    public void remove(E e) {
        synchronized (this.lock) {
            Integer num = this.counts.get(e);
            if (num == null) {
                return;
            }
            ArrayList arrayList = new ArrayList(this.items);
            // List.remove(Object) drops only the earliest equal occurrence.
            arrayList.remove(e);
            this.items = Collections.unmodifiableList(arrayList);
            // A count of 1 means the last copy is going, so the element leaves both the map and
            // the distinct set. For example, with count 2, one remove leaves count 1 and the
            // element stays in getUniqueItems.
            if (num.intValue() == 1) {
                this.counts.remove(e);
                HashSet hashSet = new HashSet(this.uniqueItems);
                hashSet.remove(e);
                this.uniqueItems = Collections.unmodifiableSet(hashSet);
            } else {
                this.counts.put(e, Integer.valueOf(num.intValue() - 1));
            }
        }
    }

    public Set<E> getUniqueItems() {
        Set<E> set;
        synchronized (this.lock) {
            set = this.uniqueItems;
        }
        return set;
    }

    @Override // java.lang.Iterable
    public Iterator<E> iterator() {
        Iterator<E> it;
        synchronized (this.lock) {
            // The iterator comes from an unmodifiable list, so calling its remove throws.
            it = this.items.iterator();
        }
        return it;
    }

    public int getCount(E e) {
        int intValue;
        synchronized (this.lock) {
            intValue = this.counts.containsKey(e) ? this.counts.get(e).intValue() : 0;
        }
        return intValue;
    }
}
