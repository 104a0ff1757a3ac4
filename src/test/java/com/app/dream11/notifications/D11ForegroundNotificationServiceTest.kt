/*
 * Drives D11ForegroundNotificationService through start commands and the main looper's clock. show
 * builds a show intent whose data carries an end time as dd/MM/yyyy HH:mm:ss text. A countdown
 * that ends in the future is posted as an ongoing foreground notification, and one already past is
 * posted without that flag. A one-second tick cancels ended countdowns, and a dismiss command
 * removes one by id. Once none is left, the service stops itself.
 */
package com.app.dream11.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class D11ForegroundNotificationServiceTest {

    private fun show(id: Int, endMillis: Long) = Intent().putExtra(
        "data",
        D11NotificationData(
            id, "offers", "Match starts soon", "Pick your team", "", "Join now", "", "https://example.org/match", "",
            SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date(endMillis)),
        ),
    )

    @Test
    fun countdownsStayOngoingUntilTheirEndOrDismissAndTheServiceStopsWhenNoneIsLeft() {
        val controller = Robolectric.buildService(D11ForegroundNotificationService::class.java).create()
        val service = shadowOf(controller.get())
        val posted = shadowOf(controller.get().getSystemService(NotificationManager::class.java))

        // Each command has its own start id, 1 to 3, matching the order of the commands.
        controller.withIntent(show(7, System.currentTimeMillis() + 600_000)).startCommand(0, 1)
        assertNotEquals(0, service.lastForegroundNotification.flags and Notification.FLAG_ONGOING_EVENT)
        // A countdown that ended 60 seconds ago is still posted, just not as ongoing, so both
        // notifications exist until the tick.
        controller.withIntent(show(8, System.currentTimeMillis() - 60_000)).startCommand(0, 2)
        assertEquals(0, service.lastForegroundNotification.flags and Notification.FLAG_ONGOING_EVENT)
        assertEquals(2, posted.allNotifications.size)

        // the next tick cancels the countdown that has ended and keeps the running one
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Only id 7 survives the tick, because its end is 600000 ms, ten minutes, ahead.
        assertEquals(listOf(7), posted.activeNotifications.map { it.id })

        controller.withIntent(Intent("dismiss").putExtra("notificationId", 7)).startCommand(0, 3)
        // After the dismiss, the next tick finds nothing left, so the notifications are gone and
        // the service has stopped itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(posted.allNotifications.isEmpty())
        assertTrue(service.isStoppedBySelf)
    }
}
