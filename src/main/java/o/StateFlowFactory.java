package o;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import java.util.List;

import kotlin.Result;

/**
 * Picks a ClassValue-backed flow when the runtime has java.lang.ClassValue, otherwise a fallback.
 */
public final class StateFlowFactory {
    private static final boolean useClassValue;

    // True only when java.lang.ClassValue can be loaded on this runtime
    static {
        // A failed class lookup of any Throwable kind is mapped to false rather than failing class
        // initialization.
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        if (!(result instanceof Result.Failure)) {
            Result.Companion companion3 = Result.Companion;
            result = Boolean.TRUE;
        }
        Object mappedResult = result;
        useClassValue = ((Boolean) ((mappedResult instanceof Result.Failure) ? Boolean.FALSE : mappedResult)).booleanValue();
    }

    /**
     * The choice is fixed once at class load, so every flow created here uses the same backing.
     */
    public static final <T> StateFlow<T> createStateFlow(Factory<? super Producer<?>, ? extends ValueFlow<T>> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return (StateFlow) (useClassValue ? new ClassValueStateFlow<>(factory) : new FallbackStateFlow<>(factory));
    }

    public static final <T> SharedFlow<T> createSharedFlow(Transformer<? super Producer<Object>, ? super List<? extends Item>, ? extends ValueFlow<T>> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return (SharedFlow) (useClassValue ? new ClassValueSharedFlow<>(factory) : new CollectorFactory<>(factory));
    }
}
