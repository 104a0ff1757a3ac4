package o

// Folds the remaining elements from the right, deferring each step until it is evaluated.
internal class FoldLambda<TSOURCE, TACCUMULATE>(
        private val iterator: Iterator<TSOURCE>,
        private val f: (TSOURCE, LazyValue<TACCUMULATE>) -> LazyValue<TACCUMULATE>,
        private val lb: LazyValue<TACCUMULATE>
) : () -> LazyValue<TACCUMULATE> {

    /**
     * Nothing is consumed until the deferred value is evaluated; the shared iterator means the
     * fold can be evaluated only once.
     */
    override fun invoke(): LazyValue<TACCUMULATE> = LazyValue.defer {
        if (iterator.hasNext()) {
            // The recursive invoke builds the rest of the fold lazily, so f decides whether the
            // tail is ever forced.
            f(iterator.next(), invoke())
        } else lb
    }
}
