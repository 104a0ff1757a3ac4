package o;

import kotlin.jvm.functions.Function1;

/**
 * A function as a kind (Arrow's Function1 data type): a HigherKind of the function kind applied to
 * its input and output, so typeclass code can take a function where it takes an F of A.
 * $values() is the wrapped function.
 */
public final class getType<I, O> implements HigherKind<HigherKind<Object, I>, O> {
    private final Function1<? super I, ? extends O> function;

    public getType(Function1<? super I, ? extends O> function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    public Function1<I, O> $values() {
        return (Function1<I, O>) function;
    }
}
