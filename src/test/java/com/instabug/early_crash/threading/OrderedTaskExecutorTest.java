package com.instabug.early_crash.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.instabug.library.util.threading.PoolProvider;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.junit.Test;

/**
 * Early crash cache operations run on their own ordered queue: a blocking call returns the
 * operation's value and rethrows the queue's failure as it comes, not wrapped again.
 */
public class OrderedTaskExecutorTest {

    @Test
    public void executeReturnsTheValueAndRethrowsTheFailureUnwrapped() {
        TaskExecutor executor = TaskExecutor.Companion.getOrderedExecutor();
        assertEquals("cached", executor.execute(() -> "cached"));

        IOException failure = new IOException("disk full");
        try {
            new OrderedTaskExecutor(PoolProvider.getInstance().getOrderedExecutor(), "q").execute(() -> {
                throw sneaky(failure);
            });
            fail();
        } catch (Throwable thrown) {
            assertTrue(thrown instanceof ExecutionException);
            assertSame(failure, thrown.getCause());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
