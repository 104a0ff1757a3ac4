package o;

/**
 * The apply typeclass's shared defaults: apEval combines a kind with a function that is computed
 * later, so the function is applied only when the result is read.
 */
public interface ApplySupport {

    final class Defaults {
        private Defaults() {
        }

        public static <A, B> DeferredValue<HigherKind<Object, B>> apEval(HigherKind<Object, ? extends A> kind, DeferredValue<? extends HigherKind<Object, ? extends Mapper<? super A, ? extends B>>> ff) {
            // Identity is the one kind the typeclass instances hold; another throws ClassCastException.
            return ff.map(f -> (HigherKind<Object, B>) ((Identity) kind).ap(f));
        }
    }
}
