package o

import com.app.dream11.dream11.messagepool.NotifyType
import java.util.concurrent.CopyOnWriteArrayList

/** The app's in-process messages: a posted message reaches each listener subscribed to its type. */
class MessagePool<T : Message> {

    interface EventListener<T> {
        fun onMessage(message: T)
    }

    /** A listener that takes each message of its type as a plain object. */
    interface Listener {
        fun onMessage(message: Any)
    }

    private val listeners = HashMap<NotifyType, CopyOnWriteArrayList<EventListener<T>>>()

    @Synchronized
    fun subscribe(type: NotifyType, listener: EventListener<T>) {
        listeners.getOrPut(type) { CopyOnWriteArrayList() }.add(listener)
    }

    fun register(type: NotifyType, listener: Listener) {
        subscribe(type, object : EventListener<T> {
            override fun onMessage(message: T) = listener.onMessage(message)
        })
    }

    /** Delivered on the posting thread, in the order the listeners subscribed. */
    fun post(message: T) {
        val subscribed = synchronized(this) { listeners[message.type()] } ?: return
        subscribed.forEach { it.onMessage(message) }
    }
}
