/*
 * Runs when an OTP verification request is subscribed, reporting loading to the listener and
 * recording the OTP submission event for the repository's decoded auth model.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import io.reactivex.disposables.Disposable

class VerifyOtpLoadingCallback(
    private val listener: ResponseListener<WalletDetails>,
    private val repository: WalletOtpRepository
) : Function1<Disposable, Unit> {

    override fun invoke(handle: Disposable) {
        listener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.track(repository.authModel, "WalletOTPSubmitted", Wallet.MOBIKWIK.name, null)
    }
}
