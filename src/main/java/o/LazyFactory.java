/*
 * Builds Kotlin Lazy values, picking the implementation from the requested thread-safety mode and
 * rejecting null arguments up front through Intrinsics checks.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.SafePublicationLazyImpl;
import kotlin.SynchronizedLazyImpl;
import kotlin.UnsafeLazyImpl;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Factory function for lazy initializers
 */
public class LazyFactory {

    /**
     * Creates a synchronized lazy value.
     */
    public static final <T> Lazy<T> create(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // The extra null, 2, null arguments select Kotlin's default-argument constructor, with the
        // mask marking the lock parameter as defaulted.
        return (Lazy) new SynchronizedLazyImpl<>(initializer, null, 2, null);
    }

    /**
     * Creates a lazy value that uses the given thread-safety mode.
     */
    public static final <T> Lazy<T> create(LazyThreadSafetyMode lazyThreadSafetyMode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(lazyThreadSafetyMode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        // SYNCHRONIZED locks during initialization, PUBLICATION lets racing initializers run but
        // publishes one value, and NONE does no synchronization, which suits single-thread use.
        switch (lazyThreadSafetyMode) {
            case SYNCHRONIZED:
                return (Lazy) new SynchronizedLazyImpl<>(initializer, null, 2, null);
            case PUBLICATION:
                return (Lazy) new SafePublicationLazyImpl<>(initializer);
            case NONE:
                return (Lazy) new UnsafeLazyImpl<>(initializer);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
