package com.instabug.library.screenshot.subscribers

import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.core.eventbus.eventpublisher.Subscriber
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus
import com.instabug.library.screenshot.analytics.AnalyticsEvent

/** The bus of the screenshot captures' analytics events. */
object ScreenshotsAnalyticsEventBus : InstabugEventBus<AnalyticsEvent>() {
    /** The subscriber gets every later event until the returned disposable is disposed. */
    fun subscribe(subscriber: Subscriber<AnalyticsEvent>): IBGDisposable =
        subscribe { event: AnalyticsEvent -> subscriber.onNewEvent(event) }
}
