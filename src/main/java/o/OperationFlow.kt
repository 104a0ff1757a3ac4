package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/**
 * A wallet operation run once per invoke, reporting to the listener; dispose stops a run still under
 * way.
 */
interface OperationFlow : WalletUnlinker {
    operator fun invoke(unlinkWalletListener: ResponseListener<UnlinkResult>)

    override fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>) = invoke(unlinkWalletListener)

    override fun dispose()
}
