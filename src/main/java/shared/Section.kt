package shared

/** A keyed block of a list (a chat window's day and its messages), as the list's adapters read it. */
interface Section<K, V> {
    val key: K

    fun getItems(): List<V>
}
