package common

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

/**
 * Tells the React screens of a native event. The promise is resolved once the event is handed to
 * a running React instance, and rejected while none runs (the event is then dropped).
 */
object ReactEventBus {
    fun send(event: ReactEvent, promise: Promise) {
        val context = DreamApplication.getInstance().reactContext
        if (context == null || !context.hasActiveReactInstance()) {
            promise.reject("NO_REACT_INSTANCE", "${event.name}: no React instance runs")
            return
        }
        sendReactEvent(context, event.name, ReactEvent.Payload.MapPayload(Arguments.createMap()))
        promise.resolve(event.name)
    }
}
