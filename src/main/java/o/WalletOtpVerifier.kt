/*
 * Verifies a wallet OTP through a backend call and reports the linked wallet's details. verifyOtp
 * sends the OTP with the request, checksum, device id and the amount read from the lazily decoded
 * authModel. It runs the call on the IO scheduler and delivers results on the main thread, where
 * it logs a link-status analytics event before passing a Complete or Error response to the
 * listener.
 */
package o

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.schedulers.Schedulers

class WalletOtpVerifier(val base64Request: String, private val checksum: String) : WalletOtpValidator {

    private val disposable = CompositeDisposable()

    /**
     * Decoded once, on first use, and then reused for the amount and analytics.
     */
    private val authModel: AuthModel by lazy {
        base64Request.asAuthModel()
    }

    override fun verifyOtp(
        otp: String,
        validateToken: String,
        dreamXWalletInfo: DreamXWalletInfo,
        verifyOtpListener: ResponseListener<WalletDetails>
    ) {
        WalletRequests.validateOtpWithKyc(
            base64Request,
            checksum,
            otp,
            validateToken,
            DeviceIds.current(),
            Wallet.ALRALIN,
            dreamXWalletInfo,
            authModel.amount
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(WalletOtpVerifierCallback(verifyOtpListener, this))
            .subscribe(
                {
                    // On success, the KYC validation status from the response is logged before the
                    // result is converted to WalletDetails.
                    WalletAnalytics.INSTANCE.trackWalletLinkStatusKyc(
                        authModel,
                        Wallet.ALRALIN.name,
                        it.walletValidateOtpWithKyc
                    )
                    verifyOtpListener.onEvent(Response.Complete(it.toWalletDetails()))
                },
                {
                    // On failure, the link status is logged with no result.
                    WalletAnalytics.INSTANCE.trackWalletLinkStatus(
                        authModel,
                        Wallet.ALRALIN.name,
                        null
                    )
                    verifyOtpListener.onEvent(Response.Error(it))
                }
            )
            .let { disposable.add(it) }
    }

    /**
     * Once disposed, the CompositeDisposable also disposes any subscription added later.
     */
    override fun dispose() = disposable.dispose()
}
