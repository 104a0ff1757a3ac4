/*
 * Checks the nine-element tuple's text, its formatter-driven description, its equality and hash,
 * and the named-component text of Tuple12.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import o.Tuple12;
import org.junit.Test;

public class Tuple9Test {

    @Test
    public void textListsEveryComponentAndNullsPrintAsNull() {
        Tuple9<Integer, String, Object, Integer, Integer, Integer, Integer, Integer, Integer> tuple =
                new Tuple9<>(1, "b", null, 4, 5, 6, 7, 8, 9);
        assertEquals("(1, b, null, 4, 5, 6, 7, 8, 9)", tuple.toString());
        // One formatter is reused for all nine slots, and describe hands it even the null
        // component, so that prints as 'null'.
        ValueFormatter<Object> quoted = value -> "'" + value + "'";
        assertEquals("('1', 'b', 'null', '4', '5', '6', '7', '8', '9')",
                tuple.describe(quoted, quoted, quoted, quoted, quoted, quoted, quoted, quoted, quoted));
    }

    @Test
    public void equalityAndHashCoverEveryComponent() {
        Tuple9<Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer, Integer> a =
                new Tuple9<>(null, null, null, null, null, null, null, null, 5);
        assertEquals(new Tuple9<>(null, null, null, null, null, null, null, null, 5), a);
        // Null components hash as 0, so only the last value 5 counts.
        assertEquals(5, a.hashCode());
        assertNotEquals(new Tuple9<>(null, null, null, null, null, null, null, null, 6), a);
        // Each earlier position is multiplied by 31, so 1 in the eighth slot then 0 for the null
        // ninth gives 1 × 31 + 0 = 31.
        assertEquals(31, new Tuple9<>(null, null, null, null, null, null, null, 1, null).hashCode());
    }

    @Test
    public void twelveTupleNamesItsComponentsAToL() {
        assertEquals("Tuple12(a=1, b=2, c=3, d=4, e=5, f=6, g=7, h=8, i=9, j=10, k=11, l=null)",
                new Tuple12<>(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, null).toString());
    }
}
