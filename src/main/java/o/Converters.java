/*
 * Wraps a Kotlin function in a getType with of, while invokeWith casts a HigherKind back to
 * getType, takes the function from its $values() and applies it to the given argument.
 */
package o;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Converters
{
    public static final <I, O> getType<I, O> of(final Function1<? super I, ? extends O> interpolateValue) {
        Intrinsics.checkNotNullParameter(interpolateValue, "$this$k");
        return new getType<>(interpolateValue);
    }
    
    public static final <I, O> O invokeWith(final HigherKind<? extends HigherKind<Object, ? extends I>, ? extends O> getFloatValues, final I n) {
        Intrinsics.checkNotNullParameter(getFloatValues, "$this$invoke");
        return (O)((getType)getFloatValues).$values().invoke(n);
    }
}
