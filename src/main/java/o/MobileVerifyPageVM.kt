package o

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

/** The mobile-verify sheet's page: the number entered, the code step and the resend countdown. */
class MobileVerifyPageVM {
    val loaded = ObservableBoolean(false)
    val mobileNumber = ObservableField<String>("")
    val otpVisible = ObservableBoolean(false)
    val verifying = ObservableBoolean(false)
    val timerText = ObservableField<String>("")
    val resendEnabled = ObservableBoolean(false)

    fun setLoaded(loaded: Boolean) {
        this.loaded.set(loaded)
    }
}
