package o

import app.LoginFeature
import app.ResourceProvider

/**
 * The mobile-verify sheet's presenter: MobileVerifyPresenter's steps (send the code to the number,
 * check the code entered, typed or read from the SMS) under the names the sheet calls them by.
 */
class MobileVerifyBottomSheetPresenter(loginFeature: LoginFeature, verificationFeature: VerificationFeature, resourceProvider: ResourceProvider) :
    MobileVerifyPresenter(loginFeature, verificationFeature, resourceProvider) {

    fun getOtpListener() = asOtpListener()

    /** Each resume puts the focus on the step the page is on: the code boxes once a code was sent, else the number. */
    fun onViewResumed() = postViewEvent(ViewEvent(if (isOtpScreen()) 3 else 2, ""))

    fun isOtpScreen(): Boolean = pageVM != null && isVisible()

    /** A countdown to the next resend starts: its timer shows. */
    fun resetTimer() = startTimer()

    fun setTimerText(time: String) = updateTimeLeft(time)

    fun onTimerFinished() = stopTimer()

    /** The error the page shows, for the sheet's dialog. */
    fun getErrorMessage(): String? = pageVM?.errorText?.get()

    /** While a code is being sent the sheet stays open. */
    fun isVerificationInProgress(): Boolean = pageVM?.inProgress?.get() == true
}
