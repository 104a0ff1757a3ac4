/*
 * Runs when a send-OTP request is subscribed: it tells the listener that loading has started and
 * records the wallet number submission, with isResend separating first sends from resends.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import io.reactivex.disposables.Disposable

class SendOtpLoadingCallback(
    private val listener: ResponseListener<SendOtpResult>,
    private val repository: WalletOtpRepository,
    private val isResend: Boolean
) : Function1<Disposable, Unit> {

    override fun invoke(handle: Disposable) {
        listener.onEvent(Response.Loading)
        WalletAnalytics.INSTANCE.trackWalletNumberSubmitted(repository.authModel, Wallet.MOBIKWIK.name, isResend)
    }
}
