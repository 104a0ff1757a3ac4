/*
 * Exposes the entries of a Kotlin MapBuilder as a live Set view, so changes show in both the set
 * and the map. Size, lookup, iteration, removal and clearing all go to the backing builder. Adding
 * entries is refused with UnsupportedOperationException. The bulk removals first make the builder
 * confirm it is still mutable, then use the inherited element-by-element loops.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.AbstractMapBuilderEntrySet;
import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet<K, V> extends AbstractMapBuilderEntrySet {

    /**
     * Shared with the owning map; this view holds no entries of its own.
     */
    private final MapBuilder<K, V> backing;

    @Override
    public final boolean add(Object element) {
        return addEntry((Map.Entry) element);
    }

    // The entry view is read-only for additions
    public static boolean addEntry(Map.Entry element) {
        // The null check runs first, so a null entry fails with a null-parameter error rather than
        // UnsupportedOperationException.
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    public MapBuilderEntrySet(MapBuilder<K, V> mapBuilder) {
        Intrinsics.checkNotNullParameter(mapBuilder, "backing");
        this.backing = mapBuilder;
    }

    @Override
    public final boolean remove(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.removeEntry$kotlin_stdlib(entry);
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        return (Iterator) this.backing.entriesIterator$kotlin_stdlib();
    }

    @Override
    public final int getSize() {
        return this.backing.size();
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean containsEntry(Map.Entry entry) {
        Intrinsics.checkNotNullParameter(entry, "element");
        return this.backing.containsEntry$kotlin_stdlib(entry);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        return this.backing.containsAllEntries$kotlin_stdlib(collection);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Checked up front so a builder that is no longer mutable fails even when the collection
        // is empty or nothing matches, cases where the inherited loop might never touch the
        // builder.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "elements");
        // Same up-front mutability check as removeAll, for the same reason.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(collection);
    }
}
