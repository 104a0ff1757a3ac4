/*
 * Extends Typeclass over Object, and through DefaultImpls supplies static default bodies in the
 * shape Kotlin emits for interface defaults, taking the instance as $this and the receiver as an
 * argument. Most methods check their object arguments for null and then delegate to the matching
 * Typeclass.DefaultImpls method. pure, map and ap instead work directly on Wrapped, and map and ap
 * cast the receiver to it.
 */
package internal;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import o.HigherKind;

public interface KindInstances extends Typeclass<Object> {

    /**
     * Every method here is static; those that need the instance take it explicitly as $this
     * instead of as a receiver.
     */
    final class DefaultImpls {
        public static <A, B> HigherKind<Object, B> mapConst(KindInstances $this, HigherKind<Object, ? extends A> $receiver, B b) {
            // The name string follows Kotlin's $this$name form for an extension receiver, so a
            // null receiver fails with an exception message naming $this$mapConst.
            Intrinsics.checkNotNullParameter($receiver, "$this$mapConst");
            return Typeclass.DefaultImpls.mapConst($this, $receiver, b);
        }

        public static <A, B> HigherKind<Object, B> imap(KindInstances $this, HigherKind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f, Function1<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter($receiver, "$this$imap");
            // imap checks both directions before it delegates: f maps A to B and g maps B back to
            // A.
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return Typeclass.DefaultImpls.imap($this, $receiver, f, g);
        }

        public static <A, B> Function1<HigherKind<Object, ? extends A>, HigherKind<Object, B>> lift(KindInstances $this, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(f, "f");
            return Typeclass.DefaultImpls.lift($this, f);
        }

        public static <A, B> HigherKind<Object, A> applyConst(KindInstances $this, A a, HigherKind<Object, ? extends B> fb) {
            // Only fb is checked; a is passed through even when it is null.
            Intrinsics.checkNotNullParameter(fb, "fb");
            return Typeclass.DefaultImpls.applyConst($this, a, fb);
        }

        public static <B, A extends B> HigherKind<Object, B> widen(KindInstances $this, HigherKind<Object, ? extends A> $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$this$widen");
            return Typeclass.DefaultImpls.widen($this, $receiver);
        }

        public static <A, B> HigherKind<Object, Pair<B, A>> tupleLeft(KindInstances $this, HigherKind<Object, ? extends A> $receiver, B b) {
            Intrinsics.checkNotNullParameter($receiver, "$this$tupleLeft");
            return Typeclass.DefaultImpls.tupleLeft($this, $receiver, b);
        }

        public static <A, B> HigherKind<Object, Pair<A, B>> tupleRight(KindInstances $this, HigherKind<Object, ? extends A> $receiver, B b) {
            Intrinsics.checkNotNullParameter($receiver, "$this$tupleRight");
            return Typeclass.DefaultImpls.tupleRight($this, $receiver, b);
        }

        public static <A, B> HigherKind<Object, Pair<A, B>> fproduct(KindInstances $this, HigherKind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($receiver, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            return Typeclass.DefaultImpls.fproduct($this, $receiver, f);
        }

        public static <A> HigherKind<Object, Unit> unit(KindInstances $this, HigherKind<Object, ? extends A> $receiver) {
            Intrinsics.checkNotNullParameter($receiver, "$this$unit");
            return Typeclass.DefaultImpls.unit($this, $receiver);
        }

        public static <A> HigherKind<Object, Unit> voidValue(KindInstances $this, HigherKind<Object, ? extends A> $receiver) {
            // The reported name is $this$void, not voidValue, so the error message for a null
            // receiver names void.
            Intrinsics.checkNotNullParameter($receiver, "$this$void");
            return Typeclass.DefaultImpls.voidValue($this, $receiver);
        }

        public static <A, B> Wrapped<HigherKind<Object, B>> apEval(KindInstances $this, HigherKind<Object, ? extends A> $receiver, Wrapped<? extends HigherKind<Object, ? extends Function1<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter($receiver, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            return Typeclass.DefaultImpls.apEval($this, $receiver, ff);
        }

        /**
         * pure needs no instance, does no null check of its own, and defers to the static
         * Wrapped.Companion.pure.
         */
        public static <A> Wrapped<A> pure(A a) {
            Wrapped.Companion companion = Wrapped.COMPANION;
            return Wrapped.Companion.pure(a);
        }

        public static <A, B> Wrapped<B> map(HigherKind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter($receiver, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            // The receiver must actually be a Wrapped; any other HigherKind makes this cast throw
            // ClassCastException before map runs.
            return ((Wrapped) $receiver).map(f);
        }

        public static <A, B> Wrapped<B> ap(HigherKind<Object, ? extends A> $receiver, HigherKind<Object, ? extends Function1<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter($receiver, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // Same precondition as map: the receiver is cast to Wrapped, while ff is passed on as
            // a plain HigherKind.
            return ((Wrapped) $receiver).ap(ff);
        }
    }
}
