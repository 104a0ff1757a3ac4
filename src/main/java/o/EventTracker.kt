package o

/**
 * The payment SDK's event tracker: each event goes out through the app's event pipeline
 * ([Transport]) with its properties; events tracked before the pipeline starts are dropped.
 */
class EventTracker {
    companion object {
        fun track(eventName: String, properties: Map<String, Any?>) {
            Transport.track(eventName, properties, false)
        }
    }
}
