/*
 * Tests two small helpers. One is an Observable that emits the value from a callable, or its
 * error. The other is a wrapper that makes a Netty executor the current one only while its
 * runnable runs.
 */
package o;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import io.netty.util.concurrent.EventExecutor;
import io.netty.util.concurrent.ImmediateEventExecutor;
import org.junit.Test;

public class ReactiveHelpersTest {
    @Test
    public void callableObservableEmitsTheValueOrTheError() {
        new CallableObservable<>(() -> "v").test().assertResult("v");
        // A null result is expected as a NullPointerException error rather than an empty
        // completion.
        new CallableObservable<>(() -> null).test().assertError(NullPointerException.class);
        new CallableObservable<>(() -> { throw new IllegalStateException("x"); })
                .test().assertError(IllegalStateException.class);
    }

    @Test
    public void wrappedRunnableSeesItsExecutorOnlyWhileRunning() {
        EventExecutor executor = ImmediateEventExecutor.INSTANCE;
        EventExecutor[] seen = new EventExecutor[1];
        // The wrapped runnable is run directly on the test thread, recording what it sees as
        // current.
        CurrentEventExecutor.apply(() -> seen[0] = CurrentEventExecutor.currentExecutor(), executor).run();
        assertSame(executor, seen[0]);
        // Once run returns, no executor is expected to be current.
        assertNull(CurrentEventExecutor.currentExecutor());
    }
}
