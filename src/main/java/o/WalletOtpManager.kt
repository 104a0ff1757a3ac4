/*
 * Runs a two-step OTP flow that links a PAYTM wallet: sendOtp requests an OTP for a mobile number
 * and returns a validate token, which verifyOtp sends along with the user's OTP. Each request
 * carries the stored base64Request, the checksum and the current device id. Work runs on the io
 * scheduler and results arrive on the main thread as Loading, then Complete or Error, with
 * analytics logged at each stage. All requests share one disposable holder, so dispose cancels
 * every request still running.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet.PAYTM
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable as DisposableHolder

class WalletOtpManager(
    val base64Request: String,
    private val checksum: String
) : WalletOtpGateway {

    private val disposables = DisposableHolder()
    /**
     * Parsed from base64Request only on first use, which is the first subscription of either call.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override fun sendOtp(
        mobileNumber: String,
        isResend: Boolean,
        sendOtpListener: ResponseListener<SendOtpResult>
    ) {
        disposables.add(
            WalletRequests.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                DeviceIds.current(),
                PAYTM
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs at subscription, so the listener sees Loading before any result or
                    // error.
                    sendOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, PAYTM.name, isResend)
                }
                .subscribe({
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, PAYTM.name, true, it.status)
                    // The validateToken passed on here is the value verifyOtp expects as its
                    // validateToken argument.
                    sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it.validateToken)))
                }, {
                    // A failed request is logged with status false and no status value.
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, PAYTM.name, false, null)
                    sendOtpListener.onEvent(Response.Error(it))
                })
        )
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        disposables.add(
            WalletRequests.validateOtp(
                base64Request = base64Request,
                checksum = checksum,
                otp = otp,
                validateToken = validateToken,
                deviceId = DeviceIds.current(),
                wallet = PAYTM
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    verifyOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.track(authModel, "WalletOTPSubmitted", PAYTM.name, null)
                }
                .subscribe({
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, PAYTM.name, it)
                    verifyOtpListener.onEvent(
                        Response.Complete(
                            WalletDetails(
                                PAYTM,
                                it.isLinked ?: false,
                                it.balance,
                                isVerified = true
                            )
                        )
                    )
                }, {
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, PAYTM.name, null)
                    verifyOtpListener.onEvent(Response.Error(it))
                })
        )
    }

    /**
     * A disposed CompositeDisposable also disposes anything added later, so any later sendOtp or
     * verifyOtp call is cancelled at once.
     */
    override fun dispose() = disposables.dispose()
}
