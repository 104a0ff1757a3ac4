/*
 * Checks two coroutine job types. An ErrorIgnoringJob stays active when a child job fails. A
 * StandaloneTask that resumes with a failure hands the exception to the CoroutineExceptionHandler
 * in its context and ends cancelled. Collecting is a minimal handler element that records each
 * exception it receives.
 */
package common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.JobKt;

import org.junit.Test;

public class CoroutineJobsTest {

    /**
     * Registered under CoroutineExceptionHandler.Key so the task finds it as its context's
     * exception handler.
     */
    private static final class Collecting extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        final List<Throwable> handled = new ArrayList<>();

        Collecting() {
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            handled.add(exception);
        }
    }

    @Test
    public void aFailedChildLeavesTheErrorIgnoringJobActive() {
        ErrorIgnoringJob parent = new ErrorIgnoringJob(null);
        // Job(parent) attaches the new job as a child of the parent.
        CompletableJob child = JobKt.Job(parent);
        // A plain Job parent would be cancelled by this failing child; here the parent must stay
        // active.
        child.completeExceptionally(new IllegalStateException("child"));
        assertTrue(parent.isActive());
        assertFalse(child.isActive());
    }

    @Test
    public void standaloneTaskHandsItsFailureToTheContextHandler() {
        Collecting handler = new Collecting();
        StandaloneTask task = new StandaloneTask(handler, true);
        IllegalStateException failure = new IllegalStateException("boom");
        task.resumeWith(ResultKt.createFailure(failure));
        assertSame(failure, handler.handled.get(0));
        assertTrue(task.isCancelled());
    }
}
