/*
 * Checks that the rule fails a list shorter than its minimum and a null list, and passes one that
 * meets it. Each failure is reported to the shared validation listeners.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class MinSizeListRuleTest {

    @Test
    public void aListShorterThanTheMinimumOrMissingFailsAndIsReported() {
        AtomicInteger failures = new AtomicInteger();
        Runnable listener = failures::incrementAndGet;
        ValidationCallbacks.addListener(listener);
        try {
            assertFalse(new MinSizeListRule(Arrays.asList("a"), 2, "pick two").validate());
            // A null list fails even when the minimum is zero.
            assertFalse(new MinSizeListRule(null, 0, "pick one").validate());
            assertTrue(new MinSizeListRule(Arrays.asList("a", "b"), 2, "pick two").validate());
            // Only the two failing rules notify, and the passing one does not.
            assertEquals(2, failures.get());
        } finally {
            ValidationCallbacks.removeListener(listener);
        }
    }
}
