/*
 * Runs a mobile-number verification sheet. It reads the number from `pageVM`, sends an OTP through
 * `verificationFeature`, checks the OTP the user types, and reports each outcome to the view as a
 * numbered `ViewEvent` and to analytics through the `track…` helpers. The send path goes
 * `onVerifyClick` → `onVerifySuccess`, or on failure → `handleError`. For error code MG307,
 * `handleError` goes on to `fetchMe` → `onMeLoaded`. The OTP path starts in `onOtpEntered`, which
 * only acts while `pageVM.otpVisible` is set, so the send must succeed first. The Rx calls made
 * here run on the io scheduler and are observed on the main thread, and their disposables go into
 * `compositeDisposable`.
 */
package o

import app.LoginFeature
import app.ResourceProvider
import com.app.dream11.R
import com.app.dream11.core.service.graphql.api.MeQuery
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.OtpLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.text.Regex

/**
 * Serves as click handler, view-model and OTP listener at once, so the layout and `OtpLayout` both
 * call straight into this one instance.
 */
open class MobileVerifyPresenter(val loginFeature: LoginFeature, val verificationFeature: VerificationFeature, private val resourceProvider: ResourceProvider) : BaseViewModel<MobileVerifyState>(), ClickHandler, OtpLayout.OtpListener {
    override fun initializeVM(): MobileVerifyState = MobileVerifyState(this, resourceProvider)

