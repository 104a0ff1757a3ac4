/*
 * Checks SchedulerHooks.initScheduler. With no handler it returns the supplied scheduler, and a
 * set init handler's scheduler replaces that one. After reset, a supplier that yields null is
 * refused with a NullPointerException.
 */
package o;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;

public class SchedulerHooksTest {

    @After
    public void reset() {
        // The hook handlers are static, so each test resets them.
        SchedulerHooks.reset();
    }

    @Test
    public void initHookReplacesTheSchedulerAndANullSchedulerIsRefused() {
        Scheduler trampoline = Schedulers.trampoline();
        assertSame(trampoline, SchedulerHooks.initScheduler(() -> trampoline));

        SchedulerHooks.setInitHandler(callable -> Schedulers.single());
        assertSame(Schedulers.single(), SchedulerHooks.initScheduler(() -> trampoline));

        SchedulerHooks.reset();
        assertThrows(NullPointerException.class, () -> SchedulerHooks.initScheduler(() -> null));
    }
}
