/*
 * Shows a notification whose times lie ten minutes ahead and checks that NotificationDisplayer
 * starts the foreground notification service with the notification data attached.
 */
package o

import android.app.Application
import com.app.dream11.notifications.D11ForegroundNotificationService
import com.app.dream11.notifications.D11NotificationData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationDisplayerTest {

    @Test
    fun aNotificationScheduledForLaterStartsTheCountdownService() {
        val app = RuntimeEnvironment.getApplication() as Application
        // Both time fields get the same formatted time, 600000 ms (ten minutes) after now, so the
        // notification is scheduled for later.
        val later = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + 600_000))
        NotificationDisplayer.INSTANCE.show(
            app, D11NotificationData(5, "offers", "Match starts soon", "Pick your team", "", "Join now", "", "https://example.org/match", later, later),
        )

        val started = shadowOf(app).nextStartedService
        assertEquals(D11ForegroundNotificationService::class.java.name, started.component!!.className)
        // The data travels as the "data" parcelable extra, and its id of 5 shows that it is the
        // notification that was passed in.
        assertEquals(5, started.getParcelableExtra("data", D11NotificationData::class.java)!!.notificationId)
    }
}
