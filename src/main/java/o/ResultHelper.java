/*
 * Wraps a throwable in a Kotlin Result failure value. When handed such a value, it rethrows the
 * stored exception, and any other object passes through without effect.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class ResultHelper {
    public static final Object failure(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "exception");
        return new Result.Failure(t);
    }

    public static final void throwIfFailed(Object obj) {
        if (obj instanceof Result.Failure) {
            // sneakyThrow never returns. Its return type only lets this line be written as a
            // throw.
            throw sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
