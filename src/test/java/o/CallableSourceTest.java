/*
 * Checks that CallableSource calls its callable anew for each subscriber, so a counting callable
 * emits 1, then 2, and a direct call returns 3. A thrown exception or a null result arrives as an
 * error with no value.
 */
package o;

import java.io.IOException;
import org.junit.Test;

public class CallableSourceTest {
    @Test
    @SuppressWarnings("unchecked")
    public void emitsTheCallablesValuePerSubscriberAndItsFailureAsError() throws Exception {
        int[] calls = new int[1];
        CallableSource source = new CallableSource(() -> ++calls[0]);
        source.test().assertResult(1);
        source.test().assertResult(2);
        org.junit.Assert.assertEquals(3, source.call());

        new CallableSource(() -> { throw new IOException("gone"); }).test().assertNoValues().assertError(IOException.class);
        new CallableSource(() -> null).test().assertError(NullPointerException.class);
    }
}
