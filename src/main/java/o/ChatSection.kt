package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * One day's block of the chat window: its key (the day) and the messages under it, oldest first.
 * The list only grows: assigning [messages] adds the given batch after the messages held (newer
 * messages arrive at the bottom), [prependMessages] puts older ones on top.
 */
class ChatSection<K, V>(override val key: K) : shared.Section<K, V> {

    private val items: ObservableArrayList<V> = ObservableArrayList()

    var messages: List<V>
        get() = items
        set(value) {
            items.addAll(value)
        }

    override fun getItems(): List<V> = items

    /** The observable list an adapter binds to. */
    fun observableMessages(): ObservableList<V> = items

    fun prependMessages(olderMessages: List<V>) {
        items.addAll(0, olderMessages)
    }
}
