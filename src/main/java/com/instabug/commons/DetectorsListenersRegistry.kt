package com.instabug.commons

import com.instabug.commons.logging.logError
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The crash products' listeners that the SDK's life is dispatched to, in the order they were
 * registered; one listener failing doesn't keep the others from being told.
 */
class DetectorsListenersRegistry {
    private val listeners = CopyOnWriteArrayList<SdkListener>()

    fun register(listener: SdkListener) {
        listeners.addIfAbsent(listener)
    }

    fun unregister(listener: SdkListener) {
        listeners.remove(listener)
    }

    fun dispatch(action: (SdkListener) -> Unit) {
        listeners.forEach { listener ->
            runCatching { action(listener) }
                .onFailure { logError("${listener.javaClass.simpleName} failed to handle the SDK's state", it) }
        }
    }
}
