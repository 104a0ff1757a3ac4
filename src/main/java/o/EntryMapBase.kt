/*
 * Read-only Map skeleton where subclasses supply only entries; size, equality, hashing and
 * printing all derive from that entry set, and equality checks each entry of any other Map.
 */
package o

internal abstract class EntryMapBase<K, out V> protected constructor() : Map<K, V> {

    abstract override val entries: Set<Map.Entry<K, V>>

    override val size: Int
        get() = entries.size

    fun containsEntry(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        // A null value also needs containsKey: with {a=null}, (a,null) matches, but (b,null) gets
        // null from the lookup and then fails containsKey.
        return entry.value == this[entry.key] && (entry.value != null || containsKey(entry.key))
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        return size == other.size && other.entries.all { containsEntry(it) }
    }

    override fun hashCode(): Int = entries.hashCode()

    override fun toString(): String = entries.joinToString(", ", "{", "}") { it.asString() }

    private fun Map.Entry<K, V>.asString(): String = "${key.stringOf()}=${value.stringOf()}"

    private fun Any?.stringOf(): String = if (this === this@EntryMapBase) "(this Map)" else this.toString()
}
