package o

/**
 * A video session's analytics events as o.VideoAnalyticsTracker reports them, sent through the
 * session's o.SessionTracker: the start and the end of the session, its content changes, errors,
 * bitrate changes and other player events. A user wait leaves the session unmonitored until it
 * ends. Entries that a map leaves empty (null) are not sent.
 */
class AnalyticsEventSink {
    private val tracker = SessionTracker()

    fun getSessionId(): String = tracker.getSessionId()

    fun startSession(fcEnabled: Boolean, fcMap: Map<String, Any?>, convivaMap: Map<String, Any?>) =
        tracker.startSession(fcEnabled, present(fcMap), present(convivaMap))

    fun onContentChanged(fcEnabled: Boolean, fcMap: Map<String, Any?>) = tracker.updateSession(fcEnabled, present(fcMap))

    fun onEvent(event: String, data: Map<String, Any?>) = tracker.sendEvent(event, present(data))

    fun onError(data: Map<String, Any?>) = tracker.sendVideoError(present(data))

    fun onWMError(data: Map<String, Any?>) = tracker.reportSessionError(present(data))

    fun onHttpLoadError(data: Map<String, Any?>) = tracker.sendHttpLoadError(present(data))

    fun onLiveStreamAdLoadError(data: Map<String, Any?>) = tracker.sendLiveStreamAdLoadError(present(data))

    fun onBitrateChanged(data: Map<String, Any?>) = tracker.sendBitrateUpdate(present(data))

    fun onUserWaitStarted(fcMap: Map<String, Any?>) = tracker.onVideoUnmonitored(present(fcMap))

    fun onUserWaitEnded(fcMap: Map<String, Any?>) = tracker.onVideoMonitored(present(fcMap))

    fun onSessionStopped(fcMap: Map<String, Any?>) = tracker.endSession(present(fcMap))

    private fun present(map: Map<String, Any?>): MutableMap<String, Any> {
        val result = HashMap<String, Any>()
        for ((key, value) in map) {
            if (value != null) result[key] = value
        }
        return result
    }
}
