/*
 * Tests two ExceptionUtils helpers: adding a suppressed exception while skipping the exception
 * itself, and rendering a stack trace that includes its cause chain.
 */
package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExceptionUtilsTest {

    @Test
    public void addsAnotherFailureButNeverItself() {
        IllegalStateException main = new IllegalStateException("main");
        IllegalArgumentException other = new IllegalArgumentException("other");
        ExceptionUtils.addSuppressedException(main, other);
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses
        // itself; the helper is expected to skip this case instead of throwing.
        ExceptionUtils.addSuppressedException(main, main);
        assertArrayEquals(new Throwable[]{other}, main.getSuppressed());
        // Only the main exception changes; the added one gets nothing suppressed.
        assertEquals(0, other.getSuppressed().length);
    }

    @Test
    public void traceTextIncludesTheCause() {
        String trace = ExceptionUtils.stackTraceToString(new RuntimeException("outer", new IllegalStateException("inner")));
        // The trace begins with the outer exception's toString, class name then message.
        assertTrue(trace.startsWith("java.lang.RuntimeException: outer"));
        assertTrue(trace.contains("Caused by: java.lang.IllegalStateException: inner"));
    }
}
