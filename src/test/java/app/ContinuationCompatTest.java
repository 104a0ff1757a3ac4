/*
 * Checks that ResumeHelper.resumeWithResult turns Kotlin's resumeWith call into the two-method
 * form. A plain value reaches resume, and a failed result reaches resumeWithException.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

public class ContinuationCompatTest {

    static final class Recorder implements ContinuationCompat<String> {
        String value;
        Throwable error;

        @Override
        public void resume(String s) {
            value = s;
        }

        @Override
        public void resumeWithException(Throwable th) {
            error = th;
        }

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            // A Kotlin resume arrives here and is handed to the helper, which picks resume or
            // resumeWithException.
            ResumeHelper.resumeWithResult(this, result);
        }
    }

    @Test
    public void aResultResumesWithItsValueOrItsFailure() {
        Recorder ok = new Recorder();
        ((Continuation<String>) ok).resumeWith("done");
        assertEquals("done", ok.value);
        assertNull(ok.error);

        Recorder failed = new Recorder();
        IllegalStateException cause = new IllegalStateException("lost");
        // createFailure wraps the exception in Result's failure form, and the helper must pass on
        // that same instance.
        failed.resumeWith(ResultKt.createFailure(cause));
        assertSame(cause, failed.error);
        assertNull(failed.value);
    }
}
