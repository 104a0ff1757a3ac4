package o;

/**
 * ap over Either: the function in the second Either applied to the value in the first; a left on
 * either side is the result (the function's left first). apEval does the same with the function
 * side computed late.
 */
public interface EitherApply<L> {

    final class DefaultImpls {
        private DefaultImpls() {
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public static <L, A, B> Either<L, B> ap(Kind<? extends Kind<Object, ? extends L>, ? extends A> $this$ap, Kind<? extends Kind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>> ff) {
            Either function = (Either) ff;
            if (!function.isRight()) {
                return (Either<L, B>) function;
            }
            return ((Either) $this$ap).map((Mapper) function.getRight());
        }

        public static <L, A, B> Eval<Kind<Kind<Object, L>, B>> apEval(final Kind<? extends Kind<Object, ? extends L>, ? extends A> $this$apEval, Eval<? extends Kind<? extends Kind<Object, ? extends L>, ? extends Mapper<? super A, ? extends B>>> ff) {
            return ff.map(f -> DefaultImpls.<L, A, B>ap($this$apEval, f));
        }
    }
}
