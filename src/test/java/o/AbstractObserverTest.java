/*
 * Checks that an AbstractObserver keeps the Disposable passed to onSubscribe, and that dispose
 * marks the observer disposed and also disposes that upstream.
 */
package o;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import org.junit.Test;

public class AbstractObserverTest {
    @Test
    public void disposingReleasesTheUpstreamItSubscribedTo() {
        AbstractObserver<String> observer = new AbstractObserver<String>() {
            @Override public void onNext(String s) { }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        };
        // A fresh empty Disposable starts undisposed, so its state after dispose shows the
        // observer passed the call on.
        Disposable upstream = Disposables.empty();
        observer.onSubscribe(upstream);
        assertFalse(observer.isDisposed());
        observer.dispose();
        assertTrue(observer.isDisposed());
        assertTrue(upstream.isDisposed());
    }
}
