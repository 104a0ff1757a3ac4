package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.Unit;

/**
 * Keeps sections in an observable list ordered by compareWith; a section whose last item is
 * removed through removeItem is dropped.
 */
public final class SectionedItemStore<K extends Comparable<? super K>, V extends Comparable<? super V>> {
    private final androidx.databinding.ObservableList<ItemSection<K, V>> sections = (androidx.databinding.ObservableList) new androidx.databinding.ObservableArrayList();

    public final boolean areAllSectionsEmpty() {
        for (ItemSection<K, V> section : this.sections) {
            if (!section.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public final androidx.databinding.ObservableList<ItemSection<K, V>> getSections() {
        return this.sections;
    }

    public final int getItemCount() {
        int i = 0;
        for (ItemSection<K, V> section : this.sections) {
            i += section.getItems().size();
        }
        return i;
    }

    public final int getSectionCount() {
        return this.sections.size();
    }

    public final void clearSections() {
        this.sections.clear();
    }

    public final V getFirstItem() {
        V v;
        List<V> listValues;
        ItemSection section = (ItemSection) kotlin.collections.CollectionsKt.firstOrNull((List) this.sections);
        // Null when there is no section or the first section has no item list.
        if (section == null || (listValues = section.getItems()) == null) {
            return null;
        }
        v = (V) kotlin.collections.CollectionsKt.firstOrNull((List) listValues);
        return v;
    }

    // Returns -1 when empty, else the index at which the section keeps the list ordered.
    public final int findSectionIndex(ItemSection<K, V> section) {
        Intrinsics.checkNotNullParameter(section, "section");
        if (this.sections.isEmpty()) {
            return -1;
        }
        if (this.sections.get(0).compareWith(section) > 0) {
            return 0;
        }
        int size = this.sections.size();
        for (int i = 0; i < size - 1; i++) {
            // In a sorted list, a section comparing equal to an existing one passes neither strict
            // test, so it goes to the end unless it sorts before the first.
            if (this.sections.get(i).compareWith(section) < 0 && this.sections.get(i + 1).compareWith(section) > 0) {
                return i + 1;
            }
        }
        return this.sections.size();
    }

    private final void insertSection(ItemSection<K, V> section) {
        // Finding the index and inserting hold the store's lock together; the other methods take
        // no lock.
        synchronized (this) {
            int index = findSectionIndex(section);
            // -1 only for an empty list, where a plain append is enough.
            if (index == -1) {
                this.sections.add(section);
            } else {
                this.sections.add(index, section);
                Unit result = Unit.INSTANCE;
            }
        }
    }

    public final void removeItem(ItemSection<K, V> section, V item) {
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(item, "item");
        section.removeItem(item);
        // Keeps no empty section in the list after a removal.
        if (section.isEmpty()) {
            this.sections.remove(section);
        }
    }

    public final ItemSection<K, V> getOrCreateSection(K sectionKey) {
        Intrinsics.checkNotNullParameter(sectionKey, "sectionKey");
        for (ItemSection<K, V> section : this.sections) {
            // Linear search by key equality; a missing key gets a new section inserted in order.
            if (section.getKey().equals(sectionKey)) {
                Intrinsics.checkNotNullExpressionValue(section, "it");
                return section;
            }
        }
        ItemSection<K, V> created = new ItemSection<>(sectionKey);
        insertSection(created);
        return created;
    }
}
