package common

import android.content.Intent

/**
 * Where a flow that React started waits for the screen it opened: each registered callback gets
 * the next activity result that the React host hands on (Dream11ReactBridge), once.
 */
object ActivityResultCallbacks {
    private val callbacks = ArrayList<(Int, Int, Intent?) -> Unit>()

    @JvmStatic
    fun register(callback: (Int, Int, Intent?) -> Unit) {
        synchronized(callbacks) { callbacks.add(callback) }
    }

    @JvmStatic
    fun dispatch(requestCode: Int, resultCode: Int, data: Intent?) {
        val waiting = synchronized(callbacks) { callbacks.toList().also { callbacks.clear() } }
        waiting.forEach { it(requestCode, resultCode, data) }
    }
}
