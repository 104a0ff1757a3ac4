/*
 * Checks a toString builder that names the given instance's class and lists its entries, and
 * checks firstNonNull.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class DelegatingObjectDefaultTest {

    @Test
    public void toStringListsNamedValuesAndUnwrapsArrays() {
        String text = DelegatingObjectDefault.toStringHelper(new StringBuilder())
                .add("count", 3)
                .add("label", (Object) null)
                .addValue(new int[]{1, 2})
                .toString();
        // The instance's simple class name comes first and null prints as null. The int array
        // shows its elements rather than its identity.
        assertEquals("StringBuilder{count=3, label=null, [1, 2]}", text);
    }

    @Test
    public void firstNonNullFallsBackAndRejectsTwoNulls() {
        assertEquals("b", DelegatingObjectDefault.firstNonNull(null, "b"));
        assertEquals("a", DelegatingObjectDefault.firstNonNull("a", "b"));
        assertThrows(NullPointerException.class, () -> DelegatingObjectDefault.firstNonNull(null, null));
    }
}
