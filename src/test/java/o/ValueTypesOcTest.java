/*
 * Unit checks for small value types and helpers: id and category wrappers with value equality and
 * null rejection, CoroutineName lookup in a coroutine context, CharProgressionIterator stepping,
 * CharSequenceAppender, Checks.checkPositive, CoroutineDebugConfig with its property unset, and
 * TenTuple's text form and equality.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import org.junit.Test;

public class ValueTypesOcTest {
    @Test
    public void wrappersAreEqualByValueAndRejectNull() {
        assertEquals(new ContestId("c1"), new ContestId("c1"));
        assertNotEquals(new ContestId("c1"), new ContestId("c2"));
        assertEquals(new ContestCategory("mega"), new ContestCategory("mega"));
        assertNotEquals(new ContestCategory("mega"), new ContestCategory("small"));
        assertEquals(new ColorValue(7), new ColorValue(7));
        assertNotEquals(new ColorValue(7), new ColorValue(8));
        // A null value fails at construction with NullPointerException instead of producing a
        // wrapper.
        assertThrows(NullPointerException.class, () -> new ContestId(null));
        assertThrows(NullPointerException.class, () -> new ContestCategory(null));
    }

    @Test
    public void coroutineNameIsFoundInAContextByItsKey() {
        // Adding the name to the empty context and reading it back through CoroutineName.KEY gives
        // an element equal to a new one with the same name; its text wraps the name in
        // CoroutineName(...).
        CoroutineContext context = EmptyCoroutineContext.INSTANCE.plus(new CoroutineName("loader"));
        CoroutineName name = (CoroutineName) context.get(CoroutineName.KEY);
        assertEquals("loader", name.getName());
        assertEquals("CoroutineName(loader)", name.toString());
        assertEquals(new CoroutineName("loader"), name);
    }

    @Test
    public void charProgressionStepsUpAndDown() {
        // From a to e by 2 gives a, c, e; from e down to a by -2 gives e, c, a, so the last
        // element is reached when the span is a multiple of the step.
        assertEquals("ace", collect(new CharProgressionIterator('a', 'e', 2)));
        assertEquals("eca", collect(new CharProgressionIterator('e', 'a', -2)));
        // Going from e up to a with a positive step is empty, so hasNext is false at once and
        // nextChar throws NoSuchElementException.
        CharProgressionIterator empty = new CharProgressionIterator('e', 'a', 1);
        assertFalse(empty.hasNext());
        assertThrows(java.util.NoSuchElementException.class, empty::nextChar);
    }

    /**
     * Drains the iterator through nextChar, the primitive char accessor, into a string.
     */
    private static String collect(CharProgressionIterator iterator) {
        StringBuilder sb = new StringBuilder();
        while (iterator.hasNext()) {
            sb.append(iterator.nextChar());
        }
        return sb.toString();
    }

    @Test
    public void appendToUsesTheTransformOrTheElementsKind() throws Exception {
        StringBuilder sb = new StringBuilder();
        // With a transform, 5 becomes <5>. Without one, the string and the char are appended as
        // they are and 42 is turned into its text, giving <5>sc42.
        CharSequenceAppender.appendTo(sb, 5, n -> "<" + n + ">");
        CharSequenceAppender.appendTo(sb, "s", null);
        CharSequenceAppender.appendTo(sb, 'c', null);
        CharSequenceAppender.appendTo(sb, 42, null);
        assertEquals("<5>sc42", sb.toString());
    }

    @Test
    public void checkPositiveRejectsZeroAndNegatives() {
        // A positive value comes back unchanged; 0 throws with a message naming the parameter and
        // the value.
        assertEquals(3, Checks.checkPositive(3, "count"));
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Checks.checkPositive(0, "count"));
        assertEquals("count > 0 required but it was 0", e.getMessage());
    }

    @Test
    public void debugFlagsAreOffWhenThePropertyIsUnset() {
        // With the debug property unset, both flags read false.
        assertFalse(CoroutineDebugConfig.isDebug());
        assertFalse(CoroutineDebugConfig.isStackTraceRecovery());
        // Two reads in a row compare equal, so reading the sequence does not move it on.
        assertTrue(CoroutineDebugConfig.getSequence() == CoroutineDebugConfig.getSequence());
    }

    @Test
    public void tenTuplePrintsItsValuesInOrderAndComparesEachSlot() {
        TenTuple<Integer, String, Object, Integer, Integer, Integer, Integer, Integer, Integer, Character> t =
                new TenTuple<>(1, "b", null, 4, 5, 6, 7, 8, 9, 'j');
        // The text lists the ten slots in order, with null for the empty third one. Equality
        // checks every slot, so a tuple that differs only in the last one is still unequal.
        assertEquals("(1, b, null, 4, 5, 6, 7, 8, 9, j)", t.toString());
        assertEquals(t, new TenTuple<>(1, "b", null, 4, 5, 6, 7, 8, 9, 'j'));
        assertNotEquals(t, new TenTuple<>(1, "b", null, 4, 5, 6, 7, 8, 9, 'k'));
        // format throws NullPointerException when every argument is null.
        assertThrows(NullPointerException.class, () -> t.format(null, null, null, null, null, null, null, null, null, null));
    }
}
