/*
 * Flow collector that fails on its first emission by throwing the stored throwable, so collection
 * stops with that exact error object.
 */
package o;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingCollector implements FlowCollector<Object> {
    public final Throwable e;

    public ThrowingCollector(Throwable th) {
        this.e = th;
    }

    @Override
    public Object emit(Object obj, Continuation<? super Unit> continuation) {
        // The catch passes the original throwable to sneakyThrow, so checked exceptions propagate
        // unwrapped and emit never returns normally.
        try {
            throw this.e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
