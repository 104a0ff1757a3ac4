package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.SendOtpRequest
import com.app.dream11.ui.OtpLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The mobile-verify sheet's presenter: a code entered (typed or read from the SMS) is checked for
 * the number on the page through the verify-OTP mutation; a check that passes closes the sheet,
 * one that fails shows its message.
 */
class MobileVerifyBottomSheetPresenter(private val repository: CallbackHandler, private val appDataProvider: IAppDataProvider) : BaseViewModel<MobileVerifyPageVM>() {
    private var errorMessage: String? = null

    override fun initializeVM(): MobileVerifyPageVM = MobileVerifyPageVM()

    fun getOtpListener(): OtpLayout.OtpListener = OtpLayout.OtpListener { otp -> verifyOtp(otp) }

    /** Each resume shows the step the page is on: the code boxes once a code was sent, else the number. */
    fun onViewResumed() {
        if (isOtpScreen()) {
            postViewEvent(MobileVerifyEvent(3))
        } else {
            postViewEvent(MobileVerifyEvent(2))
        }
    }

    fun isOtpScreen(): Boolean = pageVM?.otpVisible?.get() == true

    fun resetTimer() {
        pageVM?.resendEnabled?.set(false)
        pageVM?.timerText?.set("")
    }

    fun setTimerText(time: String) {
        pageVM?.timerText?.set(time)
    }

    fun onTimerFinished() {
        pageVM?.timerText?.set("")
        pageVM?.resendEnabled?.set(true)
    }

    fun getErrorMessage(): String? = errorMessage

    fun isVerificationInProgress(): Boolean = pageVM?.verifying?.get() == true

    /** A second code while one is being checked is dropped. */
    fun verifyOtp(otp: String) {
        val vm = pageVM ?: return
        if (vm.verifying.get()) {
            return
        }
        vm.verifying.set(true)
        val request = SendOtpRequest(appDataProvider.device, appDataProvider.eventData)
        request.mobileNum = vm.mobileNumber.get() ?: ""
        request.otp = otp
        compositeDisposable.add(
            repository.verifyMobileValidateOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    vm.verifying.set(false)
                    if (it.verifyMobileValidateOTP != null) {
                        postViewEvent(MobileVerifyEvent(1))
                    } else {
                        onVerifyFailed(null)
                    }
                }) {
                    vm.verifying.set(false)
                    onVerifyFailed(if (it is ErrorModel) it.error.msgText else it.message)
                }
        )
    }

    private fun onVerifyFailed(message: String?) {
        errorMessage = message
        postViewEvent(MobileVerifyEvent(7))
    }
}
