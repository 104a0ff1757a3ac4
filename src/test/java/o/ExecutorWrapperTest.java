/*
 * Wraps a direct executor (Runnable::run) in ExecutorWrapper, so each task runs on the calling
 * thread. A throwing task is logged under "FailureLog" and not passed on, and the next task still
 * runs.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExecutorWrapperTest {

    @Test
    public void failingTaskIsLoggedAndLaterTasksStillRun() {
        List<String> ran = new ArrayList<>();
        // Runnable::run makes each execute call synchronous, so the checks need no waiting.
        ExecutorWrapper executor = new ExecutorWrapper(Runnable::run);
        executor.execute(() -> {
            throw new IllegalStateException("boom");
        });
        executor.execute(() -> ran.add("second"));
        // Only the second task adds to the list; the exception from the first did not stop it.
        assertEquals(1, ran.size());
        assertEquals("Task failed in Executor", ShadowLog.getLogsForTag("FailureLog").get(0).msg);
    }
}
