/*
 * Checks ArrayIndexOperation.parse on JSON path index lists. Comma-separated integers, which may
 * be negative and padded with spaces, become an index list. Any other character, or an empty
 * token, raises InvalidPathException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jayway.jsonpath.InvalidPathException;
import java.util.Arrays;
import org.junit.Test;

public class ArrayIndexOperationTest {
    @Test
    public void parsesCommaSeparatedIndexes() {
        // Spaces around each index are ignored, and toString prints the indexes without them:
        // "[1,-2]".
        ArrayIndexOperation op = ArrayIndexOperation.parse("1 , -2");
        assertEquals(Arrays.asList(1, -2), op.getIndexes());
        assertFalse(op.isSingleIndex());
        assertEquals("[1,-2]", op.toString());
        assertTrue(ArrayIndexOperation.parse("7").isSingleIndex());
    }

    @Test
    public void rejectsOtherCharsAndEmptyTokens() {
        // "1," leaves an empty last token. "1-2" fails because a minus inside a number is refused,
        // even though one leading an index is accepted.
        for (String bad : new String[] {"1,a", "1,", "1-2"}) {
            try {
                ArrayIndexOperation.parse(bad);
                fail(bad);
            } catch (InvalidPathException expected) {
            }
        }
    }
}
