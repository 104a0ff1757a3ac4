/*
 * Checks SectionedItemStore, which creates item sections on demand, keeps them ordered by key, and
 * drops a section once removing an item leaves it empty.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SectionedItemStoreTest {
    @Test
    public void keepsSectionsInKeyOrderAndDropsOnesEmptiedByRemoval() {
        SectionedItemStore<Integer, String> store = new SectionedItemStore<>();
        // An empty store has no first item and answers null.
        assertNull(store.getFirstItem());
        ItemSection<Integer, String> five = store.getOrCreateSection(5);
        ItemSection<Integer, String> one = store.getOrCreateSection(1);
        ItemSection<Integer, String> three = store.getOrCreateSection(3);
        assertSame(three, store.getOrCreateSection(3));
        // Sections created for keys 5, 1 and 3 come back as 1, 3, 5, and asking for 3 again
        // returns the same section object.
        assertEquals(java.util.Arrays.asList(one, three, five), store.getSections());

        one.getItems().add("a");
        three.getItems().add("b");
        assertEquals("a", store.getFirstItem());
        assertEquals(2, store.getItemCount());

        // Removing "a" empties section 1, so it is dropped. Section 5 was never filled, and it
        // stays because only removal drops sections.
        store.removeItem(one, "a");
        assertEquals(java.util.Arrays.asList(three, five), store.getSections());
        store.removeItem(three, "b");
        // After "b" goes, section 3 is dropped as well. Only the empty section 5 remains, so the
        // count is 1 and all sections are empty.
        assertTrue(store.areAllSectionsEmpty());
        assertEquals(1, store.getSectionCount());
    }
}
