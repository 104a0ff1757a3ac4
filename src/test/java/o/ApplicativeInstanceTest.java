/*
 * Checks the Identity applicative operations. pure wraps a value, map and ap apply a plain or a
 * wrapped function, and apEval defers the wrapped function until its result is read. A kind other
 * than Identity is rejected by a failing cast.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ApplicativeInstanceTest {

    @Test
    public void identityOpsMapApplyAndLift() {
        Identity<Integer> two = ApplicativeInstance.Ops.pure(2);
        // The cast selects the Mapper overload for the lambda; 2 + 1 gives Identity(3), compared
        // by equality.
        assertEquals(new Identity<>(3), ApplicativeInstance.Ops.map(two, (Mapper<Integer, Integer>) x -> x + 1));
        Identity<Mapper<Integer, String>> f = Identity.Companion.just(x -> "n" + x);
        // ap applies the function wrapped in f to the value in two: "n" + 2 gives "n2".
        assertEquals(new Identity<>("n2"), ApplicativeInstance.Ops.ap(two, f));
        // Another kind than Identity is refused.
        assertThrows(ClassCastException.class, () -> ApplicativeInstance.Ops.map(new HigherKind<Object, Integer>() {
        }, (Mapper<Integer, Integer>) x -> x));
    }

    @Test
    public void apEvalAppliesTheFunctionOnlyWhenRead() {
        AtomicInteger computed = new AtomicInteger();
        DeferredValue<Identity<Mapper<Integer, Integer>>> ff = new DeferredValue<>(() -> {
            computed.incrementAndGet();
            return Identity.Companion.just(x -> x * 10);
        });
        DeferredValue<HigherKind<Object, Integer>> result = ApplicativeInstance.Ops.apEval(ApplicativeInstance.Ops.pure(4), ff);
        // Building the deferred result has not read ff yet.
        assertEquals(0, computed.get());
        assertEquals(new Identity<>(40), result.value());
        assertEquals(new Identity<>(40), result.value());
        // Two reads but one evaluation of ff: the second read reuses the earlier result, 4 * 10 =
        // 40.
        assertEquals(1, computed.get());
    }
}
