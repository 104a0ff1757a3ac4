/*
 * DelegatingFunction, used as an RxJava map function, ignores each upstream item and emits
 * whatever its supplier returns for that call. An exception thrown by the supplier ends the stream
 * with that same error.
 */
package app;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import org.junit.Test;

public class DelegatingFunctionTest {

    @Test
    public void mapsEachItemToAFreshSuppliedValue() {
        AtomicInteger supplied = new AtomicInteger();
        // The counter goes up once per item, so "a" maps to 1 and "b" to 2.
        Observable.just("a", "b")
                .map(new DelegatingFunction(supplied::incrementAndGet))
                .test()
                .assertResult(1, 2);
    }

    @Test
    public void aFailingSupplierEndsTheStreamWithItsError() {
        IllegalStateException failure = new IllegalStateException("no value");
        Observable.just("a")
                .map(new DelegatingFunction(() -> {
                    throw failure;
                }))
                .test()
                .assertError(failure);
    }
}
