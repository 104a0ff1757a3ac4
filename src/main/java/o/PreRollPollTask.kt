package o

import com.alneren.video.base.VMAX
import java.util.HashMap

/**
 * Runnable task that handles pre-roll polling logic
 */
internal class PreRollPollTask(private val adManager: VMaxAdManager) : Runnable {
    
    /**
     * Runs on the main thread about once per second. It either starts a loaded pre-roll or counts
     * one attempt toward the timeout.
     */
    override fun run() {
        if (adManager.isPreRollActive()) {

            adManager.player.sendEvent("preroll_loading_end", HashMap())

            adManager.pollTask?.cancel()

            adManager.pollAttempts = 0

            // Start the loaded pre-roll after a 500ms delay.

            val csai = adManager.videoSource.csai as VMAX
            val maxDuration = csai.preRollMaxDuration
            adManager.startPollingAfterDelay(maxDuration)

            // Cleared only after play is scheduled, so isAdPlaying stays true through the 500ms
            // gap before the ad starts.
            adManager.fetchingPreRoll = false
        } else {
            adManager.pollAttempts++

            // Give up once the pre-roll timeout is reached.
            val csai = adManager.videoSource.csai as VMAX
            if (adManager.pollAttempts >= csai.preRollTimeout) {
                adManager.pollTask?.cancel()
                adManager.fetchingPreRoll = false
                adManager.resumeAfterPreRoll("fetchAndPlayPreRollAds")
            }
        }
    }
}
