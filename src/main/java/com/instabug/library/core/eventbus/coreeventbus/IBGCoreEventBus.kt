package com.instabug.library.core.eventbus.coreeventbus

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

/** The one bus the core's events go through. */
internal object IBGCoreEventBus : InstabugEventBus<IBGSdkCoreEvent>()

object IBGCoreEventPublisher {
    /** Hands the event to every subscriber, on the posting thread. */
    @JvmStatic
    fun post(event: IBGSdkCoreEvent) = IBGCoreEventBus.post(event)
}

object IBGCoreEventSubscriber {
    /** The subscriber gets every later event until the returned disposable is disposed. */
    @JvmStatic
    fun subscribe(subscriber: (IBGSdkCoreEvent) -> Unit): IBGDisposable = IBGCoreEventBus.subscribe(subscriber)
}
