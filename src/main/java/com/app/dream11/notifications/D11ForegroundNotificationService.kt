/*
 * Runs a started service that turns incoming intents into an ongoing notification and puts itself
 * in the foreground with it. An intent with the "dismiss" action cancels one notification by id.
 * Any other intent must carry a parcelable "data" extra, which is handed to the lazily built
 * manager; the notification it returns is then passed to startForeground. The manager receives a
 * callback that stops the service, and onDestroy clears everything the manager shows.
 */
package com.app.dream11.notifications

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import o.CountdownListener as StopServiceListener
import o.CountdownNotificationManager as OngoingNotificationManager

class D11ForegroundNotificationService : Service() {

    /**
     * When the manager reports that its countdown has finished, the service stops itself, and that
     * leads to onDestroy clearing all notifications.
     */
    private val stopCallback = object : StopServiceListener {
        override fun onCountdownFinished() {
            stopSelf()
        }
    }

    private val notificationManager: OngoingNotificationManager by lazy {
        OngoingNotificationManager(this, stopCallback)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent?.action == "dismiss") {
            // If the extras are missing, the id falls back to 0, so cancel is still called, with
            // 0.
            val notificationId = intent.extras?.getInt("notificationId") ?: 0
            notificationManager.cancel(notificationId)
            return super.onStartCommand(intent, flags, startId)
        }

        // API 33 and later use the typed getParcelable overload. A missing intent or "data" extra
        // returns early, before the service enters the foreground.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getParcelable("data", D11NotificationData::class.java)
        } else {
            intent?.extras?.getParcelable<D11NotificationData>("data")
        } ?: return super.onStartCommand(intent, flags, startId)

        // If the manager returns no notification, nothing is promoted to the foreground.
        val notification = notificationManager.show(data) ?: return super.onStartCommand(intent, flags, startId)

        showForeground(data.notificationId, notification)

        return super.onStartCommand(intent, flags, startId)
    }

    private fun showForeground(id: Int, notification: Notification) {
        // The three-argument startForeground exists only from API 29. API 34 and later pass the
        // special-use type, and API 29 to 33 pass 0.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            startForeground(
                id, notification,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE else 0
            )
        } else {
            startForeground(id, notification)
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        notificationManager.clearAll()
    }
}
