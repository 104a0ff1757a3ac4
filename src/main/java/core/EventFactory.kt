/*
 * Builds the player events sent to the host, each as a PlayerEvent carrying a HashMap of values.
 * Every method, on the instance or the companion, ends in one of two private helpers: event, which
 * turns name/value pairs into a fresh map, or withPayload, which copies a map the caller already
 * has. The instance methods keep no state, so any instance builds the same events. The companion
 * methods are @JvmStatic, so Java code can call them on the class without an instance.
 */
package core

import com.alneren.video.models.VideoHostType
import com.alneren.video.models.VideoInfo
import o.PlayerEvent

/**
 * Makes the events a video player hands to its host, under the names the React view manager
 * exports (play, pause, progress, the ad and fullscreen events ...), with their values.
 */
class EventFactory {

    /**
     * The host type is always MOBILE here, whatever host the player is actually on; pauseEvent and
     * endEvent take it as an argument instead.
     */
    fun castStateEvent() = event("cast_state", "hostType" to VideoHostType.MOBILE.name)
    fun stateEvent() = event("playerAttached")
    fun prerollLoadingStartEvent() = event("preroll_loading_start")
    fun prerollLoadingEndEvent() = event("preroll_loading_end")
    fun bufferingStartedEvent() = event("buffering_started")
    fun bufferingCompletedEvent() = event("buffering_completed")
    /**
     * The payload is copied by withPayload, so changing the caller's map afterwards does not alter
     * this event.
     */
    fun cuePointsEvent(payload: Map<String, Any?>) = withPayload("onCuePointsChanged", payload)
    fun adTimerStartEvent() = event("ad_timer_start")
    fun adBreakStartedEvent(payload: Map<String, Any?>) = withPayload("adBreakStarted", payload)
    fun adStartedEvent(payload: Map<String, Any?>) = withPayload("adStarted", payload)
    fun adEndedEvent() = event("adEnded")
    fun adBreakEndedEvent() = event("adBreakEnded")
    fun adAnalyticsEvent() = event("adAnalyticsUpdate")
    fun adSkippedEvent() = event("adSkipped")
    fun adTappedEvent() = event("adTapped")
    fun adTrackingEvent() = event("adTrackingEvent")
    fun exitFullscreenEvent() = event("event_exit_fullscreen")
    fun enterFullscreenEvent() = event("event_enter_fullscreen")
    fun fullscreenVisibleEvent() = event("fullscreen_visible")
    fun rewindEvent() = event("event_rewind_button_clicked")
    fun readyEvent() = event("ready")
    fun firstFrameEvent() = event("onFirstFrameRendered")
    fun trackSelectedEvent(payload: Map<String, Any?>) = withPayload("onTrackSelected", payload)

    /**
     * Only the sizes of the track lists go in. For example, two audio tracks and one video track
     * give audioTracks = 2 and videoTracks = 1.
     */
    fun playEvent(hostType: VideoHostType, hasVideo: Boolean, isLive: Boolean, trackInfo: VideoInfo) =
        event("play", "hostType" to hostType.name, "hasVideo" to hasVideo, "isLive" to isLive,
            "audioTracks" to trackInfo.audioTrackInfo.size, "videoTracks" to trackInfo.videoTrackInfo.size)

    fun pauseEvent(hostType: VideoHostType) = event("pause", "hostType" to hostType.name)
    fun endEvent(hostType: VideoHostType) = event("end", "hostType" to hostType.name)
    /**
     * A null percentComplete is not dropped: the map still gets the key, with null as its value.
     */
    fun bufferProgressEvent(percentComplete: Int?) = event("update_buffer_progress", "percentComplete" to percentComplete)

    companion object {
        @JvmStatic
        fun videoSetEvent(videoInfo: VideoInfo) = event("metadata_loaded",
            "audioTracks" to videoInfo.audioTrackInfo.size, "videoTracks" to videoInfo.videoTrackInfo.size)

        @JvmStatic
        fun changeDurationEvent(duration: Long?) = event("change_duration", "duration" to duration)

        @JvmStatic
        fun videoInfoKnown(payload: Map<String, Any?>) = withPayload("videoInfoKnown", payload)

        // metaData is stored as the map object itself, not a copy, so later changes to it show in
        // this event's data.
        @JvmStatic
        fun errorEvent(errorCode: String, errorMessage: String, errorType: String, metaData: HashMap<String, Any?>) =
            event("onError", "errorCode" to errorCode, "errorMessage" to errorMessage, "errorType" to errorType,
                "errorMetaData" to metaData)

        // The nullable playheadPosition and duration sit beside the non-null currentPosition and
        // totalDuration, and all six keys are always present, some possibly holding null.
        @JvmStatic
        fun progressEvent(playheadPosition: Long?, duration: Long?, currentPosition: Long, totalDuration: Long,
                          isBuffering: Boolean, bufferedPercent: Int) =
            event("progress", "playheadPosition" to playheadPosition, "duration" to duration,
                "currentPosition" to currentPosition, "totalDuration" to totalDuration,
                "isBuffering" to isBuffering, "bufferedPercent" to bufferedPercent)

        // hashMapOf puts the pairs in order, so a repeated key keeps its last value; with no pairs
        // the event gets an empty map.
        private fun event(name: String, vararg values: Pair<String, Any?>): PlayerEvent =
            PlayerEvent(name).withData(hashMapOf(*values))

        // HashMap(payload) copies the entries into a new map that the event owns.
        private fun withPayload(name: String, payload: Map<String, Any?>): PlayerEvent =
            PlayerEvent(name).withData(HashMap(payload))
    }
}
