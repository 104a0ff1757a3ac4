/*
 * Sends Compose screen lifecycle events (composition, measure and layout, rendering and dispose)
 * to every registered listener. Each event method builds one EventTimeMetricCapture on the
 * caller's thread, then hands delivery to a lazily created executor. Listeners live in a
 * synchronized set that is shared with add and remove, and each delivery holds that set's lock
 * while it iterates.
 */
package com.instabug.apm.compose

import com.instabug.apm.compose.compose_spans.ComposeSpansFactory
import com.instabug.apm.model.EventTimeMetricCapture
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.Executor

object ComposeEventDispatcher {
    /**
     * Because this is a HashSet, adding the same listener twice keeps one entry. The synchronized
     * wrapper guards single calls only, so iteration must lock the set itself, as every dispatch
     * does.
     */
    internal val listeners = Collections.synchronizedSet(HashSet<ComposeEventListener>())
    /**
     * The executor is built on first use, so ComposeSpansFactory is not touched until the first
     * event is reported.
     */
    private val executor: Executor by lazy { ComposeSpansFactory.INSTANCE.createExecutor() }

    fun addListener(listener: ComposeEventListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ComposeEventListener) {
        listeners.remove(listener)
    }

    /**
     * Enables `ComposeEventDispatcher += listener` and delegates to addListener.
     */
    operator fun plusAssign(listener: ComposeEventListener) {
        addListener(listener)
    }

    operator fun minusAssign(listener: ComposeEventListener) {
        removeListener(listener)
    }

    fun onCompositionEnded(id: Int, screenName: String) {
        // Built before the handoff, so all listeners get the same instance, made at call time
        // rather than when the executor runs the task.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            // Holding the set's lock stops a concurrent add or remove from changing the set
            // mid-iteration. Those calls block until delivery ends.
            synchronized(listeners) {
                listeners.forEach { it.onCompositionEnded(id, screenName, eventTimeMetricCapture) }
            }
        }
    }

    fun onCompositionStarted(id: Int, screenName: String) {
        // Same pattern as onCompositionEnded: one capture per call, shared by all listeners.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.onCompositionStarted(id, screenName, eventTimeMetricCapture) }
            }
        }
    }

    fun onDispose(id: Int, screenName: String) {
        // Same pattern: one capture per call, created before the executor runs.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.onDispose(id, screenName, eventTimeMetricCapture) }
            }
        }
    }

    fun onMeasuringAndLayoutEnded(id: Int, screenName: String) {
        // Same call-time capture and locked iteration as the other event methods.
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.onMeasuringAndLayoutEnded(
                        id,
                        screenName,
                        eventTimeMetricCapture
                    )
                }
            }
        }
    }

    fun onMeasuringAndLayoutStarted(id: Int, screenName: String) {
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.onMeasuringAndLayoutStarted(
                        id,
                        screenName,
                        eventTimeMetricCapture
                    )
                }
            }
        }
    }

    fun onRenderingEnded(id: Int, screenName: String) {
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.onRenderingEnded(
                        id,
                        screenName,
                        eventTimeMetricCapture
                    )
                }
            }
        }
    }

    fun onRenderingStarted(id: Int, screenName: String) {
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach {
                    it.onRenderingStarted(
                        id,
                        screenName,
                        eventTimeMetricCapture
                    )
                }
            }
        }
    }

    private fun dispatchEvent(
        id: Int,
        screenName: String,
        mode: ComposeEventListener.(Int, String, EventTimeMetricCapture) -> Unit
    ) {
        val eventTimeMetricCapture = EventTimeMetricCapture()
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { it.mode(id, screenName, eventTimeMetricCapture) }
            }
        }
    }
}
