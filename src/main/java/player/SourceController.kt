package player

import app.VideoSessionManager
import com.alneren.video.base.VideoSource

/**
 * What a video session's steps do to its source beyond the player: a stopped or reset source
 * ends its concurrent-stream session (the CSL handler of app.VideoSessionManager); a suspended
 * source gives up its video surface, which it takes back when it resumes.
 */
object SourceController {

    @JvmStatic
    fun stop(videoSource: VideoSource) = VideoSessionManager.releaseSessionHandler(videoSource)

    @JvmStatic
    fun reset(videoSource: VideoSource) = VideoSessionManager.releaseSessionHandler(videoSource)

    @JvmStatic
    fun suspend(videoSource: VideoSource) {
        VideoSessionManager.getVideoSession(videoSource)?.getPlayerView()?.releaseSurface()
    }

    @JvmStatic
    fun resume(videoSource: VideoSource) {
        VideoSessionManager.getVideoSession(videoSource)?.getPlayerView()?.attachedToSurface()
    }
}
