/*
 * Applicative operations for the Identity wrapper, as static helpers. ap and map cast the generic
 * higher-kinded argument to Identity and hand the work to its own methods. pure wraps a value
 * through the Identity companion. apEval forwards to the shared default in ApplySupport.Defaults.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
public interface ApplicativeInstance extends CoreMLFlags<Object>, ApplySupport {

    final class Ops {
        public static <A, B> Identity<B> ap(HigherKind<Object, ? extends A> kind, HigherKind<Object, ? extends Mapper<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter(kind, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // The cast assumes every kind passed here is an Identity; any other implementation
            // fails with ClassCastException.
            return ((Identity) kind).ap(ff);
        }

        public static <A, B> Identity<B> map(HigherKind<Object, ? extends A> kind, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(kind, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return ((Identity) kind).map(f);
        }

        public static <A> Identity<A> pure(A value) {
            Identity.Companion companion = Identity.COMPANION;
            return Identity.Companion.just(value);
        }

        public static <A, B> DeferredValue<HigherKind<Object, B>> apEval(HigherKind<Object, ? extends A> kind, DeferredValue<? extends HigherKind<Object, ? extends Mapper<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter(kind, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return ApplySupport.Defaults.apEval(kind, ff);
        }
    }
}
