/*
 * Separates fatal throwables (VM errors, ThreadDeath, InterruptedException, linkage errors) from
 * all others, returning non-fatal ones and rethrowing fatal ones unchanged.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class NonFatal {

    public static final boolean isNonFatal(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        return !(t instanceof VirtualMachineError) && !(t instanceof ThreadDeath)
                && !(t instanceof InterruptedException) && !(t instanceof LinkageError);
    }

    public static final Throwable nonFatalOrThrow(Throwable throwable) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "$this$nonFatalOrThrow");
            if (!isNonFatal(throwable)) {
                throw throwable;
            }
            return throwable;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so a checked throwable passes through undeclared; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
