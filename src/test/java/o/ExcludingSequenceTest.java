/*
 * ExcludingSequence wraps a Kotlin sequence and skips every item its predicate matches. The tests
 * cover the filtered result and the iterator's behaviour at the end.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import org.junit.Test;

public class ExcludingSequenceTest {

    @Test
    public void dropsEveryItemThePredicateMatches() {
        // The predicate matches even numbers, so 1 to 6 becomes 1, 3, 5.
        ExcludingSequence<Integer> odd = new ExcludingSequence<>(
                CollectionsKt.asSequence(Arrays.asList(1, 2, 3, 4, 5, 6)), n -> n % 2 == 0);
        List<Integer> kept = SequencesKt.toList(odd);
        assertEquals(Arrays.asList(1, 3, 5), kept);
    }

    @Test
    public void endsWhenOnlyExcludedItemsRemain() {
        Iterator<Integer> it = new ExcludingSequence<>(
                CollectionsKt.asSequence(Arrays.asList(1, 2, 4)), n -> n % 2 == 0).iterator();
        assertEquals(Integer.valueOf(1), it.next());
        // After 1, the only items left are 2 and 4, both excluded, so hasNext must already be
        // false rather than promise an item it cannot give.
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
        // The iterator is read-only, so remove throws.
        assertThrows(UnsupportedOperationException.class, it::remove);
    }
}