    override fun onResendOtpClick() {
        trackResendOtp()
        // On success, posts the same event 4 that `onVerifySuccess` posts after a first send.
        compositeDisposable.add(verificationFeature.sendOtp(phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            postViewEvent(ViewEvent(4, ""))
        }) {
            // Resend failures are ignored
        })
    }

    override fun onLogoutClick() {
        // The logout stream has no `observeOn` and is not awaited, so event 8 is posted before
        // logout finishes.
        compositeDisposable.add(LogoutHelper().logout().subscribe())
        trackLogout()
        postViewEvent(ViewEvent(8, null))
    }

    override fun onVerifyClick() {
        trackVerifyNowClicked()
        // An invalid number makes no network call and only shows the error text.
        if (isValidPhone(phoneNumber)) {
            pageVM.showLoading()
            compositeDisposable.add(verificationFeature.sendOtp(phoneNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                onVerifySuccess()
            }) {
                handleError(it)
            })
        } else {
            pageVM.errorText.set(resourceProvider.getString(R.string.msg_mobile_verify_title))
        }
    }

    override fun onEditNumberClick() {
        showEditNumber()
        pageVM.resetOtp()
        pageVM.showNumberInput()
        postViewEvent(ViewEvent(2, ""))
        trackEditNumber()
    }

    override fun onContactSupportClick() {
        trackContactSupport()
        postViewEvent(ViewEvent(7, ""))
    }

    override fun toggleVisibility(vm: MobileVerifyState) {
        // A null value is read as visible, so the first toggle sets it to false.
        vm.visible.set(!(vm.visible.get() ?: true))
    }

    override fun onOtpEntered(otp: String?) {
        // Typed OTPs are dropped until `onVerifySuccess` has revealed the OTP section.
        if (isVisible()) {
            trackOtpEntered()
            // On success, the session is cleared before the number is saved, matching the
            // profile-confirmed path in `onMeLoaded`.
            subscribe(verificationFeature.verifyOtp(phoneNumber, otp), {
                verificationFeature.clearSession()
                verificationFeature.saveNumber(phoneNumber)
                postViewEvent(ViewEvent(1, ""))
                trackVerifySuccess(resourceProvider.getString(2131887437))
            }, {
                postError(verificationFeature.mapError(it))
                // Server errors report their `msgText`. Other throwables report `message`, which
                // may be null and then becomes an empty string in `trackVerifyOtpError`.
                if (it is ErrorModel) {
                    trackVerifyOtpError(it.error.msgText)
                } else {
                    trackVerifyOtpError(it.message)
                }
            }, {})
        }
    }

    // Entered number without its first three characters
    val phoneNumber: String
        get() {
            // Example: a 13-character entry yields its last 10 characters, and an entry of 3
            // characters or fewer yields an empty string, which `isValidPhone` rejects.
            val text = pageVM.mobileNumber.get() as String?
            if (text != null && text.length > 3) {
                return text.substring(3)
            }
            return ""
        }

    fun getUserKey(): String = loginFeature.getLoginUserId()

    fun asOtpListener(): OtpLayout.OtpListener = this

    fun isVisible(): Boolean {
        return pageVM.otpVisible.get()
    }

    /**
     * Loading is hidden only after the OTP UI and the timer reset are applied, then events 4 and 3
     * are posted in that order.
     */
    fun onVerifySuccess() {
        pageVM.onOtpSent()
        pageVM.clearTimeLeft()
        pageVM.hideLoading()
        postViewEvent(ViewEvent(4, ""))
        postViewEvent(ViewEvent(3, ""))
        trackVerifyBottomSheet()
    }

    /**
     * Every branch except MG307 hides the loading state here. For MG307, `onMeLoaded` hides it
     * after the profile arrives.
     */
    fun handleError(error: Throwable) {
        if (error is ErrorModel) {
            // For MG307 the server message is kept and shown only if the profile does not confirm
            // this number as verified.
            if (error.error.msgCode == "MG307") {
                val msgText = error.error.msgText
                fetchMe(msgText)
            } else {
                pageVM.hideLoading()
                pageVM.errorText.set(error.error.msgText)
                val msgText = error.error.msgText
                // `showError` only sends an analytics event; the visible message comes from
                // `errorText`.
                showError(msgText)
            }
        } else {
            // When `message` is null, `errorText` is cleared and no analytics event is sent.
            pageVM.hideLoading()
            pageVM.errorText.set(error.message)
            error.message?.let { showError(it) }
        }
    }

    fun fetchMe(errorMsg: String) {
        trackMeQueryCalled()
        // A profile-fetch failure is routed back through `handleError`, so a non-MG307 failure
        // ends with the loading state hidden and its message shown.
        compositeDisposable.add(loginFeature.getMe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onMeLoaded(it, errorMsg)
                }) {
                    handleError(it)
                })
    }

    fun onMeLoaded(data: MeQuery.Data, errorMsg: String) {
        // Both the stored mobile number and the verified flag must match. A null flag counts as
        // unverified because of the `== true` check.
        if (phoneNumber == data.me.mobileNumber && data.me.isMobileVerified == true) {
            verificationFeature.clearSession()
            verificationFeature.saveNumber(phoneNumber)
            postViewEvent(ViewEvent(6, ""))
            trackVerifySuccess(resourceProvider.getString(R.string.msg_mobile_verify_success))
        } else {
            pageVM.errorText.set(errorMsg)
            showError(errorMsg)
        }
        // Runs on both branches, so loading always ends once the profile is handled.
        pageVM.hideLoading()
    }

    fun showEditNumber() {
        postViewEvent(ViewEvent(5, ""))
    }

    fun startTimer() {
        pageVM.startTimer()
    }

    fun stopTimer() {
        pageVM.stopTimer()
    }

    fun updateTimeLeft(timeLeft: String) {
        pageVM.updateTimeLeft(timeLeft)
    }

    companion object {
        @JvmStatic
        fun isValidPhone(phone: String?): Boolean {
            return if (isEmptyText(phone)) {
                false
            } else phone != null && Regex("\\+?\\d[\\d -]{8,12}\\d").matches(phone)
        }
    }

    fun trackVerifyPopUpShown() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("VerifyMobilePopUpShown"))
        }
    }

    fun trackVerifyNowClicked() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("MobileVerifyNowClicked").addProperty("mobileNumber", phoneNumber))
        }
    }

    fun showError(errorMsg: String) {
        runSafely {
            verificationFeature.trackEvent(NewEvents("VerifyMobileError").addProperty("errorMessage", errorMsg).addProperty("mobileNumber", phoneNumber))
        }
    }

    fun trackVerifyBottomSheet() {
        runSafely {
            verificationFeature.trackBottomSheet(loginFeature.getVariant(), "mobile_verify_bottomsheet", verificationFeature.getUtmRedirection())
        }
    }

    fun trackVerifyOtpError(errorMsg: String?) {
        runSafely {
            // A null message is sent as an empty string, and "2FA" and the LOGIN category name are
            // fixed values.
            verificationFeature.trackBottomSheetError("mobile_verify_bottomsheet", errorMsg ?: "", loginFeature.getVariant(), "2FA", EventCategory.LOGIN.name)
        }
    }

    fun trackResendOtp() {
        runSafely {
            // Reads `phoneNumber` at tap time, so the event records whatever is currently in the
            // input.
            verificationFeature.trackEvent(NewEvents("ResendOTPTapped")
                    .addProperty("screen", "mobile_verify_bottomsheet")
                    .addProperty("userMobileNumber", phoneNumber)
                    .addProperty("variant", loginFeature.getVariant()))
        }
    }

    fun trackOtpEntered() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("OTPEntered")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("variant", loginFeature.getVariant()))
        }
    }

    fun trackVerifySuccess(type: String) {
        runSafely {
            verificationFeature.trackEvent(NewEvents("MobileVerifySuccess")
                    .addProperty("type", type)
                    .addProperty("source", "mobile_verify_bottomsheet"))
        }
    }

    fun trackLogout() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("Log Out")
                    .addProperty("source", "mobile_verify_bottomsheet")
                    .addProperty("action", "manual"))
        }
    }

    fun trackEditNumber() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("EditMobileNumber").addProperty("mobileNumber", phoneNumber))
        }
    }

    fun trackContactSupport() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("ContactSupportClicked").addProperty("mobileNumber", phoneNumber))
        }
    }

    fun trackMeQueryCalled() {
        runSafely {
            verificationFeature.trackEvent(NewEvents("MeQueryCalled").addProperty("mobileNumber", phoneNumber))
        }
    }

    /**
     * Delegates to `loginFeature` and uses no presenter state.
     */
    fun isBottomTabsEnabled(): Boolean = loginFeature.isRNBottomTabsEnabled()

}
