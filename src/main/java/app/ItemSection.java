package app;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

/**
 * One section of a SectionedItemStore: its key and its items. Sections order by their keys.
 */
public final class ItemSection<K extends Comparable<? super K>, V extends Comparable<? super V>> {
    private final K key;
    private final ObservableList<V> items = new ObservableArrayList<>();

    public ItemSection(K key) {
        this.key = key;
    }

    public K getKey() {
        return this.key;
    }

    /** The section's items, an observable list the store's callers fill and bind. */
    public List<V> getItems() {
        return this.items;
    }

    public boolean isEmpty() {
        return this.items.isEmpty();
    }

    public void removeItem(V item) {
        this.items.remove(item);
    }

    /** Negative when this section sorts before the other, positive after, 0 for the same key. */
    public int compareWith(ItemSection<K, V> other) {
        return this.key.compareTo(other.key);
    }
}
