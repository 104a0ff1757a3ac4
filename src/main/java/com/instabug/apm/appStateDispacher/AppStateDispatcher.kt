/*
 * Forwards app-state events from the shared app-state bus to registered listeners on the supplied
 * executor and remembers the last event it delivered. Delivery starts only after subscribeToEvents
 * is called, and later calls keep the first subscription. Listeners are held weakly, so one that
 * is no longer referenced elsewhere can drop out without removeListener. Each listener receives an
 * AppStateChange built from the new event and the state recorded before it.
 */
package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent
import com.instabug.library.core.eventbus.AppStateEventBus
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.operators.distinctBy

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

class AppStateDispatcher (private val executor: Executor) {
    /**
     * The backing map holds weak keys. The synchronized wrapper does not guard iteration, so
     * dispatch locks the set itself while looping.
     */
    private val listeners: MutableSet<AppStateListener> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))
    private var subscription: IBGDisposable? = null
    // Events are de-duplicated by their class
    private val distinctEvents = AppStateEventBus.distinctBy { event -> event?.let { it::class } }
    /**
     * Holds the last dispatched event. It is read and written only under this object's monitor and
     * stays null until the first dispatch task finishes.
     */
    private var currentEvent: AppStateEvent? = null

    fun addListener(listener: AppStateListener) {
        listeners.add(listener)
    }

    fun subscribe(listener: AppStateListener) = addListener(listener)

    fun removeListener(listener: AppStateListener) {
        listeners.remove(listener)
    }

    fun unsubscribe(listener: AppStateListener) = removeListener(listener)

    private fun dispatchAndUpdateCurrentState(event: AppStateEvent) {
        executor.execute {
            synchronized(listeners) {
                listeners.forEach { listener ->
                    listener.onAppStateChanged(AppStateChange(event, getCurrentState()))
                }
            }
            // The update runs after the loop in the same task. As a result, every listener sees
            // the previous event from getCurrentState, such as a foreground state while handling a
            // background event.
            updateCurrentState(event)
        }
    }

    private fun updateCurrentState(e: AppStateEvent?) {
        synchronized(this) {
            currentEvent = e
        }
    }

    fun getCurrentState(): AppStateEvent? {
        synchronized(this) {
            return currentEvent
        }
    }

    fun subscribeToEvents() {
        // Keeps an existing subscription, so repeated calls do not register the handler twice.
        subscription = subscription ?: distinctEvents.subscribe(::dispatchAndUpdateCurrentState)
    }
}
