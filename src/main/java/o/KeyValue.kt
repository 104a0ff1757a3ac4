package o

/**
 * A key of type K paired with a value of type V; it declares no members.
 */
interface KeyValue<V, K>
