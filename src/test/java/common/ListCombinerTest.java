/*
 * Checks the ListCombiner helpers. plus joins two combinable lists with the first's elements
 * before the second's. maybeCombine returns the first list itself when the second is null.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import org.junit.Test;

public class ListCombinerTest {

    /**
     * Built from CombineOps.combine by method reference.
     */
    private final ListCombiner<String> combiner = ListCombiner.CombineOps::combine;

    @Test
    public void plusKeepsFirstsElementsBeforeSecondsAndMaybeCombineKeepsFirstForNull() {
        CombinableList<String> first = CombinableLists.fromList(Arrays.asList("a", "b"));
        CombinableList<String> second = CombinableLists.fromList(Arrays.asList("c"));

        assertEquals(Arrays.asList("a", "b", "c"), ListCombiner.CombineOps.plus(combiner, first, second));
        assertSame(first, ListCombiner.CombineOps.maybeCombine(combiner, first, null));
    }
}
