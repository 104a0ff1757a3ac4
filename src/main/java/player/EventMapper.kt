package player

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType

/**
 * Makes the events a video session sends to its player, under the names the React view manager
 * exports (seek_completed, play, pause, end, onError, progress), with their values.
 */
class EventMapper {

    fun mapSeek(): SessionEvent = event("seek_completed")

    fun mapPlaying(hostType: VideoHostType, startPosition: Long, isLive: Boolean, dvrWindow: Long): SessionEvent =
        event("play", "hostType" to hostType.name, "startPosition" to startPosition, "isLive" to isLive,
            "dvrWindow" to dvrWindow)

    fun mapPaused(hostType: VideoHostType): SessionEvent = event("pause", "hostType" to hostType.name)

    fun mapFinished(hostType: VideoHostType): SessionEvent = event("end", "hostType" to hostType.name)

    companion object {
        /** The player's error with the values it carried (errorCode, retryType ...). */
        @JvmStatic
        fun mapError(data: Map<String, Any?>): SessionEvent = SessionEvent("onError", HashMap(data))

        @JvmStatic
        fun mapProgress(playheadPosition: Long, duration: Long, liveEdgeTime: Long, bufferedPosition: Long,
                        atLiveEdge: Boolean, playerType: PlayerType): SessionEvent =
            event("progress", "playheadPosition" to playheadPosition, "duration" to duration,
                "liveEdgeTime" to liveEdgeTime, "bufferedPosition" to bufferedPosition,
                "isAtLiveEdge" to atLiveEdge, "playerType" to playerType.name)

        private fun event(type: String, vararg values: Pair<String, Any?>): SessionEvent =
            SessionEvent(type, hashMapOf(*values))
    }
}
