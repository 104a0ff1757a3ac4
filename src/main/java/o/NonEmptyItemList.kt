package o

/** A list of at least one item: its [head] and the items after it, [tail]. */
data class NonEmptyItemList<out A>(val head: A, val tail: List<A>) {
    companion object {
        fun <A> of(head: A, vararg tail: A): NonEmptyItemList<A> = NonEmptyItemList(head, tail.toList())
    }
}
