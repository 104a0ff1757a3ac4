package o;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A value computed when it is first read and kept after that; map makes an Eval of a function of
 * it, computed as late.
 */
public final class Eval<A> {
    private Function0<? extends A> compute;
    private A value;

    private Eval(Function0<? extends A> compute) {
        this.compute = compute;
    }

    public static <A> Eval<A> now(final A a) {
        Eval<A> eval = new Eval<>(null);
        eval.value = a;
        return eval;
    }

    public static <A> Eval<A> later(Function0<? extends A> compute) {
        return new Eval<>(compute);
    }

    public synchronized A value() {
        if (this.compute != null) {
            this.value = this.compute.invoke();
            this.compute = null;
        }
        return this.value;
    }

    public <B> Eval<B> map(final Function1<? super A, ? extends B> f) {
        return later(() -> f.invoke(value()));
    }
}
