/*
 * Guesses whether a number is a millisecond timestamp from the length of its decimal text:
 * 1234567890123 has 13 characters and passes, while 1234567890 has 10 and fails.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.internal.Intrinsics;

public final class NumberExtensionsKt {
    private static final int count(Number number) {
        return number.toString().length();
    }
    
    public static final boolean isInMilliSec(Number number) {
        Intrinsics.checkNotNullParameter(number, "<this>");
        return count(number) == 13;
    }
}
