/*
 * Checks a hash table that derives an int key from each element through the function in its
 * Config. Elements whose keys fall into one slot are chained and told apart by their key. put
 * replaces an element with an equal key and returns the old one, while putIfAbsent keeps the
 * existing element. remove unlinks the element, and the table grows from small capacities. After
 * clear, a table whose capacity is not a power of two still finds every element.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IntKeyHashTableTest {
    /** Elements keyed by their first int; the second tells equal-keyed elements apart. */
    private static IntKeyHashTable<int[]> table(int initialCapacity) {
        // The Config takes the key function, here the array's first int, and the initial capacity.
        return new IntKeyHashTable<>(new IntKeyHashTable.Config<int[]>(e -> e[0], initialCapacity));
    }

    @Test
    public void elementsSharingASlotAreChainedAndFoundByTheirKey() {
        IntKeyHashTable<int[]> t = table(4);
        // The keys 1, 5 and 9 all leave 1 when divided by 4, so with four slots they share one
        // chain. Key 13 would join it, but is never added.
        int[] a = {1, 0}, b = {5, 0}, c = {9, 0};
        assertNull(t.put(a));
        assertNull(t.put(b));
        assertNull(t.put(c));
        assertEquals(3, t.size());
        assertSame(a, t.get(1));
        assertSame(b, t.get(5));
        assertSame(c, t.get(9));
        assertNull(t.get(13));
    }

    @Test
    public void putReplacesAnEqualKeyWhilePutIfAbsentKeepsIt() {
        IntKeyHashTable<int[]> t = table(4);
        int[] first = {5, 1}, second = {5, 2}, third = {5, 3};
        t.put(new int[] {1, 0});
        t.put(first);
        // put returns the element it replaced. putIfAbsent returns the element already stored and
        // leaves it in place.
        assertSame(first, t.put(second));
        assertSame(second, t.putIfAbsent(third));
        assertSame(second, t.get(5));
        // Only the keys 1 and 5 remain, since the replaced elements were never added to the count.
        assertEquals(2, t.size());
    }

    @Test
    public void removeUnlinksAndTheTableGrowsPastItsThreshold() {
        // Starting from capacity 1, forty inserts force repeated growth, and every element must
        // still be found after each resize.
        IntKeyHashTable<int[]> t = table(1);
        for (int i = 0; i < 40; i++) {
            t.put(new int[] {i, 0});
        }
        assertEquals(40, t.size());
        for (int i = 0; i < 40; i++) {
            assertEquals(i, t.get(i)[0]);
        }
        assertEquals(7, t.remove(7)[0]);
        assertNull(t.get(7));
        // A second remove of the same key finds nothing and returns null.
        assertNull(t.remove(7));
        assertEquals(39, t.size());
    }

    @Test
    public void afterClearATableOfNoPowerOfTwoCapacityStillFindsEveryElement() {
        // Capacity 6 is not a power of two, yet every key must be found after clear and forty
        // inserts.
        IntKeyHashTable<int[]> t = table(6);
        t.put(new int[] {1, 0});
        t.clear();
        for (int i = 0; i < 40; i++) {
            t.put(new int[] {i, 0});
        }
        for (int i = 0; i < 40; i++) {
            assertEquals(i, t.get(i)[0]);
        }
    }
}
