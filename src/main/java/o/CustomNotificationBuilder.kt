/*
 * Builds a countdown notification from D11NotificationData, using custom RemoteViews for the
 * collapsed and heads-up layouts and, when there is big content, an expanded one. update must run
 * first: it recreates the views and the NotificationCompat.Builder, parses the end date into
 * endTime, and either draws progress or hides the progress views. build returns null until then.
 * updateProgress and hasEnded later work from endTime and the start time read through
 * currentTime(). Tapping opens the content URL, while the dismiss action and a swipe both send a
 * "dismiss" intent carrying the id to D11ForegroundNotificationService.
 */
package o

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData
import com.app.dream11Pro.R
import java.util.concurrent.TimeUnit
import o.DateTimeUtils as DateUtils

internal class CustomNotificationBuilder(private val context: Context) {

    private var contentView: RemoteViews? = null
    private var headsUpView: RemoteViews? = null
    private var bigView: RemoteViews? = null
    private var builder: NotificationCompat.Builder? = null

    /**
     * Used by updateProgress as the countdown's starting instant, against which both total and
     * elapsed time are measured.
     */
    private val currentTimeProvider = lazyFast { DateUtils.now }

    private fun currentTime() = currentTimeProvider.value

    /**
     * Stays 0 until isFuture parses a date, and with 0, hasEnded is true for any positive current
     * time.
     */
    private var endTime = 0L

    private fun isFuture(endDate: String): Boolean {
        if (endDate.isNaN()) return false
        // Side effect: isFuture stores the parsed end time, which hasEnded and updateProgress rely
        // on later.
        endTime = DateUtils.convertToDate(endDate, "dd/MM/yyyy HH:mm:ss").time
        return endTime - currentTime() > 0
    }

    fun update(data: D11NotificationData): CustomNotificationBuilder {
        headsUpView = NotificationRemoteViews.createHeadsUpView(context.packageName, data.title(), data.action())
        contentView = NotificationRemoteViews.createContentView(context.packageName, data.title())
        // Without big content bigView is null, so image loading and the big view's timer text are
        // skipped.
        bigView = if (data.hasBigContent()) {
            NotificationRemoteViews.createBigContentView(context.packageName, data.bigContent(), data.action())
        } else {
            null
        }
        val builder = NotificationCompat.Builder(context, data.channelId())
            .setColor(ContextCompat.getColor(context, R.color.green_7ED321))
            .setSmallIcon(R.drawable.ic_notification)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
            .setOngoing(!data.endDate().isNaN())
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentView)
            .setCustomHeadsUpContentView(headsUpView)

        bigView?.let {
            builder.setCustomBigContentView(it)
            // The bitmap is set on bigView only when the loader calls back; on failure the view is
            // left without it.
            loadImage(data.imageUrl())
        }
        builder.setPriority(Notification.PRIORITY_HIGH)
            .setContentIntent(openUrlIntent(context,  data.contentUrl()))

        // One PendingIntent serves both the action and the swipe. Its request code is the
        // notification id, so each notification gets its own, and FLAG_CANCEL_CURRENT replaces any
        // older one for that id.
        val dismissIntent = dismissIntent(context,data.notificationId())

        builder.addAction(
            0,
            context.getString(R.string.dismiss),
            dismissIntent
        ).setDeleteIntent(dismissIntent)

        // Overrides the ongoing flag set above: it is true only when the end date still lies
        // ahead.
        if (isFuture(data.endDate())) {
            builder.setOngoing(true)
            updateProgress(DateUtils.now)
        } else {
            clearProgress()
            builder.setOngoing(false)

        }
        this.builder = builder
        return this
    }

    fun build(): Notification? {
        return builder?.build()
    }

    /**
     * Strictly less than, so at exactly endTime the entry is not yet ended and gets one more
     * update showing 00:00.
     */
    fun hasEnded(currentTime: Long): Boolean = endTime - currentTime < 0

    fun updateProgress(currentTime: Long) {
        val remaining = endTime - currentTime
        val totalTime = TimeUnit.MILLISECONDS.toSeconds(endTime - this.currentTime())
        val passedTime = TimeUnit.MILLISECONDS.toSeconds(currentTime - this.currentTime())
        // Example: start T and endTime T+600000 ms give totalTime 600 s. At T+150000 passedTime is
        // 150, so progress is 25. At T+10000 it computes 1 and is raised to 5. A zero totalTime
        // also yields 5.
        val progress = (if (totalTime != 0L) ((passedTime * 100) / totalTime).toInt() else 0).coerceAtLeast(5)

        // Example: remaining 125000 ms gives minutes 2 and seconds 5, shown as "02:05". Minutes
        // are not capped, so 90 minutes shows "90:00".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remaining)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remaining) % 60
        val text = String.format("%02d:%02d", minutes, seconds)
        contentView?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
            it.setTextViewText(R.id.timer, text)
        }
        headsUpView?.let {
            it.setProgressBar(com.alralin.commons.R.id.progress_bar, 100, progress, false)
            it.setTextViewText(R.id.timer, text)
        }
        // The big view receives only the timer text, not the progress bar.
        bigView?.setTextViewText(R.id.timer, text)

    }

    fun clearProgress() {
        contentView?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(R.id.ivTimer, View.GONE)
        }
        headsUpView?.let {
            it.setViewVisibility(com.alralin.commons.R.id.progress_bar, View.GONE)
            it.setViewVisibility(R.id.ivTimer, View.GONE)
        }
        // Only the timer icon is hidden in the big view, matching updateProgress never setting a
        // progress bar there.
        bigView?.setViewVisibility(R.id.ivTimer, View.GONE)
    }

    private fun loadImage(imageUrl: String) {
        if (imageUrl.isNaN()) return
        ImageLoader.loadBitmap(context, imageUrl, object : ImageLoader.ResourceCallback<Bitmap> {
            override fun onDrawableLoadSuccess(drawable: Bitmap?) {
                setBitmap(drawable as Bitmap?)
            }

            override fun onDrawableLoadFailed() {

            }

            fun setBitmap(bitmap: Bitmap?) {
                bitmap?.let { bigView?.setImageViewBitmap(R.id.badge, it) }
            }
        }
        )
    }

    companion object {
        private fun openUrlIntent(context: Context, url: String): PendingIntent {
            val openUrlIntent = Intent(Intent.ACTION_VIEW)
            openUrlIntent.data = Uri.parse(url)
            // The request code is constant, but the Intent data takes part in PendingIntent
            // matching, so different URLs still get separate intents.
            return PendingIntent.getActivity(
                context,
                10,
                openUrlIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private fun dismissIntent(context: Context, id : Int) : PendingIntent {
            // The receiving service reads the action "dismiss" and the extra "notificationId" from
            // this intent.
            val intent = Intent(context, D11ForegroundNotificationService::class.java)
            intent.action = "dismiss"
            intent.putExtra("notificationId",id)
            return PendingIntent.getService(context,id,intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
