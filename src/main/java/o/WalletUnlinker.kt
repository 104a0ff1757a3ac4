package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.UnlinkResult

/**
 * Unlinks a wallet, reporting the outcome to the listener.
 */
interface WalletUnlinker {
    fun unlink(unlinkWalletListener: ResponseListener<UnlinkResult>)

    fun dispose()
}
