/*
 * Drives DelayObservable on a TestScheduler, whose virtual clock moves only when the test moves
 * it. It checks that items wait out the delay, and that the delayError flag decides whether an
 * upstream error waits behind the items or arrives at once.
 */
package o;

import static org.junit.Assert.assertTrue;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DelayObservableTest {

    @Test
    public void itemsArriveAfterTheDelayAndAnErrorWaitsOnlyWhenAsked() {
        TestScheduler scheduler = new TestScheduler();
        TestObserver<Object> items = new TestObserver<>();
        new DelayObservable(Observable.just(1, 2), 5, TimeUnit.SECONDS, scheduler, false).subscribe(items);
        // just(1, 2) completes at once, yet nothing arrives before the clock moves.
        items.assertNoValues();
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        items.assertValues(1, 2).assertComplete();

        // Without delayError the error overtakes the pending items; with it, it waits its turn.
        TestObserver<Object> eager = new TestObserver<>();
        TestObserver<Object> patient = new TestObserver<>();
        Observable<Integer> failing = Observable.just(1).concatWith(Observable.error(new IllegalStateException()));
        new DelayObservable(failing, 5, TimeUnit.SECONDS, scheduler, false).subscribe(eager);
        new DelayObservable(failing, 5, TimeUnit.SECONDS, scheduler, true).subscribe(patient);
        // triggerActions runs only what is due now and leaves the clock where it is, so only an
        // undelayed error can show up at this point.
        scheduler.triggerActions();
        eager.assertNoValues().assertError(IllegalStateException.class);
        patient.assertNoValues().assertNoErrors();
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        patient.assertValues(1).assertError(IllegalStateException.class);
        // Item 1 never reaches the eager observer, even after its delay has run out.
        assertTrue(eager.values().isEmpty());
    }
}
