package o

import android.graphics.Rect

/**
 * Checks whether the story list shows on screen and tells the tracker; it checks again after
 * [INTERVAL_MS] for as long as the tracker's onVisibilityChanged asks it to.
 */
class VisibilityCheckRunnable(private val tracker: StoryListVisibility.VisibilityTracker) : Runnable {
    override fun run() {
        val list = tracker.recyclerView ?: return
        tracker.isVisibleToUser = list.isShown && list.getGlobalVisibleRect(Rect())
        if (tracker.onVisibilityChanged?.invoke() == true) {
            tracker.handler.postDelayed(this, INTERVAL_MS)
        }
    }

    companion object {
        const val INTERVAL_MS = 500L
    }
}
