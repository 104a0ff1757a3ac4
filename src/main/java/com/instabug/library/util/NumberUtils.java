package com.instabug.library.util;

import java.util.concurrent.ThreadLocalRandom;

/** Number helpers of the SDK. */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** A random value in [0, bound). */
    public static double randomDouble(double bound) {
        return ThreadLocalRandom.current().nextDouble() * bound;
    }
}
