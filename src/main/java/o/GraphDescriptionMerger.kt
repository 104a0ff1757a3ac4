package o

/**
 * Example: value x merged with a list [a, b] gives [x, a, b], so the newest value always leads.
 */
internal object GraphDescriptionMerger : (Any?, LazyValue<NonEmptyItemList<Any?>>) -> LazyValue<NonEmptyItemList<Any?>> {
    // Puts the value in front of the non-empty list held by lnel.
    override fun invoke(value: Any?, lnel: LazyValue<NonEmptyItemList<Any?>>): LazyValue<NonEmptyItemList<Any?>> =
        lnel.map { nonEmptyList ->
            NonEmptyItemList(value,
                listOf(nonEmptyList.head) + nonEmptyList.tail
            )
        }
}
