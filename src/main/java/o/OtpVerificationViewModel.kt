package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.ResourceProvider
import com.app.dream11Pro.R

/**
 * The mobile-verify sheet's page (its presenter, MobileVerifyPresenter, calls it MobileVerifyState;
 * the sheet MobileVerifyPageVM): the number step (number, consent checkbox, submit) until a code is
 * sent, then the code step with its resend countdown. An error text shows under the number and
 * brings up the help text.
 */
class OtpVerificationViewModel(private val presenterCallback: ClickHandler, private val resourceProvider: ResourceProvider) : BaseObservable() {
    val title = ObservableField<String>(resourceProvider.getString(R.string.msg_mobile_verify_title))
    val mobileNumber = ObservableField<String>()
    val inProgress = ObservableBoolean(false)
    val error = ObservableBoolean(false)

    /** Setting a text (none clears it) shows or hides the error part with it. */
    val errorText: ObservableField<String> = object : ObservableField<String>() {
        override fun set(value: String?) {
            super.set(value)
            error.set(!isEmptyText(value))
        }
    }
    val inputError: ObservableField<String>
        get() = errorText

    /** The consent checkbox; ticked at first (null counts as ticked), submit is enabled only while ticked. */
    val visible = ObservableField<Boolean>(true)
    val checked: ObservableField<Boolean>
        get() = visible
    val loaded = ObservableBoolean(false)
    val showCheckbox = ObservableBoolean(true)
    val showInput = ObservableBoolean(true)
    val otpVisible = ObservableBoolean(false)
    val showTimer = ObservableBoolean(false)
    val timeLeft = ObservableField<String>()

    fun getLinkLabel(): CharSequence = resourceProvider.getString(R.string.mobile_verify_edit_number)

    fun getPresenterCallback(): ClickHandler = presenterCallback

    fun setLoaded(loaded: Boolean) = this.loaded.set(loaded)

    fun showLoading() {
        errorText.set(null)
        inProgress.set(true)
    }

    fun hideLoading() = inProgress.set(false)

    /** A code was sent: the code step shows in place of the number step. */
    fun onOtpSent() {
        otpVisible.set(true)
        showInput.set(false)
        showCheckbox.set(false)
    }

    /** Leaves the code step; its error goes with it. */
    fun resetOtp() {
        otpVisible.set(false)
        errorText.set(null)
    }

    fun showNumberInput() {
        showInput.set(true)
        showCheckbox.set(true)
    }

    fun clearTimeLeft() = timeLeft.set("")

    fun startTimer() = showTimer.set(true)

    fun stopTimer() = showTimer.set(false)

    fun updateTimeLeft(timeLeft: String) = this.timeLeft.set(timeLeft)
}
