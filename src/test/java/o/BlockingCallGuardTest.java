/*
 * Exercises BlockingCallGuard.assertNotBlockingThread against RxJava's global fail-on-non-blocking
 * switch, and checks that AwaitContinuation counts its latch down once a task completes.
 */
package o;

import static org.junit.Assert.assertEquals;

import io.reactivex.internal.schedulers.NonBlockingThread;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

public class BlockingCallGuardTest {
    /**
     * Carries RxJava's NonBlockingThread marker, which is what makes the guard throw on this
     * thread once the switch is on.
     */
    static final class EventLoopThread extends Thread implements NonBlockingThread {
        EventLoopThread(Runnable r) {
            super(r);
        }
    }

    @After
    public void reset() {
        // The switch lives in RxJavaPlugins' static state, so it is reset after each test to keep
        // it from leaking into others.
        RxJavaPlugins.reset();
    }

    @Test
    public void blockingOnANonBlockingThreadFailsOnlyWhenSwitchedOn() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        Runnable check = () -> {
            try {
                BlockingCallGuard.assertNotBlockingThread();
            } catch (IllegalStateException e) {
                failure.set(e);
            }
        };
        // With the switch still off, even a marked thread passes the check and nothing is
        // recorded.
        Thread quiet = new EventLoopThread(check);
        quiet.start();
        quiet.join();
        assertEquals(null, failure.get());

        RxJavaPlugins.setFailOnNonBlockingScheduler(true);
        // The test thread carries no marker, so this call returns normally even with the switch
        // on.
        BlockingCallGuard.assertNotBlockingThread();
        Thread loud = new EventLoopThread(check);
        loud.start();
        loud.join();
        assertEquals(IllegalStateException.class, failure.get().getClass());
    }

    @Test
    public void awaitContinuationReleasesTheWaiter() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        // A task from Tasks.forResult is already complete, so the latch is released by the time
        // then returns.
        new AwaitContinuation(latch).then(com.google.android.gms.tasks.Tasks.forResult("done"));
        assertEquals(0, latch.getCount());
    }
}
