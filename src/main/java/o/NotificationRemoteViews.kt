/*
 * Makes the three custom views of a countdown notification, each from its own layout in the given
 * package with its text views filled in. The caller passes a package name whose resources hold
 * these layouts.
 */
package o

import android.widget.RemoteViews
import com.app.dream11Pro.R

/** The custom views of a countdown notification: collapsed, heads-up and expanded. */
object NotificationRemoteViews {

    fun createContentView(packageName: String, title: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_countdown).apply {
            setTextViewText(R.id.notification_title, title)
        }

    fun createHeadsUpView(packageName: String, title: String, action: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_countdown_heads_up).apply {
            setTextViewText(R.id.notification_title, title)
            // The heads-up and expanded layouts each carry a view with the same
            // notification_action id, so both show the same action text.
            setTextViewText(R.id.notification_action, action)
        }

    fun createBigContentView(packageName: String, bigContent: String, action: String): RemoteViews =
        RemoteViews(packageName, R.layout.notification_countdown_big).apply {
            setTextViewText(R.id.notification_big_content, bigContent)
            setTextViewText(R.id.notification_action, action)
        }
}
