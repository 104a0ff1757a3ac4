package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.Disposable

/**
 * Runs on subscribe, so Loading reaches the listener before the KYC validate result; records the
 * submission as VerifyOtpLoadingCallback does for the plain OTP.
 */
class WalletOtpVerifierCallback(
    private val listener: ResponseListener<WalletDetails>,
    private val verifier: WalletOtpVerifier
) : Function1<Disposable, Unit> {

    override fun invoke(handle: Disposable) {
        listener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.track(verifier.base64Request.asAuthModel(), "WalletOTPSubmitted", Wallet.ALRALIN.name, null)
    }
}
