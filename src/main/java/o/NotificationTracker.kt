package o

import android.content.Intent

/** A tracker that sends its own pushes: whether an intent was opened from one, and the link it carries. */
interface NotificationTracker {
    fun isFromCleverTap(intent: Intent?): Boolean

    fun getDeepLink(intent: Intent?): String?
}
