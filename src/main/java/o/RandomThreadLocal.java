/*
 * ThreadLocal whose initial value for each thread is a new default-seeded java.util.Random,
 * created on that thread's first get.
 */
package o;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal {
    RandomThreadLocal() {
    }

    @Override
    public Object initialValue() {
        return createRandom();
    }

    protected static Random createRandom() {
        return new Random();
    }
}
