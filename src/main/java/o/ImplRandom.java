/*
 * Adapts a java.util.Random, supplied by the subclass through getImpl, to the Kotlin Random API,
 * and hands each generator call to it. getImpl is called on every request, so the subclass decides
 * whether calls share one generator and its state.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public abstract class ImplRandom extends Random {
    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one 32-bit draw; for example, bitCount 8 yields a value
        // in 0..255.
        return kotlin.random.RandomKt.takeUpperBits(getImpl().nextInt(), bitCount);
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getImpl().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        // Fills the caller's array in place and returns that same array.
        Intrinsics.checkNotNull(array, "array");
        getImpl().nextBytes(array);
        return array;
    }

    public abstract java.util.Random getImpl();
}
