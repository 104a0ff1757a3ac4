/*
 * Chooses between two serializer cache implementations once per process. A ClassValue-backed cache
 * is used when java.lang.ClassValue can be loaded, and a ConcurrentHashMap-backed one otherwise.
 * The static initializer probes for the class and stores the answer in useClassValue. Both factory
 * methods then wrap the given serializer factory in a cache of the chosen kind: one keyed by class
 * alone, or one keyed by class plus type arguments.
 */
package o;

import kotlinx.serialization.internal.ClassValueCache;
import kotlinx.serialization.internal.ClassValueParametrizedCache;
import kotlinx.serialization.internal.ConcurrentHashMapCache;
import kotlinx.serialization.internal.ConcurrentHashMapParametrizedCache;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ParametrizedSerializerCache;
import kotlinx.serialization.internal.SerializerCache;
import java.util.List;

import kotlin.Result;

public final class StateFlowFactory {
    private static final boolean useClassValue;

    // True only when java.lang.ClassValue can be loaded on this runtime
    static {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Any Throwable from the lookup, including linkage errors, is captured as a failure
            // instead of breaking class initialization.
            result = Class.forName("java.lang.ClassValue");
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(th);
        }
        // A successful lookup is mapped to TRUE, and the loaded Class object is not kept.
        if (!(result instanceof Result.Failure)) {
            Result.Companion companion3 = Result.Companion;
            result = Boolean.TRUE;
        }
        Object mappedResult = result;
        // A failure becomes FALSE. For example, a runtime without ClassValue gets
        // ConcurrentHashMap caches from both factory methods.
        useClassValue = ((Boolean) ((mappedResult instanceof Result.Failure) ? Boolean.FALSE : mappedResult)).booleanValue();
    }

    /**
     * Wraps the per-class serializer factory in the cache kind the probe selected.
     */
    public static final <T> SerializerCache<T> createStateFlow(Function1<? super KClass<?>, ? extends KSerializer<T>> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return (SerializerCache) (useClassValue ? new ClassValueCache<>(factory) : new ConcurrentHashMapCache<>(factory));
    }

    /**
     * Makes the same choice for factories that also take a list of KType arguments.
     */
    public static final <T> ParametrizedSerializerCache<T> createSharedFlow(Function2<? super KClass<Object>, ? super List<? extends KType>, ? extends KSerializer<T>> factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return (ParametrizedSerializerCache) (useClassValue ? new ClassValueParametrizedCache<>(factory) : new ConcurrentHashMapParametrizedCache<>(factory));
    }
}
