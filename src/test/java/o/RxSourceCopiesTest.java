/*
 * Subscribes TestObservers to EmptyObservable's shared instance and to ErrorObservable. The empty
 * source completes with no values, and its call returns null. The error source asks its callable
 * for a new error at each subscription, so two subscribers see messages numbered 1 and 2.
 */
package o;

import static org.junit.Assert.assertNull;

import io.reactivex.observers.TestObserver;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class RxSourceCopiesTest {

    @Test
    public void emptyCompletesAtOnceAndErrorCallsItsCallableForEachSubscriber() throws Exception {
        TestObserver<Object> empty = new TestObserver<>();
        EmptyObservable.INSTANCE.subscribe(empty);
        empty.assertNoValues().assertComplete();
        assertNull(((EmptyObservable) EmptyObservable.INSTANCE).call());

        AtomicInteger calls = new AtomicInteger();
        // The counter rises on each call, so each message shows which subscription asked for it.
        ErrorObservable error = new ErrorObservable(() -> new IllegalStateException("call " + calls.incrementAndGet()));
        TestObserver<Object> first = new TestObserver<>();
        TestObserver<Object> second = new TestObserver<>();
        error.subscribe(first);
        error.subscribe(second);
        first.assertNoValues().assertErrorMessage("call 1");
        // The second subscriber gets a fresh error, not the first one replayed.
        second.assertErrorMessage("call 2");

        // A callable that answers null, or throws, delivers that failure as the error.
        TestObserver<Object> nullError = new TestObserver<>();
        new ErrorObservable(() -> null).subscribe(nullError);
        nullError.assertError(NullPointerException.class);
        TestObserver<Object> thrown = new TestObserver<>();
        new ErrorObservable(() -> { throw new java.io.IOException("boom"); }).subscribe(thrown);
        thrown.assertError(java.io.IOException.class);
    }
}
