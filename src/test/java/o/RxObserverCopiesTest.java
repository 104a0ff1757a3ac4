/*
 * Exercises two observer bases directly, without any source. A BlockingSubscriber subclass stores
 * the error and counts down so that blockingGet can return. The test checks that a checked cause
 * comes back wrapped in a RuntimeException, and that disposing before onSubscribe disposes the
 * upstream handed over later. A BaseFuseableSubscriber subclass forwards values to a TestObserver.
 * It is driven through onSubscribe, a fusion request, onComplete and then a late onError, with
 * RxJava's global error handler replaced to catch whatever is not delivered.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class RxObserverCopiesTest {

    @After
    public void resetPlugins() {
        // A global error handler set in one test would otherwise stay installed for later tests.
        RxJavaPlugins.reset();
    }

    /**
     * Supplies onError: it keeps the error in the inherited field and counts down, so blockingGet
     * stops waiting.
     */
    private static BlockingSubscriber blocking() {
        return new BlockingSubscriber() {
            @Override
            public void onError(Throwable error) {
                this.error = error;
                countDown();
            }
        };
    }

    @Test
    public void blockingGetWrapsACheckedErrorAndDisposesALateUpstream() {
        BlockingSubscriber subscriber = blocking();
        IOException cause = new IOException("down");
        subscriber.onError(cause);
        try {
            // IOException is checked, so blockingGet rethrows it as the cause of a
            // RuntimeException.
            subscriber.blockingGet();
            fail();
        } catch (RuntimeException e) {
            assertSame(cause, e.getCause());
        }

        BlockingSubscriber disposedFirst = blocking();
        // Disposed before any upstream arrives, the subscriber must dispose whatever upstream it
        // is given afterwards.
        disposedFirst.dispose();
        Disposable upstream = Disposables.empty();
        disposedFirst.onSubscribe(upstream);
        assertTrue(upstream.isDisposed());
    }

    @Test
    public void fuseableObserverSendsOneTerminalSignalAndRoutesALateErrorToThePlugins() {
        List<Throwable> undelivered = new ArrayList<>();
        // Collects errors that reach the global handler instead of a downstream.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        TestObserver<Object> downstream = new TestObserver<>();
        BaseFuseableSubscriber observer = new BaseFuseableSubscriber(downstream) {
            @Override
            public void onNext(Object value) {
                downstream.onNext(value);
            }

            @Override
            public int requestFusion(int mode) {
                return fuse(mode);
            }

            @Override
            public Object poll() {
                return null;
            }

            @Override
            public boolean offer(Object first, Object second) {
                throw new UnsupportedOperationException();
            }
        };
        observer.onSubscribe(Disposables.empty());
        // Without a fusable upstream, fusion is refused.
        assertEquals(0, observer.requestFusion(3));

        observer.onComplete();
        IOException late = new IOException("late");
        // Coming after onComplete, this error is kept from the downstream and reaches the handler
        // wrapped, so the test compares its cause.
        observer.onError(late);

        downstream.assertComplete().assertNoErrors();
        assertEquals(1, undelivered.size());
        assertSame(late, undelivered.get(0).getCause());
    }
}
