package o

/**
 * The ContextChain with no elements: folding gives back the initial value, and removing a key
 * leaves it as it is.
 */
public object EmptyContext : ContextChain {
    public override fun <R> fold(initial: R, operation: (R, ContextChain.ContextElement) -> R): R = initial

    public override fun minusKey(key: ContextChain.Key<*>): ContextChain = this

    override fun toString(): String = "EmptyContext"
}
