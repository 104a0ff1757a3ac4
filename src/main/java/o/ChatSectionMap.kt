package o

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

/**
 * The chat window's messages grouped into sections kept in key order (the oldest day first). A
 * section is made the first time its key is asked for and put in its place among the others.
 */
class ChatSectionMap<K : Comparable<K>, V> {

    val sections: ObservableArrayList<ChatSection<K, V>> = ObservableArrayList()

    fun values(): ObservableList<ChatSection<K, V>> = sections

    fun get(key: K): ChatSection<K, V> {
        sections.firstOrNull { it.key == key }?.let { return it }
        val section = ChatSection<K, V>(key)
        val index = sections.indexOfFirst { it.key > key }
        if (index == -1) sections.add(section) else sections.add(index, section)
        return section
    }

    fun clear() {
        sections.clear()
    }

    /** The newest message: the last one of the last section that holds any. */
    fun lastMessage(): V? = sections.lastOrNull { it.messages.isNotEmpty() }?.messages?.last()
}
