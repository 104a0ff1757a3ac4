/*
 * Checks that a ScheduledFutureAdapter still completes with the value its source reports during
 * subscription. Here the source calls back before it has even returned its scheduled future.
 */
package o;

import static org.junit.Assert.assertEquals;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ScheduledFutureAdapterTest {
    @Test
    public void aSourceThatAnswersDuringSubscribeCompletesTheFuture() throws Exception {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        try {
            ScheduledFutureAdapter<String> future = new ScheduledFutureAdapter<>(callback -> {
                callback.onSuccess("done");
                // The returned task is an hour away, so the one-second get can pass only because
                // of the earlier callback.
                return executor.schedule(() -> { }, 1, TimeUnit.HOURS);
            });
            assertEquals("done", future.get(1, TimeUnit.SECONDS));
        } finally {
            executor.shutdownNow();
        }
    }
}
