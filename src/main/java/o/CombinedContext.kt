package o

/**
 * A ContextChain of two or more elements: the chain on the left and the element added last.
 * Folding visits the left chain first, then the element.
 */
internal class CombinedContext(
    private val left: ContextChain,
    private val element: ContextChain.ContextElement
) : ContextChain {

    override fun <R> fold(initial: R, operation: (R, ContextChain.ContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: ContextChain.Key<*>): ContextChain {
        if (element.get(key) != null) return left
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }
}
