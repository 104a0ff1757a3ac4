/*
 * Tests the controller that shows a download's progress in a ProgressDialog on an activity. The
 * show helper builds a download request and shows the dialog with a cancel listener. It then
 * drains the main looper so the dialog appears, and pushes a progress of "40" as text. Each test
 * then inspects the latest dialog Robolectric recorded.
 */
package o

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import com.garmeza.feature.downloader.FileType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProgressDialogControllerTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(isRequired: Boolean, onCancel: () -> Unit = {}): ProgressDialog {
        // The sixth argument marks the download as required, which the tests tie to the presence
        // of a cancel button.
        val request = DownloadRequest(activity, "https://files.test", "games", "game.zip", FileType.ZIP, isRequired, "Downloading game")
        ProgressDialogController(activity).apply {
            showDialog(request, CancelListener { onCancel() })
            // Idles the main looper so the dialog is showing before its progress is set.
            shadowOf(Looper.getMainLooper()).idle()
            updateProgress("40")
        }
        return ShadowDialog.getLatestDialog() as ProgressDialog
    }

    @Test
    fun aCancelableDownloadShowsItsProgressAndItsCancelButtonReachesTheListener() {
        var cancelled = false
        val dialog = show(isRequired = false) { cancelled = true }

        assertTrue(dialog.isShowing)
        assertEquals(40, dialog.progress)
        // Clicking the negative button and idling must reach the listener given to show.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(cancelled)
    }

    @Test
    fun aRequiredDownloadHasNoCancelButton() {
        // Passes whether the button is absent, giving a null visibility, or present but not
        // visible.
        assertNotEquals(View.VISIBLE, show(isRequired = true).getButton(DialogInterface.BUTTON_NEGATIVE)?.visibility)
    }

    @Test
    fun aDownloadThatEndsBeforeItsDialogAppearsLeavesNoDialogShowing() {
        val request = DownloadRequest(activity, "https://files.test", "games", "game.zip", FileType.ZIP, false, "Downloading game")
        ProgressDialogController(activity).apply {
            showDialog(request, CancelListener { })
            // Dismissed before the main looper runs, that is before the dialog has appeared; after
            // idling, the latest dialog must not be showing.
            dismiss()
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
