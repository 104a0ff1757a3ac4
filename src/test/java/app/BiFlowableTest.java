/*
 * Tests the two-value stream BiFlowable. `pairs` emits ("a", 1) and ("b", 2) synchronously on
 * subscribe, then fails or completes. `record` subscribes and logs each signal as a string, so a
 * run's signals can be compared as a list, for example "a1", "b2", "done".
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BiFlowableTest {
    /** Emits ("a", 1), ("b", 2), then fails when failure is set, else completes. */
    private static BiFlowable<String, Integer> pairs(Throwable failure) {
        return new BiFlowable<String, Integer>() {
            @Override
            protected void subscribeActual(BiSubscriber<? super String, ? super Integer> subscriber) {
                // The subscriber is given onSubscribe before any value.
                subscriber.onSubscribe(Disposables.empty());
                subscriber.onNext("a", 1);
                subscriber.onNext("b", 2);
                if (failure != null) {
                    subscriber.onError(failure);
                } else {
                    subscriber.onComplete();
                }
            }
        };
    }

    private static List<Object> record(BiFlowable<String, Integer> flowable) {
        List<Object> events = new ArrayList<>();
        flowable.subscribe(new BiObserver<String, Integer>() {
            @Override public void onSubscribe(Disposable disposable) { }
            @Override public void onNext(String first, Integer second) { events.add(first + second); }
            @Override public void onError(Throwable error) { events.add(error.getMessage()); }
            @Override public void onComplete() { events.add("done"); }
        });
        return events;
    }

    @Test
    public void doOnNextSeesEachSecondValueAndObserveOnKeepsTheOrder() {
        List<Integer> seen = new ArrayList<>();
        assertEquals(Arrays.asList("a1", "b2", "done"),
                record(pairs(null).doOnNext(seen::add).observeOn(Schedulers.trampoline(), false)));
        assertEquals(Arrays.asList(1, 2), seen);
    }

    @Test
    public void anErrorOvertakesWaitingPairsUnlessDelayed() {
        // TestScheduler keeps queued work until triggerActions runs it.
        TestScheduler scheduler = new TestScheduler();
        // Without delayed errors, the failure overtakes the two pairs still queued, so only "boom"
        // arrives.
        List<Object> events = record(pairs(new IllegalStateException("boom")).observeOn(scheduler, false));
        // With delayed errors, the queued pairs are delivered first and the error last.
        List<Object> delayed = record(pairs(new IllegalStateException("boom")).observeOn(scheduler, true));
        // Nothing arrives before the scheduler runs, as every signal of both subscriptions is
        // handed to it.
        assertTrue(events.isEmpty());
        scheduler.triggerActions();
        assertEquals(Arrays.asList("boom"), events);
        assertEquals(Arrays.asList("a1", "b2", "boom"), delayed);
    }
}
