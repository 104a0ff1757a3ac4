/*
 * Tests AbstractResolver through a subclass that upper-cases names on Netty's
 * ImmediateEventExecutor. resolve hands doResolve a promise: a value set with setSuccess appears
 * in the returned future, and an exception thrown from doResolve becomes that future's cause
 * instead of escaping to the caller.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.ImmediateEventExecutor;
import io.netty.util.concurrent.Promise;
import java.util.List;
import org.junit.Test;

public class AbstractResolverTest {
    static final class UpperCaseResolver extends AbstractResolver<String> {
        UpperCaseResolver() {
            // The immediate executor runs the work on the calling thread, so the future from
            // resolve is already done and getNow can read it without waiting.
            super(ImmediateEventExecutor.INSTANCE);
        }

        @Override
        protected void doResolve(String name, Promise<String> promise) throws Exception {
            if (name.isEmpty()) {
                throw new IllegalArgumentException("empty");
            }
            promise.setSuccess(name.toUpperCase());
        }

        @Override
        public Future<List<String>> resolveAll(String name) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Future<List<String>> resolveAll(String name, Promise<List<String>> promise) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void resolvesOnItsExecutorAndTurnsThrowsIntoFailedFutures() {
        UpperCaseResolver resolver = new UpperCaseResolver();
        assertEquals("HOST", resolver.resolve("host").getNow());
        Future<String> failed = resolver.resolve("");
        assertFalse(failed.isSuccess());
        // The thrown IllegalArgumentException's message reaches the failed future's cause
        // unchanged.
        assertEquals("empty", failed.cause().getMessage());
    }
}
