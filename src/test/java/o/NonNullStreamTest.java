/*
 * Checks that asNonNull wraps a stream in a NonNullStream holding the original as its source, and
 * that calling asNonNull on the wrapper returns the wrapper itself instead of nesting another
 * layer.
 */
package o;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class NonNullStreamTest {
    @Test
    public void aStreamIsWrappedOnceAndAWrapperIsNotWrappedAgain() {
        addSpansToExtras<String> stream = new addSpansToExtras<String>() {
        };
        addSpansToExtras<String> nonNull = stream.asNonNull();

        assertNotSame(stream, nonNull);
        assertSame(stream, ((NonNullStream<String>) nonNull).getSource());
        assertSame(nonNull, nonNull.asNonNull());
    }
}
