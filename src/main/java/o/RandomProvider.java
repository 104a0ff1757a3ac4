/*
 * Supplies randomness from ThreadLocalRandom, so each thread gets its own generator. The
 * overridden range methods call it directly instead of going through getImpl. Ranges follow
 * ThreadLocalRandom: until and bound are exclusive and must be greater than from, or greater than
 * zero.
 */
package o;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class RandomProvider extends ImplRandom {
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public int nextInt(int from, int until) {
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public long nextLong(long bound) {
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public long nextLong(long from, long until) {
        return ThreadLocalRandom.current().nextLong(from, until);
    }

    @Override
    public double nextDouble(double bound) {
        return ThreadLocalRandom.current().nextDouble(bound);
    }
}
