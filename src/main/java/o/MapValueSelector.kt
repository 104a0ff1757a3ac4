package o

/**
 * Stateless singleton, so one shared instance can serve as the value selector everywhere.
 */
object MapValueSelector : Function1<KeyValueEntry, Any?> {
    override fun invoke(it: KeyValueEntry): Any? {
        return it.value
    }
}
