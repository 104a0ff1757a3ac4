package o

/**
 * Specialized version of [List] that holds null as an empty list,
 * the element itself in case of a single element, and an [ArrayList] otherwise.
 */
@JvmInline
internal value class InlineList<E>(private val holder: Any? = null) {
    override fun toString(): String {
        return "InlineList(holder=$holder)"
    }

    @Suppress("UNCHECKED_CAST")
    operator fun plus(element: E): InlineList<E> {
        // A List element would be mistaken for the multi-element holder, so lists are rejected
        // when assertions are on.
        if (ASSERTIONS_ENABLED && element is List<*>) throw AssertionError()
        // The ArrayList is mutated in place, so older InlineLists sharing it see the new element
        // too.
        return when (val previous = holder) {
            null ->  InlineList(element)
            is ArrayList<*> ->  InlineList((previous as ArrayList<E>).apply { add(element) })
            else -> InlineList(ArrayList<E>(4).apply {
                // A second element moves the single held value into a new list, keeping it first.
                add(previous as E)
                add(element)
            })
        }
    }
}
