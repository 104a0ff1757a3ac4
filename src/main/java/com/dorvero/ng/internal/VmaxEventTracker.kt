/*
 * VmaxEventTracker forwards ad lifecycle callbacks to VmaxEventMeta.fireEvent. A null eventMeta
 * makes every call a no-op. Click, complete and impression use fixed event names. The other
 * methods take the name from the caller. Because a safe call skips argument evaluation, a null
 * name throws only when eventMeta is present.
 */
package com.dorvero.ng.internal

class VmaxEventTracker(private val eventMeta: VmaxEventMeta?) {

    fun logCustomEvent(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onClick() {
        eventMeta?.fireEvent("click")
    }

    fun onClose(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onComplete() {
        eventMeta?.fireEvent("complete")
    }

    /**
     * This is the only method that passes a placeholder key and replacement value, so only error
     * beacons get substitution.
     */
    fun onError(eventName: String?, replaceKey: String? = null, cacheRand: String? = null) {
        eventMeta?.fireEvent(eventName!!, replaceKey, cacheRand)
    }

    fun onExitFullscreen(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onFirstQuartile(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onFullscreen(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onImpression() {
        eventMeta?.fireEvent("impression")
    }

    fun onMidpoint(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onMute(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onPause(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onResume(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onSkip(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onStart(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onThirdQuartile(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun onUnmute(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }

    fun stop(eventName: String?) {
        eventMeta?.fireEvent(eventName!!)
    }
}
