/*
 * Declares a monad-style type class whose instance comes from create(), with static helper
 * versions of its operations in Extensions. Twelve helpers take the allocator, first null-check
 * their HigherKind, Identity and Mapper arguments with Intrinsics, and forward to the matching
 * MonadOps.DefaultImpls method with the allocator cast to MonadOps. pure, ap, flatMap and map
 * bypass the allocator and work on Identity directly, and empty returns the shared EmptyInstance.
 * The helpers keep no state, so they can be called in any order.
 */
package o;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public interface OrtAllocator extends MonadOps<Object> {
    /**
     * The Extensions helpers do not call this; they get their behaviour from DefaultImpls or
     * Identity instead.
     */
    TypeClassInstance<Object> create();

    final class Extensions {
        public static <B, A extends B> HigherKind<Object, B> widen(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver) {
            // If receiver is null, checkNotNullParameter throws with the label "$this$widen"
            // naming it; each helper passes its own label this way.
            Intrinsics.checkNotNullParameter(receiver, "$this$widen");
            return MonadOps.DefaultImpls.widen((MonadOps) ortAllocator, receiver);
        }

        public static <A> HigherKind<Object, A> flatten(OrtAllocator ortAllocator, HigherKind<Object, ? extends HigherKind<Object, ? extends A>> receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$flatten");
            return MonadOps.DefaultImpls.flatten((MonadOps) ortAllocator, receiver);
        }

        /**
         * Takes no allocator and checks nothing: a is handed straight to Identity.Companion.just,
         * so a null a is passed on unchanged.
         */
        public static <A> Identity<A> pure(A a) {
            Identity.Companion companion = Identity.Companion;
            return Identity.Companion.just(a);
        }

        public static <A, B> Identity<B> ap(HigherKind<Object, ? extends A> receiver, HigherKind<Object, ? extends Mapper<? super A, ? extends B>> ff) {
            Intrinsics.checkNotNullParameter(receiver, "$this$ap");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // The receiver is cast to Identity first, so any other HigherKind implementation fails
            // here with ClassCastException; flatMap and map below do the same.
            return ((Identity) receiver).ap(ff);
        }

        public static <A, B> Identity<B> flatMap(HigherKind<Object, ? extends A> receiver, Mapper<? super A, ? extends HigherKind<Object, ? extends B>> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$flatMap");
            Intrinsics.checkNotNullParameter(f, "f");
            return ((Identity) receiver).flatMap(f);
        }

        public static <A, B> Identity<B> map(HigherKind<Object, ? extends A> receiver, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$map");
            Intrinsics.checkNotNullParameter(f, "f");
            return ((Identity) receiver).map(f);
        }

        /**
         * Every call returns the same EmptyInstance.INSTANCE object, cast to TypeClassInstance.
         */
        public static TypeClassInstance<Object> empty() {
            return (TypeClassInstance) EmptyInstance.INSTANCE;
        }

        public static <A, B> Identity<HigherKind<Object, B>> apEval(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, Identity<? extends HigherKind<Object, ? extends Mapper<? super A, ? extends B>>> ff) {
            Intrinsics.checkNotNullParameter(receiver, "$this$apEval");
            Intrinsics.checkNotNullParameter(ff, "ff");
            // ff arrives already wrapped in Identity and is forwarded as is; only the null checks
            // happen here.
            return MonadOps.DefaultImpls.apEval((MonadOps) ortAllocator, receiver, ff);
        }

        public static <A, B> HigherKind<Object, Tuple<B, A>> tupleLeft(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, B b) {
            Intrinsics.checkNotNullParameter(receiver, "$this$tupleLeft");
            return MonadOps.DefaultImpls.tupleLeft((MonadOps) ortAllocator, receiver, b);
        }

        public static <A, B> HigherKind<Object, B> mapConst(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, B b) {
            Intrinsics.checkNotNullParameter(receiver, "$this$mapConst");
            return MonadOps.DefaultImpls.mapConst((MonadOps) ortAllocator, receiver, b);
        }

        public static <A, B> Mapper<HigherKind<Object, ? extends A>, HigherKind<Object, B>> mapFunction(OrtAllocator ortAllocator, Mapper<? super A, ? extends B> f) {
            // Only f is checked, as there is no receiver yet; the result is a Mapper that takes
            // and returns HigherKind values.
            Intrinsics.checkNotNullParameter(f, "f");
            return MonadOps.DefaultImpls.mapFunction((MonadOps) ortAllocator, f);
        }

        public static <A, B> HigherKind<Object, A> pairWith(OrtAllocator ortAllocator, A a, HigherKind<Object, ? extends B> fb) {
            // a is not checked and may be null; only fb is required.
            Intrinsics.checkNotNullParameter(fb, "fb");
            return MonadOps.DefaultImpls.pairWith((MonadOps) ortAllocator, a, fb);
        }

        public static <A> HigherKind<Object, Unit> unit(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$unit");
            return MonadOps.DefaultImpls.unit((MonadOps) ortAllocator, receiver);
        }

        public static <A, B> HigherKind<Object, Tuple<A, B>> tupleRight(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, B b) {
            Intrinsics.checkNotNullParameter(receiver, "$this$tupleRight");
            return MonadOps.DefaultImpls.tupleRight((MonadOps) ortAllocator, receiver, b);
        }

        public static <A> HigherKind<Object, Unit> voidOf(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver) {
            // The null-check label is "$this$void", not the method name, so a failure from voidOf
            // names void in its message.
            Intrinsics.checkNotNullParameter(receiver, "$this$void");
            return MonadOps.DefaultImpls.voidOf((MonadOps) ortAllocator, receiver);
        }

        public static <A, B> HigherKind<Object, Tuple<A, B>> fproduct(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, Mapper<? super A, ? extends B> f) {
            Intrinsics.checkNotNullParameter(receiver, "$this$fproduct");
            Intrinsics.checkNotNullParameter(f, "f");
            return MonadOps.DefaultImpls.fproduct((MonadOps) ortAllocator, receiver, f);
        }

        public static <A, B> HigherKind<Object, B> imap(OrtAllocator ortAllocator, HigherKind<Object, ? extends A> receiver, Mapper<? super A, ? extends B> f, Mapper<? super B, ? extends A> g) {
            Intrinsics.checkNotNullParameter(receiver, "$this$imap");
            Intrinsics.checkNotNullParameter(f, "f");
            Intrinsics.checkNotNullParameter(g, "g");
            return MonadOps.DefaultImpls.imap((MonadOps) ortAllocator, receiver, f, g);
        }
    }
}
