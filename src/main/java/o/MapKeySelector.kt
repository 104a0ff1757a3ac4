package o

/**
 * Stateless singleton returning the entry key. Pairs with MapValueSelector.
 */
object MapKeySelector : Function1<KeyValueEntry, Any?> {
    override fun invoke(it: KeyValueEntry): Any? {
        return it.key
    }
}
