package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.vmax.AdPosition
import java.lang.ref.WeakReference

/**
 * Mid-roll breaks of an on-demand video at its cue points (seconds into the content): once the
 * content passes a cue point, a break of at most adBreakMaxDuration seconds is requested and the
 * cue point is used up. The content position is checked while the manager runs (not paused).
 */
class VodMidRollAdBreakManager(
    private val contextRef: WeakReference<Context>,
    private val player: FCBaseExoPlayerView,
    cuePoints: List<Long>,
    private val adBreakMaxDuration: Int,
) : BaseAdInsertionManager(contextRef, AdPosition.MIDROLL) {
    private val pendingCuePoints = cuePoints.sorted().toMutableList()
    private val handler = Handler(Looper.getMainLooper())
    private var tagIds: List<String> = emptyList()
    private var running = false
    private val positionCheck = object : Runnable {
        override fun run() {
            checkCuePoint()
            if (running) handler.postDelayed(this, CHECK_INTERVAL_MS)
        }
    }

    override fun getName(): String = "VodMidRollAdBreakManager"

    override fun getContextRef(): WeakReference<Context> = contextRef

    /** Loads the tags' ads and starts watching the content position for the cue points. */
    fun scheduleAdBreaks(tags: List<VMAXVastTag>) {
        tagIds = tags.map { it.id }
        log(4, "scheduleAdBreaks", "${tagIds.size} tags, cue points $pendingCuePoints")
        loadAdTags(tagIds)
        start()
    }

    private fun start() {
        if (running || pendingCuePoints.isEmpty()) return
        running = true
        handler.post(positionCheck)
    }

    private fun checkCuePoint() {
        if (isAdPlaying() || pendingCuePoints.isEmpty()) return
        val positionMs = player.getCurrentPosition()
        if (positionMs >= 0 && positionMs >= pendingCuePoints[0] * 1000) {
            // Every cue point already passed is used up by this one break.
            while (pendingCuePoints.isNotEmpty() && positionMs >= pendingCuePoints[0] * 1000) {
                pendingCuePoints.removeAt(0)
            }
            requestAdBreak(adBreakMaxDuration * 1000)
            if (pendingCuePoints.isEmpty()) running = false
        }
    }

    /** After a break the next break's ads are loaded again. */
    override fun onAdBreakComplete(source: String?) {
        super.onAdBreakComplete(source)
        if (pendingCuePoints.isNotEmpty()) loadAdTags(tagIds)
    }

    override fun pause() {
        super.pause()
        running = false
        handler.removeCallbacks(positionCheck)
    }

    override fun resume() {
        super.resume()
        if (tagIds.isNotEmpty()) start()
    }

    override fun clear() {
        running = false
        handler.removeCallbacks(positionCheck)
        super.clear()
    }

    private companion object {
        const val CHECK_INTERVAL_MS = 500L
    }
}
