package com.instabug.library.core.eventbus.instabugeventbus.operators

import com.instabug.library.core.eventbus.instabugeventbus.AbstractOperatorEventBus
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

/**
 * Forwards an event only when its key differs from the key of the last forwarded one.
 */
class DistinctBy<T, K>(source: InstabugEventBus<T>, private val selector: (T?) -> K) :
    AbstractOperatorEventBus<T, T>(source) {
    private var lastKey: Any? = NONE

    override fun handleEvent(event: T) {
        val key = selector(event)
        synchronized(this) {
            if (key == lastKey) return
            lastKey = key
        }
        post(event)
    }

    private object NONE
}

fun <T, K> InstabugEventBus<T>.distinctBy(selector: (T?) -> K): InstabugEventBus<T> =
    DistinctBy(this, selector)
