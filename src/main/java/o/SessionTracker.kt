/*
 * Posts video analytics events to the current Bus and keeps the latest fc map so that later error
 * and generic events can carry its entries. startSession and updateSession choose between a
 * started event and an updated event, and the first update before any started event is posted as a
 * started event. The unmonitored and monitored events are paired through a flag. endSession always
 * calls SessionHelper, but it posts the end event only once until startSession re-arms it.
 */
package o

import java.util.UUID

class SessionTracker() {
    /**
     * Built once per instance from the configured prefix, the construction time in milliseconds
     * and a random UUID, joined as strings.
     */
    private val sessionId: String = AnalyticsConfig.getInstance().sessionIdPrefix().toString() + System.currentTimeMillis() + UUID.randomUUID()
    /**
     * onVideoUnmonitored sets this and onVideoMonitored clears it, so a monitored event is posted
     * only after an unmonitored one.
     */
    private var monitored = false
    private var lastFcMap: MutableMap<String, Any>? = null

    /**
     * Stays true until sendSessionStarted runs, which makes updateSession post a started event in
     * place of an update.
     */
    private var firstSession = true
    /**
     * Guards the single videoSessionEnd post, and startSession sets it again.
     */
    private var endPending = true

    fun getSessionId(): String {
        return sessionId
    }

    fun startSession(
            fcEnabled: Boolean, fcMap: MutableMap<String, Any>, convivaMap: MutableMap<String, Any>
    ) {
        // Stored even when fcEnabled is false, so later error events still merge it.
        lastFcMap = fcMap
        endPending = true
        if (fcEnabled) {
            fcMap["eventFlow"] = "startAnalyticsSession"
            sendSessionStarted(fcMap)
        }
        if (AnalyticsConfig.getInstance().isConvivaEnabled()) {
            sendConvivaSessionStarted(convivaMap)
        }
    }

    fun updateSession(fcEnabled: Boolean, fcMap: MutableMap<String, Any>) {
        lastFcMap = fcMap
        // Example: startSession(false, …) and then updateSession(true, …) posts
        // videoSessionStarted with eventFlow set to updateAnalyticsSession, and the next
        // updateSession(true, …) posts videoSessionUpdated.
        if (fcEnabled && firstSession) {
            fcMap["eventFlow"] = "updateAnalyticsSession"
            sendSessionStarted(fcMap)
        } else if (fcEnabled) {
            sendSessionUpdated(fcMap)
        }
    }

    fun onVideoUnmonitored(fcMap: MutableMap<String, Any>) {
        lastFcMap = fcMap
        monitored = true
        Bus.current().post(AnalyticsEvent("videoSessionUnmonitored", fcMap))
    }

    fun onVideoMonitored(fcMap: MutableMap<String, Any>) {
        lastFcMap = fcMap
        if (monitored) {
            monitored = false
            Bus.current().post(AnalyticsEvent("videoSessionMonitored", fcMap))
        }
    }

    private fun sendSessionStarted(fcAnalyticsBuilder: MutableMap<String, Any>) {
        lastFcMap = fcAnalyticsBuilder
        firstSession = false
        Bus.current().post(AnalyticsEvent("videoSessionStarted", fcAnalyticsBuilder))
    }

    private fun sendConvivaSessionStarted(convivaBuilder: MutableMap<String, Any>) {
        Bus.current().post(AnalyticsEvent("convivaVideoSessionStarted", convivaBuilder))
    }

    private fun sendSessionUpdated(fcAnalyticsBuilder: MutableMap<String, Any>) {
        lastFcMap = fcAnalyticsBuilder
        Bus.current().post(AnalyticsEvent("videoSessionUpdated", fcAnalyticsBuilder))
    }

    fun sendVideoError(errorMap: MutableMap<String, Any>) {
        if (lastFcMap != null) {
            // putAll overwrites matching keys, so the stored session values replace the caller's
            // values for the same key.
            errorMap.putAll(lastFcMap!!)
        }
        Bus.current().post(AnalyticsEvent("videoSessionError", errorMap))
    }

    fun reportSessionError(errorMap: MutableMap<String, Any>) {
        if (lastFcMap != null) {
            errorMap.putAll(lastFcMap!!)
        }
        Bus.current().post(AnalyticsEvent("videoSessionError", errorMap))
    }

    fun sendLiveStreamAdLoadError(errorMap: MutableMap<String, Any>) {
        if (lastFcMap != null) {
            errorMap.putAll(lastFcMap!!)
        }
        Bus.current().post(AnalyticsEvent("liveStreamAdLoadError", errorMap))
    }

    fun sendHttpLoadError(errorMap: MutableMap<String, Any>) {
        // Only the keys that AnalyticsKeyFilter allows are merged here, not the whole stored map.
        errorMap.putAll(filteredFcMap)
        Bus.current().post(AnalyticsEvent("httpLoadError", errorMap))
    }

    fun sendBitrateUpdate(bitRateMap: MutableMap<String, Any>) {
        bitRateMap.putAll(filteredFcMap)
        Bus.current().post(AnalyticsEvent("videoBitrateUpdate", bitRateMap))
    }

    fun sendEvent(event: String, fcMap: MutableMap<String, Any>) {
        if (lastFcMap != null) {
            // As with the error events, the stored map's entries override the caller's entries
            // under the same key.
            fcMap.putAll(lastFcMap!!)
        }
        Bus.current().post(AnalyticsEvent(event, fcMap))
    }

    // last fc map reduced to the allowed keys; empty when unset or on failure
    private val filteredFcMap: MutableMap<String, Any>
        private get() {
            var result: MutableMap<String, Any> = HashMap()
            try {
                if (lastFcMap != null) {
                    val filtered: MutableMap<String, Any> = LinkedHashMap()
                    for ((key, value) in lastFcMap!!) {
                        if (AnalyticsKeyFilter.allowedKeys().contains(key)) {
                            filtered.put(key, value)
                        }
                    }
                    // result changes only after the loop completes, so an exception partway
                    // through leaves the empty map and never a partial one.
                    result = filtered
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

    private fun sendSessionEndPending(fcAnalyticsBuilder: MutableMap<String, Any>) {
        lastFcMap = fcAnalyticsBuilder
        if (endPending) {
            endPending = false
            Bus.current().post(AnalyticsEvent("videoSessionEnd", fcAnalyticsBuilder))
        }
    }

    fun endSession(fcMap: MutableMap<String, Any>) {
        lastFcMap = fcMap
        // SessionHelper is called on every endSession, while the guarded videoSessionEnd post
        // happens only once per start.
        SessionHelper.sendSessionEndedEvent(fcMap)
        sendSessionEndPending(fcMap)
    }
}
