/*
 * Builds an OrtAllocator for Identity from the Extensions helpers and checks that the operations
 * derived from just, map and flatMap give the values expected of Identity. It also checks that
 * create returns the shared empty instance. Each case starts from an Identity holding 2 and a
 * function that doubles it.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import kotlin.Unit;

import org.junit.Test;

public class OrtAllocatorTest {

    /** The Identity instance: just, map and flatMap as Identity does them. */
    private static final OrtAllocator IDENTITY = new OrtAllocator() {
        @Override
        public TypeClassInstance<Object> create() {
            return OrtAllocator.Extensions.empty();
        }

        @Override
        public <A> HigherKind<Object, A> just(A a) {
            return OrtAllocator.Extensions.pure(a);
        }

        @Override
        public <A, B> HigherKind<Object, B> map(HigherKind<Object, ? extends A> fa, Mapper<? super A, ? extends B> f) {
            return OrtAllocator.Extensions.map(fa, f);
        }

        @Override
        public <A, B> HigherKind<Object, B> flatMap(HigherKind<Object, ? extends A> fa, Mapper<? super A, ? extends HigherKind<Object, ? extends B>> f) {
            return OrtAllocator.Extensions.flatMap(fa, f);
        }
    };

    @Test
    public void operationsBuiltOnMapAndFlatMapKeepTheMonadRules() {
        Identity<Integer> two = Identity.Companion.just(2);
        // twice doubles its input, so every case that applies it turns 2 into 4.
        Mapper<Integer, Integer> twice = MonadOpsKt.fn(x -> x * 2);
        assertEquals(new Identity<>(4), OrtAllocator.Extensions.ap(two, Identity.Companion.just(twice)));
        // Flattening an Identity that holds an Identity of 2 removes one layer.
        assertEquals(new Identity<>(2), OrtAllocator.Extensions.flatten(IDENTITY, Identity.Companion.just(two)));
        // fproduct pairs the original value with the mapped one: 2 with 4.
        assertEquals(new Identity<>(new Tuple<>(2, 4)), OrtAllocator.Extensions.fproduct(IDENTITY, two, twice));
        assertEquals(new Identity<>(new Tuple<>("a", 2)), OrtAllocator.Extensions.tupleLeft(IDENTITY, two, "a"));
        assertEquals(new Identity<>(Unit.INSTANCE), OrtAllocator.Extensions.voidOf(IDENTITY, two));
        // pairWith keeps the first argument and drops two's value, so the result holds "x".
        assertEquals(new Identity<>("x"), OrtAllocator.Extensions.pairWith(IDENTITY, "x", two));
        // The function arrives wrapped twice, so the result keeps an extra Identity layer around
        // 4.
        assertEquals(new Identity<>(new Identity<>(4)), OrtAllocator.Extensions.apEval(IDENTITY, two, Identity.Companion.just(Identity.Companion.just(twice))));
        assertEquals(new Identity<>(4), OrtAllocator.Extensions.mapFunction(IDENTITY, twice).invoke(two));
        // create must return the single EmptyInstance object, compared by reference.
        assertSame(EmptyInstance.INSTANCE, IDENTITY.create());
    }
}
