/*
 * Sends and verifies wallet OTPs over the network for one request payload and checksum, reporting
 * each call to a listener as loading, then complete or error. Each call runs on the io scheduler
 * and delivers results on the Android main thread. Every subscription goes into one shared
 * CompositeDisposable, so dispose cancels all pending calls. Analytics events use authModel,
 * decoded once from base64Request.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.schedulers.Schedulers

class WalletOtpRepository(
    val base64Request: String,
    private val checksum: String
) : WalletOtpGateway {

    /**
     * Once this is disposed, any subscription added later is disposed as soon as it is added.
     */
    private val disposables = CompositeDisposable()

    /**
     * Lazy, so the payload is decoded only when analytics first needs it; the loading callbacks
     * read it through this repository.
     */
    internal val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun sendOtp(mobileNumber: String, isResend: Boolean, sendOtpListener: ResponseListener<SendOtpResult>) {
        // doOnSubscribe sits below subscribeOn, so Loading is reported on the caller's thread
        // before the request moves to io.
        disposables.add(
            WalletRequests.sendOtp(
                base64Request,
                checksum,
                mobileNumber,
                DeviceIds.current(),
                Wallet.MOBIKWIK
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(SendOtpLoadingCallback(sendOtpListener, this, isResend))
                .subscribe(
                    {
                        // On success the listener gets the entered number and the server's
                        // validate token, which verifyOtp takes as input.
                        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.MOBIKWIK.name, true, it.status)
                        sendOtpListener.onEvent(
                            Response.Complete(
                                SendOtpResult(
                                    mobileNumber = mobileNumber,
                                    validateToken = it.validateToken
                                )
                            )
                        )
                    },
                    {
                        WalletAnalytics.INSTANCE.trackWalletNumberSubmitStatus(authModel, Wallet.MOBIKWIK.name, false, null)
                        sendOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        disposables.add(
            WalletRequests.validateOtp(
                base64Request,
                checksum,
                otp,
                validateToken,
                DeviceIds.current(),
                Wallet.MOBIKWIK
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(VerifyOtpLoadingCallback(verifyOtpListener, this))
                .subscribe(
                    {
                        // A missing isLinked is treated as not linked, and isVerified is set true
                        // on every success.
                        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.MOBIKWIK.name, it)
                        verifyOtpListener.onEvent(
                            Response.Complete(
                                WalletDetails(
                                    wallet = Wallet.MOBIKWIK,
                                    isLinked = it.isLinked ?: false,
                                    balance = it.balance,
                                    isVerified = true
                                )
                            )
                        )
                    },
                    {
                        // Failure logs a null link status before passing the error on.
                        WalletAnalytics.INSTANCE.trackWalletLinkStatus(authModel, Wallet.MOBIKWIK.name, null)
                        verifyOtpListener.onEvent(Response.Error(it))
                    }
                )
        )
    }

    override fun dispose() {
        disposables.dispose()
    }
}
