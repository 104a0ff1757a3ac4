/*
 * Provides set arithmetic that returns new LinkedHashSet results: minus removes the given elements
 * and plus appends them. Both keep the receiver's iteration order first.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public class SetOperations extends BaseSetOperations {
    public static final <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // Non-collection iterables are first turned into a Collection so that isEmpty, contains
        // and removeAll can be used; with no elements, the result is just a copy of the set.
        Collection arrayList = CollectionsKt.convertToListIfNotCollection(iterable);
        if (arrayList.isEmpty()) {
            return CollectionsKt.toSet((Iterable) set);
        }
        // When the elements are a Set, the receiver is walked once and only the items the Set
        // lacks are kept. Otherwise a copy is made and removeAll drops every occurrence, so
        // {1,2,3} minus [2,2] gives {1,3}.
        if (arrayList instanceof Set) {
            Iterable<Object> iterable2 = (Iterable<Object>) set;
            AbstractCollection linkedHashSet = new LinkedHashSet();
            Iterator<Object> it = iterable2.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (!arrayList.contains(next)) {
                    linkedHashSet.add(next);
                }
            }
            return (Set<T>) linkedHashSet;
        }
        AbstractCollection linkedHashSet2 = new LinkedHashSet((Collection<? extends T>) set);
        linkedHashSet2.removeAll(arrayList);
        return (Set<T>) linkedHashSet2;
    }

    public static final <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> iterable) {
        Intrinsics.checkNotNullParameter(set, "<this>");
        Intrinsics.checkNotNullParameter(iterable, "elements");
        // without a known size of the elements, twice the set's size is reserved
        Integer size = CollectionsKt.collectionSizeOrNull(iterable);
        // For a set of 3 and a list of 2, the capacity comes from mapCapacity(5); an unsized
        // iterable gives mapCapacity(6). Later duplicates are dropped, so each element keeps its
        // first position.
        Collection set2 = new LinkedHashSet(MapsKt.mapCapacity(size != null ? set.size() + size.intValue() : set.size() * 2));
        set2.addAll(set);
        CollectionsKt.addAll((Collection) set2, (Iterable) iterable);
        return (Set<T>) set2;
    }
}
