/*
 * Runs the two-step PhonePe wallet linking flow against WalletRequests: sendOtp asks for a code
 * for a mobile number, and verifyOtp submits that code together with the validateToken that
 * sendOtp delivered in its SendOtpResult. Each request runs on the io scheduler and reports to its
 * listener on the main thread, as Loading and then either Complete or Error. Analytics events are
 * sent at subscription and at each outcome. Every subscription goes into one shared group, so
 * dispose cancels all pending requests at once.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails

class PhonePeOtpGateway (val base64Request: String,
                            private val checksum: String) : WalletOtpGateway {
    private val disposables: DisposableGroup = DisposableGroup()
    // Parsed from the base64 request on first use
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }


    /**
     * isResend only changes the analytics event; the request sent is the same either way.
     */
    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        disposables.add(WalletRequests.sendOtp(base64Request, checksum, mobileNumber, DeviceIds.current(), Wallet.PHONEPE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // doOnSubscribe runs on the caller's thread when subscribe is called, so
                    // Loading reaches the listener before the network call starts. Reading
                    // authModel here parses the base64 request on the first call.
                    sendOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(authModel, Wallet.PHONEPE.name, isResend)
                }
                .subscribe({
                    // On success, true and the server status are tracked; the failure branch
                    // tracks false with no status.
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, true, it.status)
                    sendOtpListener.onEvent(Response.Complete(SendOtpResult(mobileNumber, it.validateToken)))
                }, {
                    WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.PHONEPE.name, false, null)
                    sendOtpListener.onEvent(Response.Error(it))
                }))
    }

    override fun verifyOtp(otp: String, validateToken: String, verifyOtpListener: ResponseListener<WalletDetails>) {
        // Reading authModel.amount here also parses the request if sendOtp has not already done
        // so.
        disposables.add(WalletRequests.validateOtp(base64Request, checksum, otp, validateToken, DeviceIds.current(), Wallet.PHONEPE, authModel.amount)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    verifyOtpListener.onEvent(Response.Loading)
                    WalletAnalytics.INSTANCE.track(authModel, "WalletOTPSubmitted", Wallet.PHONEPE.name, null)
                }.subscribe({
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, it)
                    // Without partner meta, the nullable fields below fall back to false or null.
                    // For example, a response with no meta and isLinked null gives isLinked false,
                    // a null message and canUseWallet(PHONEPE, false, false).
                    val phonePepMeta = it.paymentPartnerMeta?.asPhonePeMeta
                    verifyOtpListener.onEvent(Response.Complete(WalletDetails(Wallet.PHONEPE,
                            it.isLinked ?: false,
                            it.balance,
                            phonePepMeta?.displayMessage,
                            WalletRules.canUseWallet(Wallet.PHONEPE, phonePepMeta?.debitPossible ?: false,
                                    phonePepMeta?.topupPossible ?: false))))
                }, {
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.PHONEPE.name, null)
                    verifyOtpListener.onEvent(Response.Error(it))
                }))
    }

    /**
     * Once the group is disposed, RxJava disposes anything added to it later at once. Later
     * sendOtp or verifyOtp calls then never reach their listeners, so the gateway cannot be
     * reused.
     */
    override fun dispose() {
        disposables.dispose()
    }
}
