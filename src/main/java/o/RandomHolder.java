/*
 * Gives each thread its own Random, created lazily by RandomThreadLocal on that thread's first
 * getImpl call.
 */
package o;

import java.util.Random;

public final class RandomHolder extends ImplRandom {
    private final RandomThreadLocal threadLocal = new RandomThreadLocal();

    @Override
    public Random getImpl() {
        Object obj = this.threadLocal.get();
        return (Random) obj;
    }
}
