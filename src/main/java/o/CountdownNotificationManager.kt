/*
 * Keeps one CustomNotificationBuilder per notification id and reposts each notification whenever
 * CountdownTicker calls back. show creates or reuses the builder for an id, rebuilds it from the
 * data, posts the result and calls CountdownTicker.refresh. Each later tick cancels entries whose
 * end time has passed and reposts the rest with updated progress. On a tick that finds the map
 * empty, the ticker is released and the listener hears that the countdown finished.
 */
package o

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.app.dream11.notifications.D11NotificationData
import java.util.concurrent.ConcurrentHashMap
import o.DateTimeUtils as DateUtils

class CountdownNotificationManager(private val context: Context,private val listener: CountdownListener) {
    private val notificationManager = lazyFast {
        NotificationManagerCompat.from(context)
    }

    private val manager: NotificationManagerCompat
        get() = notificationManager.value

    /**
     * Concurrent map because the tick's forEach may remove entries through cancel while iterating,
     * and show may add entries meanwhile.
     */
    private val contents: ConcurrentHashMap<Int, CustomNotificationBuilder> = ConcurrentHashMap()

    init {
        CountdownTicker.register(object : CountdownTicker.Callback {
            override fun onTick() {
                if (contents.isEmpty()) {
                    CountdownTicker.release()
                    listener.onCountdownFinished()
                    return
                }
                // Read once per tick so every entry is compared against the same instant.
                val now = DateUtils.now
                contents.forEach {
                    if (it.value.hasEnded(now)) {
                        cancel(it.key)
                    } else {
                        it.value.updateProgress(now)
                        postNotification(it.key,it.value.build())
                    }
                }
            }
        })
    }

    fun show(data: D11NotificationData) : Notification? {
        // An existing builder is reused, so its start time stays the one taken when the id was
        // first shown, and progress keeps counting from there.
        if(!contents.containsKey(data.notificationId())) {
            contents[data.notificationId()] = CustomNotificationBuilder(context)
        }
        return contents[data.notificationId()]?.let {
            it.update(data)
            val notification = it.build()
            postNotification(data.notificationId(), notification)
            CountdownTicker.refresh()
            notification
        }
    }

    private fun postNotification(notificationId: Int, notification: Notification?) {
        // A builder that yields no notification is dropped, so later ticks stop visiting it.
        notification?.let { manager.notify(notificationId, it) } ?: run { contents.remove(notificationId) }
    }

    fun cancel(id: Int) {
        manager.cancel(id)
        contents.remove(id)
    }

    /**
     * Notifications already posted are not cancelled here; they are only forgotten.
     */
    fun clearAll() {
        contents.clear()
        CountdownTicker.release()
    }
}
