/*
 * Runs a block while holding the target object's monitor and returns the block's result, so the
 * block's reads and writes are serialized with any other code that synchronizes on the same
 * object.
 */
package com.sendbird.android.internal.utils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AnyExtensionsKt {
    public static final <T, R> R withSynchronized(T target, Function1<? super T, ? extends R> block) {
        R result;
        Intrinsics.checkNotNullParameter(target, "<this>");
        Intrinsics.checkNotNullParameter(block, "block");
        synchronized (target) {
            result = block.invoke(target);
        }
        return result;
    }
}
