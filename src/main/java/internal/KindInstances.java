package internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface KindInstances extends Typeclass<Object> {

    /**
     * Static helpers that null-check the receiver and function arguments, then delegate to
     * Typeclass.DefaultImpls.
     */
    final class DefaultImpls {
        /**
         * Only the receiver is checked; b may be null and is passed through.
         */
        public static <A, B> Kind<Object, B> mapConst(KindInstances $this, Kind<Object, ? extends A> $receiver, B b) {
            // The "$this$..." strings are the names reported when a receiver check fails.
            Checks.requireParameterNonNull($receiver, "$this$mapConst");
            return Typeclass.DefaultImpls.mapConst($this, $receiver, b);
        }

        public static <A, B> Kind<Object, B> imap(KindInstances $this, Kind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f, Function1<? super B, ? extends A> g) {
            Checks.requireParameterNonNull($receiver, "$this$imap");
            Checks.requireParameterNonNull(f, "f");
            Checks.requireParameterNonNull(g, "g");
            return Typeclass.DefaultImpls.imap($this, $receiver, f, g);
        }

        public static <A, B> Function1<Kind<Object, ? extends A>, Kind<Object, B>> lift(KindInstances $this, Function1<? super A, ? extends B> f) {
            Checks.requireParameterNonNull(f, "f");
            return Typeclass.DefaultImpls.lift($this, f);
        }

        /**
         * The value a is not checked, so null is passed through.
         */
        public static <A, B> Kind<Object, A> applyConst(KindInstances $this, A a, Kind<Object, ? extends B> fb) {
            Checks.requireParameterNonNull(fb, "fb");
            return Typeclass.DefaultImpls.applyConst($this, a, fb);
        }

        public static <B, A extends B> Kind<Object, B> widen(KindInstances $this, Kind<Object, ? extends A> $receiver) {
            Checks.requireParameterNonNull($receiver, "$this$widen");
            return Typeclass.DefaultImpls.widen($this, $receiver);
        }

        public static <A, B> Kind<Object, Tuple2<B, A>> tupleLeft(KindInstances $this, Kind<Object, ? extends A> $receiver, B b) {
            Checks.requireParameterNonNull($receiver, "$this$tupleLeft");
            return Typeclass.DefaultImpls.tupleLeft($this, $receiver, b);
        }

        public static <A, B> Kind<Object, Tuple2<A, B>> tupleRight(KindInstances $this, Kind<Object, ? extends A> $receiver, B b) {
            Checks.requireParameterNonNull($receiver, "$this$tupleRight");
            return Typeclass.DefaultImpls.tupleRight($this, $receiver, b);
        }

        public static <A, B> Kind<Object, Tuple2<A, B>> fproduct(KindInstances $this, Kind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f) {
            Checks.requireParameterNonNull($receiver, "$this$fproduct");
            Checks.requireParameterNonNull(f, "f");
            return Typeclass.DefaultImpls.fproduct($this, $receiver, f);
        }

        public static <A> Kind<Object, Unit> unit(KindInstances $this, Kind<Object, ? extends A> $receiver) {
            Checks.requireParameterNonNull($receiver, "$this$unit");
            return Typeclass.DefaultImpls.unit($this, $receiver);
        }

        public static <A> Kind<Object, Unit> voidValue(KindInstances $this, Kind<Object, ? extends A> $receiver) {
            // The reported name is "$this$void", not the method's own name.
            Checks.requireParameterNonNull($receiver, "$this$void");
            return Typeclass.DefaultImpls.voidValue($this, $receiver);
        }

        public static <A, B> Wrapped<Kind<Object, B>> apEval(KindInstances $this, Kind<Object, ? extends A> $receiver, Wrapped<? extends Kind<Object, ? extends Function1<? super A, ? extends B>>> ff) {
            Checks.requireParameterNonNull($receiver, "$this$apEval");
            Checks.requireParameterNonNull(ff, "ff");
            return Typeclass.DefaultImpls.apEval($this, $receiver, ff);
        }

        /**
         * Delegates straight to Wrapped.Companion.pure; the local companion reference takes no
         * part in the call.
         */
        public static <A> Wrapped<A> pure(A a) {
            Wrapped.Companion companion = Wrapped.COMPANION;
            return Wrapped.Companion.pure(a);
        }

        /**
         * The receiver is cast to Wrapped, so any other Kind implementation fails with
         * ClassCastException.
         */
        public static <A, B> Wrapped<B> map(Kind<Object, ? extends A> $receiver, Function1<? super A, ? extends B> f) {
            Checks.requireParameterNonNull($receiver, "$this$map");
            Checks.requireParameterNonNull(f, "f");
            return ((Wrapped) $receiver).map(f);
        }

        /**
         * The receiver must be a Wrapped, as in map; ff is handed to Wrapped.ap unchanged.
         */
        public static <A, B> Wrapped<B> ap(Kind<Object, ? extends A> $receiver, Kind<Object, ? extends Function1<? super A, ? extends B>> ff) {
            Checks.requireParameterNonNull($receiver, "$this$ap");
            Checks.requireParameterNonNull(ff, "ff");
            return ((Wrapped) $receiver).ap(ff);
        }
    }
}
