/*
 * Drives the ErrorHandler singleton against a plain BaseActivity under Robolectric. It checks
 * which texts appear in the activity's root view, which dialog is the latest one, and which
 * activity is started. response() builds a server error with a given action, status code and
 * message. shown() runs pending main-looper work first, then collects the visible texts. The tests
 * cover how action and status choose between inline text and a dialog, the apology for server
 * errors, and the force-login code clearing the session.
 */
package o

import android.content.Intent
import android.os.Looper
import android.view.View
import com.app.dream11.core.ErrorActionEnum
import com.app.dream11.dream11.AppConstants
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.BaseFragmentTest.Companion.texts
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorMessage
import com.app.dream11.model.ErrorModel
import com.app.dream11Pro.R
import common.RxApollo.ErrorFeatureResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ErrorHandlerTest {
    private lateinit var activity: BaseActivity

    @Before
    fun showAScreen() {
        val controller = Robolectric.buildActivity(BaseActivity::class.java)
        // The theme is set on the instance before setup(), so views inflated during onCreate get
        // an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
    }

    private fun response(action: ErrorActionEnum, statusCode: Int, message: String) = ErrorFeatureResponse().apply {
        this.action = action
        this.statusCode = statusCode
        // The message under test is the second argument, and it is the text later looked for on
        // screen.
        data = ErrorMessage("", message)
    }

    private fun shown(): List<String> {
        // Idles the main looper so that messages posted by the handler are laid out before their
        // texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        return texts(activity.rootView)
    }

    @Test
    fun aPolicysActionDecidesHowTheErrorIsShown() {
        val handler = ErrorHandler.getInstance()
        // With the same SHOW_ERROR_MESSAGE action, 403 is expected to show nothing inline while
        // 400 shows its text, so the status code matters as well as the action.
        handler.handleError(activity.rootView, response(ErrorActionEnum.SHOW_ERROR_MESSAGE, 403, "No access"))
        assertFalse(shown().contains("No access"))

        handler.handleError(activity.rootView, response(ErrorActionEnum.SHOW_ERROR_MESSAGE, 400, "Bad input"))
        assertTrue(shown().contains("Bad input"))

        handler.handleError(activity.rootView, response(ErrorActionEnum.SHOW_LOGIN_ERROR_DIALOG, 401, "Account locked"))
        // The login action is expected to open a NoticeDialog instead of placing the message in
        // the view.
        assertTrue(ShadowDialog.getLatestDialog() is NoticeDialog)
        assertFalse(shown().contains("Account locked"))
    }

    @Test
    fun aServerErrorShowsTheApologyUnlessItsCodeBringsItsOwnText() {
        // Without a message code, a 503 is expected to show the fixed apology in place of the
        // model's own message.
        val outage = ErrorModel("", "", "Gateway timed out").apply { error.httpCode = 503; error.apiEndPoint = "/matches" }
        ErrorHandler.getInstance().showError(activity.rootView, outage)
        assertTrue(shown().contains("Sorry, we have an issue. We\u2019ll be back in no time!"))
        assertFalse(shown().contains("Gateway timed out"))

        // With a message code set, the same 503 is expected to show the model's own message.
        val known = ErrorModel("MG0119", "", "Matches are being updated").apply { error.httpCode = 503; error.apiEndPoint = "/matches" }
        ErrorHandler.getInstance().showError(activity.rootView, known)
        assertTrue(shown().contains("Matches are being updated"))
    }

    @Test
    fun theForceLoginCodeEndsASignedInSessionAndStartsLoginAfresh() {
        // The signed-in session these tests expect the force-login path to end.
        val store = DataHolderFactory.getInstance().provider.device.preferences.get()
        store.putString("access_token", "token")
        store.putString("session_id", "session")

        ErrorHandler.getInstance().showError(activity.rootView, ErrorModel(AppConstants.FORCE_LOGIN_MSG_CODE, "", ""))
        val dialog = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertTrue(dialog.isShowing)
        // Confirming the dialog is what clears the session and starts login.
        dialog.findViewById<View>(R.id.notice_positive)!!.performClick()

        assertEquals("", store.getString("access_token", ""))
        val login = shadowOf(activity).nextStartedActivity
        assertEquals(ReactHomeActivity::class.java.name, login.component?.className)
        // FLAG_ACTIVITY_CLEAR_TASK is expected, so the task is cleared when login starts.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun theLoginDialogsButtonOpensLoginOnTheHome() {
        ErrorHandler.getInstance().handleError(activity.rootView, response(ErrorActionEnum.SHOW_LOGIN_ERROR_DIALOG, 401, "Account locked"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.notice_positive)!!.performClick()

        val login = shadowOf(activity).nextStartedActivity
        assertEquals(ReactHomeActivity::class.java.name, login.component?.className)
        // The started intent is fed to a new ReactHomeActivity, whose content is expected to show
        // "LOGIN".
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java, login).setup().get()
        assertTrue(texts(home.findViewById<View>(android.R.id.content)!!).contains("LOGIN"))
    }
}
