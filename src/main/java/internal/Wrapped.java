package internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import o.HigherKind;

/**
 * A value read on demand: pure holds one already made, map and ap make theirs on the first
 * value() call and keep it, so each function runs at most once.
 */
public final class Wrapped<A> implements HigherKind<Object, A> {
    public static final Companion COMPANION = new Companion();

    private Function0<? extends A> computation;
    private A value;

    private Wrapped(Function0<? extends A> computation, A value) {
        this.computation = computation;
        this.value = value;
    }

    public static final class Companion {
        public static <A> Wrapped<A> pure(A a) {
            return new Wrapped<>(null, a);
        }
    }

    public synchronized A value() {
        if (computation != null) {
            value = computation.invoke();
            computation = null;
        }
        return value;
    }

    public <B> Wrapped<B> map(Function1<? super A, ? extends B> f) {
        return new Wrapped<>(() -> f.invoke(value()), null);
    }

    /** ff must be a Wrapped too; its function is read and applied to this value when asked. */
    @SuppressWarnings("unchecked")
    public <B> Wrapped<B> ap(HigherKind<Object, ? extends Function1<? super A, ? extends B>> ff) {
        Wrapped<? extends Function1<? super A, ? extends B>> wrapped = (Wrapped<? extends Function1<? super A, ? extends B>>) ff;
        return new Wrapped<>(() -> wrapped.value().invoke(value()), null);
    }
}
