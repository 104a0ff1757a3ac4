/*
 * Tests the default bodies in KindInstances.DefaultImpls on Wrapped values. The first test chains
 * map and ap and checks that nothing runs until value() reads the result. The second passes
 * wrappedInstance, whose map and ap route to those same defaults, into tupleLeft and fproduct.
 */
package internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import o.HigherKind;
import org.junit.Test;

public class KindInstancesTest {

    // The instance for Wrapped: its map and ap are KindInstances' own, the rest Typeclass's.
    private final KindInstances wrappedInstance = new KindInstances() {
        @Override
        public <A, B> HigherKind<Object, B> map(HigherKind<Object, ? extends A> fa, Function1<? super A, ? extends B> f) {
            return KindInstances.DefaultImpls.map(fa, f);
        }

        @Override
        public <A, B> HigherKind<Object, B> ap(HigherKind<Object, ? extends A> fa, HigherKind<Object, ? extends Function1<? super A, ? extends B>> ff) {
            return KindInstances.DefaultImpls.ap(fa, ff);
        }
    };

    @Test
    public void mapAndApRunOnlyWhenTheValueIsRead() {
        AtomicBoolean ran = new AtomicBoolean();
        // pure(20) mapped by +1 and then applied to twice gives (20 + 1) * 2 = 42 once read.
        Wrapped<Integer> mapped = KindInstances.DefaultImpls.map(KindInstances.DefaultImpls.pure(20), x -> {
            ran.set(true);
            return x + 1;
        });
        Function1<Integer, Integer> twice = x -> x * 2;
        Wrapped<Integer> applied = KindInstances.DefaultImpls.ap(mapped, KindInstances.DefaultImpls.pure(twice));

        // Building both steps has not run the map function yet.
        assertFalse(ran.get());
        assertEquals(Integer.valueOf(42), applied.value());
    }

    @Test
    public void tuplesAndProductsPairTheValueThroughTheInstancesMap() {
        // tupleLeft puts "seven" on the left of 7. fproduct pairs 7 with 7 * 7 = 49.
        HigherKind<Object, Pair<String, Integer>> left = KindInstances.DefaultImpls.tupleLeft(wrappedInstance, Wrapped.Companion.pure(7), "seven");
        HigherKind<Object, Pair<Integer, Integer>> product = KindInstances.DefaultImpls.fproduct(wrappedInstance, Wrapped.Companion.pure(7), (Integer x) -> x * x);

        // Casts back to Wrapped to read the values, since the defaults return the HigherKind type.
        assertEquals(new Pair<>("seven", 7), ((Wrapped<Pair<String, Integer>>) left).value());
        assertEquals(new Pair<>(7, 49), ((Wrapped<Pair<Integer, Integer>>) product).value());
    }
}
