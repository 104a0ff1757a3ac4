package o

import android.app.Activity
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletDetails

/**
 * Links a wallet from an activity, reporting the linked wallet's details to the listener.
 */
interface WalletLinker {
    fun launch(activity: Activity, linkWalletListener: ResponseListener<WalletDetails>)

    fun dispose()
}
