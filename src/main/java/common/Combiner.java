package common;

/**
 * Combines two values of one type into one (ListCombiner joins lists with it); Defaults holds the
 * operations built on combine.
 */
public interface Combiner<A> {
    A combine(A first, A second);

    final class Defaults {
        private Defaults() {
        }

        public static <A> A plus(Combiner<A> combiner, A first, A second) {
            return combiner.combine(first, second);
        }

        /** A null second value leaves first as it is. */
        public static <A> A maybeCombine(Combiner<A> combiner, A first, A second) {
            return second == null ? first : combiner.combine(first, second);
        }
    }
}
