package o

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Promise
import common.ReactEvent
import shared.EventPayload
import shared.ReactEventEmitter
import java.util.concurrent.ConcurrentHashMap

/**
 * Sends the app's events to the JavaScript side over the application's React context. The last
 * payload of each event is kept for a listener that comes later, until the event is cleared.
 */
object BridgeEventEmitter {
    private val lastPayloads = ConcurrentHashMap<String, EventPayload.Data>()
    private val listeners = ConcurrentHashMap<String, MutableList<Promise>>()

    /** The promise is answered with the payload of the next event of that name sent over the bridge. */
    @JvmStatic
    fun addListener(event: ReactEvent, promise: Promise) {
        listeners.getOrPut(event.name) { java.util.concurrent.CopyOnWriteArrayList() }.add(promise)
    }

    /** With onlyIfActive, nothing is sent while the React context has no running instance. */
    @JvmStatic
    @JvmOverloads
    fun emit(event: ReactEvent, data: EventPayload.Data, onlyIfActive: Boolean = false) {
        lastPayloads[event.name] = data
        listeners.remove(event.name)?.forEach { it.resolve(data.toJs()) }
        ReactEventEmitter.emit(DreamApplication.getInstance().reactContext, event.name, data, onlyIfActive)
    }

    @JvmStatic
    fun clear(event: ReactEvent) {
        lastPayloads.remove(event.name)
    }

    /** The payload last sent under the event's name, null when none was or it was cleared. */
    @JvmStatic
    fun lastPayload(event: ReactEvent): EventPayload.Data? = lastPayloads[event.name]
}
