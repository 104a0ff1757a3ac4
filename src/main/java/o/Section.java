package o;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * Holds items under a comparable key in an ObservableArrayList, so data-binding listeners see
 * changes. Ordering between sections uses only the key, equality compares key and items, and
 * hashCode uses only the key, which stays consistent because equal sections share a key.
 */
public final class Section<K extends Comparable<? super K>, V> implements Comparable {
    private final K key;
    private final androidx.databinding.ObservableList<V> items;

    public Section(K k) {
        Intrinsics.checkNotNullParameter(k, "sectionKey");
        this.key = k;
        // Every section starts empty; items arrive only through addAll, addAllFirst or the list
        // from getItems.
        this.items = new androidx.databinding.ObservableArrayList<>();
    }

    public final K getKey() {
        return this.key;
    }

    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        // Casts without a check, so a non-Section argument throws ClassCastException.
        return compareKey((Section) obj);
    }

    public final List<V> getItems() {
        // Returns the live observable list itself, so edits made through it change this section
        // and notify its observers.
        return this.items;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        // There is no identity shortcut; null fails the instanceof test and returns false.
        if (!(obj instanceof Section)) {
            return false;
        }
        Section section = (Section) obj;
        if (!Intrinsics.areEqual(section.key, this.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, section.items)) {
            return false;
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    public final void addAll(List<? extends V> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.addAll(list);
    }

    public final void remove(V v) {
        this.items.remove(v);
    }

    public final void addAllFirst(List<? extends V> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Inserts at index 0 keeping the list's own order: with items [c], addAllFirst([a, b])
        // gives [a, b, c].
        this.items.addAll(0, list);
    }

    public int compareKey(Section<K, V> section) {
        Intrinsics.checkNotNullParameter(section, "other");
        // Only keys are compared, so sections with equal keys compare as 0 even when their items
        // differ.
        return this.key.compareTo(section.key);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.key.hashCode();
    }
}
