/*
 * An immutable chain of keyed elements, where a single element is itself a one-element chain.
 * Callers walk it with fold and remove entries with minusKey, and plus merges two chains by
 * folding the incoming elements onto this one.
 */
package o

public interface ContextChain {
    public fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R

    /** Merges [context] into this chain; elements of [context] replace those with the same key. */
    public operator fun plus(context: ContextChain) = 
        if (context === EmptyContext) this
        else context.fold(this) { acc, element ->
            val remaining = acc.minusKey(element.key)
            // When removing the key leaves nothing, the element alone becomes the chain instead of
            // being wrapped around an empty one.
            if (remaining === EmptyContext) element else CombinedContext(remaining, element)
        }

    public fun minusKey(key: Key<*>): ContextChain

    public companion object {
        /** The chain without any elements. */
        @JvmField
        public val EMPTY: ContextChain = EmptyContext
    }

    public interface Key<E : ContextElement>

    public interface ContextElement : ContextChain {
        public val key: Key<*>

        public fun <E : ContextElement> get(key: Key<E>): E? {
            // The unchecked cast assumes that a matching key means the element has type E.
            return if (this.key == key) this as E else null
        }

        public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R =
            operation(initial, this)

        public override fun minusKey(key: Key<*>): ContextChain =
            if (this.key == key) EmptyContext else this
    }
}
